/*
 * Bundles a PublicEntity, an ExtensionEntity and a page number, all set once in the constructor;
 * with no setters, they stay as constructed.
 */
package com.talrivel.zhuoyue.entity;

public class PromotionDataEntity {

    private PublicEntity publicEntity;
    private ExtensionEntity extensionEntity;
    /**
     * Any int is accepted here; no bounds check.
     */
    private int currentPage;

    public PromotionDataEntity(PublicEntity publicEntity, ExtensionEntity extensionEntity, int currentPage) {
        this.publicEntity = publicEntity;
        this.extensionEntity = extensionEntity;
        this.currentPage = currentPage;
    }

    public PublicEntity getPublicEntity() {
        return publicEntity;
    }

    public ExtensionEntity getExtensionEntity() {
        return extensionEntity;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
