/*
 * Read-only model of a response with a success flag and an entity list whose entries each wrap a
 * shop record holding only shopName; unlike its sibling responses it maps no message.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class CouponShopDataEntity {

    private List<EntityBean> entity;
    private boolean success;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private ShopBean shop;

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {

            private String shopName;

            public String getShopName() {
                return shopName;
            }
        }
    }
}
