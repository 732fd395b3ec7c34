/*
 * An immutable carrier that bundles two PublicEntity values, one InComeListEntity and a page
 * number, all fixed by the constructor and read through getters only.
 */
package com.talrivel.zhuoyue.entity;

public class TotalIncomeEntity {

    private PublicEntity publicEntity_1;
    private PublicEntity publicEntity_2;
    private InComeListEntity inComeListEntity;

    private int currentPage;

    /**
     * Stores each argument as given, so a null entry is accepted and comes back null from its
     * getter.
     */
    public TotalIncomeEntity(PublicEntity publicEntity_1,PublicEntity publicEntity_2,InComeListEntity inComeListEntity,int currentPage) {
        this.publicEntity_1=publicEntity_1;
        this.publicEntity_2=publicEntity_2;
        this.inComeListEntity=inComeListEntity;
        this.currentPage=currentPage;
    }

    public PublicEntity getPublicEntity_1() {
        return publicEntity_1;
    }

    public PublicEntity getPublicEntity_2() {
        return publicEntity_2;
    }

    public InComeListEntity getInComeListEntity() {
        return inComeListEntity;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
