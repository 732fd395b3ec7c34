/*
 * Models a pricing response as plain Java beans for Gson to fill. The top level holds a success
 * flag, a message and one EntityBean. That EntityBean carries order-wide sum fields, an
 * OrderPriceBean and a list of ShopVoListBean items, and each item has an ImageMapBean with PC and
 * mobile size strings. PriceMapBean, with its nested CoursePriceMapBean, is declared alongside as
 * another breakdown. Nothing here computes or checks a price: every getter returns what the JSON
 * supplied, and a key absent from the JSON leaves numbers at 0, booleans at false and objects
 * null.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When the JSON lacks an entity key, getEntity() returns null, so read the success flag and
 * null-check the entity before reading any price.
 */
public class RefreshPriceEntity {
    /**
     * Defaults to false when the JSON omits the key, so a missing flag reads the same as a
     * failure.
     */
    private boolean success;
    private String   message;

    /**
     * Holds all pricing data; it is null whenever the JSON carries no entity object.
     */
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * The sum-prefixed totals sit directly on this bean, per-item figures live in shopVoList and a
     * second set of totals sits in orderPrice. The shown code keeps all three apart, so changing
     * one leaves the others as they were.
     */
    public static class EntityBean {
        private double sumDiscountPrice;
        private double sumMemberSubPrice;
        private double sumOldPrice;
        private double sumActivityPrice;
        private double sumRealPrice;
        /**
         * Separate from each item's own buyNum. Nothing here adds the item counts together, so the
         * two values can disagree if the JSON says so.
         */
        private int    buyNum;
        private boolean memberUser;
        /**
         * Distinct from orderPrice.freightPrice; each is filled from its own JSON key at its own
         * nesting level.
         */
        private double freightPrice;
        private boolean haveBook;
        private boolean           haveCourse;
        /**
         * Null when the JSON has no orderPrice object, so callers of getOrderPrice() need a null
         * check before reading its fields.
         */
        private OrderPriceBean    orderPrice;
        /**
         * Gson reads this list from the JSON key shopList, not shopVoList, because the annotation
         * overrides the field name. The Java field can be renamed freely, but changing the
         * annotation value breaks the mapping. Example: {"shopList":[{},{}]} yields a list of two
         * ShopVoListBean objects with every field at its default, while an absent key leaves the
         * field null rather than an empty list.
         */
        @SerializedName("shopList")
        private List<ShopVoListBean> shopVoList;

        public OrderPriceBean getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(OrderPriceBean orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * The boolean accessors use the get prefix rather than is. Gson reads and writes fields
         * directly, so the prefix has no effect on deserialization.
         */
        public void setHaveBook(boolean haveBook) {
            this.haveBook = haveBook;
        }

        public boolean getHaveBook() {
            return haveBook;
        }

        public void setSumDiscountPrice(double sumDiscountPrice) {
            this.sumDiscountPrice = sumDiscountPrice;
        }

        public double getSumDiscountPrice() {
            return sumDiscountPrice;
        }

        public void setSumOldPrice(double sumOldPrice) {
            this.sumOldPrice = sumOldPrice;
        }

        public double getSumOldPrice() {
            return sumOldPrice;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setMemberUser(boolean memberUser) {
            this.memberUser = memberUser;
        }

        public boolean getMemberUser() {
            return memberUser;
        }

        public void setHaveCourse(boolean haveCourse) {
            this.haveCourse = haveCourse;
        }

        public boolean getHaveCourse() {
            return haveCourse;
        }

        public void setSumActivityPrice(double sumActivityPrice) {
            this.sumActivityPrice = sumActivityPrice;
        }

        public double getSumActivityPrice() {
            return sumActivityPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setSumRealPrice(double sumRealPrice) {
            this.sumRealPrice = sumRealPrice;
        }

        public double getSumRealPrice() {
            return sumRealPrice;
        }

        public void setSumMemberSubPrice(double sumMemberSubPrice) {
            this.sumMemberSubPrice = sumMemberSubPrice;
        }

        public double getSumMemberSubPrice() {
            return sumMemberSubPrice;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean; it
         * may be null as described on the field.
         */
        public List<ShopVoListBean> getShopVoList() {
            return shopVoList;
        }

        public void setShopVoList(List<ShopVoListBean> shopVoList) {
            this.shopVoList = shopVoList;
        }

        /**
         * One line of the result. Gson fills each Object-typed field with whatever JSON arrives: a
         * map for an object, a list for an array, a Double for any number, or a String, a Boolean
         * or null. Readers must check the runtime type before casting.
         */
        public static class ShopVoListBean {
            /**
             * For the int fields, Gson fails the whole parse with a JsonSyntaxException if the
             * JSON holds a fractional value such as 2.5. A value of 2.0 is accepted as 2.
             */
            private int    shopId;
            private String shopName;
            private double oldPrice;
            private double price;
            private double discountPrice;
            private double activityPrice;
            private int    buyNum;
            private int    stockNum;
            private int     status;
            private int     validDay;
            private int     validType;
            /**
             * Held as Object, so any JSON shape is accepted here without a parse error.
             */
            private Object  validTime;
            private int     subjectId;
            /**
             * A single string, unlike the int subjectId; nothing here splits it into separate ids.
             */
            private String  subjectIds;
            private String  shopType;
            private String  courseType;
            private int     memberType;
            /**
             * Whole-number freight per item, while the order-level freight fields are doubles; a
             * fractional value here fails the parse as noted on shopId.
             */
            private int     freight;
            private String  recordKey;
            private Object  shareKey;
            /**
             * Null when the item's JSON has no imageMap, and getImageMap().getPcUrlMap() then
             * throws NullPointerException, so check each level.
             */
            private ImageMapBean imageMap;
            private int     shopCartId;
            /**
             * A per-item figure independent of EntityBean.sumRealPrice; no code here totals item
             * prices into the sum fields.
             */
            private double realPrice;

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(double oldPrice) {
                this.oldPrice = oldPrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getValidDay() {
                return validDay;
            }

            public void setValidDay(int validDay) {
                this.validDay = validDay;
            }

            public int getValidType() {
                return validType;
            }

            public void setValidType(int validType) {
                this.validType = validType;
            }

            /**
             * Returns the raw Object. A JSON number such as 30 arrives as the Double 30.0, so cast
             * to Number rather than Integer.
             */
            public Object getValidTime() {
                return validTime;
            }

            public void setValidTime(Object validTime) {
                this.validTime = validTime;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
                this.subjectIds = subjectIds;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getRecordKey() {
                return recordKey;
            }

            public void setRecordKey(String recordKey) {
                this.recordKey = recordKey;
            }

            public Object getShareKey() {
                return shareKey;
            }

            public void setShareKey(Object shareKey) {
                this.shareKey = shareKey;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBean imageMap) {
                this.imageMap = imageMap;
            }

            public int getShopCartId() {
                return shopCartId;
            }

            public void setShopCartId(int shopCartId) {
                this.shopCartId = shopCartId;
            }

            /**
             * Two sets of size strings for the item, one for PC and one for mobile; either may be
             * null independently of the other.
             */
            public static class ImageMapBean {
                private MobileUrlMapBean mobileUrlMap;
                private PcUrlMapBean     pcUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                public PcUrlMapBean getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                /**
                 * Offers large, medium and small strings plus a file name. The creation time is
                 * kept as a raw string and not parsed into a date.
                 */
                public static class PcUrlMapBean {
                    private String large;
                    private String medium;
                    private String small;
                    private String fileName;
                    private String createTime;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getMedium() {
                        return medium;
                    }

                    public void setMedium(String medium) {
                        this.medium = medium;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }
                }

                /**
                 * Same layout as PcUrlMapBean but without medium, so code that picks a size
                 * generically must not expect a medium string here. Gson ignores a medium key in
                 * this part of the JSON, since it ignores unknown keys by default.
                 */
                public static class MobileUrlMapBean {
                    private String large;
                    private String small;
                    private String fileName;
                    private String createTime;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }
                }
            }
        }

        /**
         * A price breakdown whose only typed sub-map is coursePriceMap. The other map-named fields
         * are Object, so their contents arrive as generic maps or null and need casting.
         */
        public static class PriceMapBean {
            private CoursePriceMapBean coursePriceMap;
            private Object attendPriceMap;
            private double sumPrice;
            private double activityPrice;
            private Object accountPriceMap;
            private Object examPriceMap;
            private Object memberPriceMap;
            private Object bookPriceMap;
            private double yhPrice;
            private double freightPrice;
            private Object qaPriceMap;
            private double realPrice;

            public CoursePriceMapBean getCoursePriceMap() {
                return coursePriceMap;
            }

            public void setCoursePriceMap(CoursePriceMapBean coursePriceMap) {
                this.coursePriceMap = coursePriceMap;
            }

            public Object getAttendPriceMap() {
                return attendPriceMap;
            }

            public void setAttendPriceMap(Object attendPriceMap) {
                this.attendPriceMap = attendPriceMap;
            }

            public double getSumPrice() {
                return sumPrice;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public Object getAccountPriceMap() {
                return accountPriceMap;
            }

            public void setAccountPriceMap(Object accountPriceMap) {
                this.accountPriceMap = accountPriceMap;
            }

            public Object getExamPriceMap() {
                return examPriceMap;
            }

            public void setExamPriceMap(Object examPriceMap) {
                this.examPriceMap = examPriceMap;
            }

            public Object getMemberPriceMap() {
                return memberPriceMap;
            }

            public void setMemberPriceMap(Object memberPriceMap) {
                this.memberPriceMap = memberPriceMap;
            }

            public Object getBookPriceMap() {
                return bookPriceMap;
            }

            public void setBookPriceMap(Object bookPriceMap) {
                this.bookPriceMap = bookPriceMap;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public void setYhPrice(double yhPrice) {
                this.yhPrice = yhPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(double freightPrice) {
                this.freightPrice = freightPrice;
            }

            public Object getQaPriceMap() {
                return qaPriceMap;
            }

            public void setQaPriceMap(Object qaPriceMap) {
                this.qaPriceMap = qaPriceMap;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            /**
             * Four course-prefixed doubles in the same style as the outer sum, activity, real and
             * yh prices. They are filled only from JSON and are never derived from the outer
             * values.
             */
            public static class CoursePriceMapBean {
                private double courseActivityPrice;
                private double courseSumPrice;
                private double courseRealPrice;
                private double courseYhPrice;

                public double getCourseActivityPrice() {
                    return courseActivityPrice;
                }

                public void setCourseActivityPrice(double courseActivityPrice) {
                    this.courseActivityPrice = courseActivityPrice;
                }

                public double getCourseSumPrice() {
                    return courseSumPrice;
                }

                public void setCourseSumPrice(double courseSumPrice) {
                    this.courseSumPrice = courseSumPrice;
                }

                public double getCourseRealPrice() {
                    return courseRealPrice;
                }

                public void setCourseRealPrice(double courseRealPrice) {
                    this.courseRealPrice = courseRealPrice;
                }

                public double getCourseYhPrice() {
                    return courseYhPrice;
                }

                public void setCourseYhPrice(double courseYhPrice) {
                    this.courseYhPrice = courseYhPrice;
                }
            }
        }

        /**
         * Order totals kept in an object separate from EntityBean's sum fields; the shown code
         * fills both only from JSON and never reconciles them.
         */
        public static class OrderPriceBean {
            /**
             * Defaults to 0.0 when absent, which reads the same as a genuine zero.
             */
            private double memberSubPrice;
            private double sumPrice;  //合计总价格
            private double activityPrice;//活动价格
            private double yhPrice;//优惠价格
            private double realPrice;//真实价格
            private double freightPrice;//邮费价格

            public double getSumPrice() {
                return sumPrice;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public void setYhPrice(double yhPrice) {
                this.yhPrice = yhPrice;
            }

            public double getMemberSubPrice() {
                return memberSubPrice;
            }

            public void setMemberSubPrice(double memberSubPrice) {
                this.memberSubPrice = memberSubPrice;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(double freightPrice) {
                this.freightPrice = freightPrice;
            }
        }
    }
}
