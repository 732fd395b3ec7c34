/*
 * Bundles an account record, an account list and the page number they belong to, all set once
 * through the constructor and exposed only through getters, with no setters.
 */
package com.talrivel.zhuoyue.entity;

public class MyAccountDataEntity {
    private MyAccountEntity myAccountEntity;
    private MyAccountListEntity myAccountListEntity;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Stored exactly as passed in; nothing here checks that it is positive or in range.
     */
    private int currentPage;

    public MyAccountEntity getMyAccountEntity() {
        return myAccountEntity;
    }

    public MyAccountDataEntity(MyAccountEntity myAccountEntity, MyAccountListEntity myAccountListEntity, int currentPage) {
        this.myAccountEntity = myAccountEntity;
        this.myAccountListEntity = myAccountListEntity;
        this.currentPage = currentPage;
    }

    public MyAccountListEntity getMyAccountListEntity() {
        return myAccountListEntity;
    }

}
