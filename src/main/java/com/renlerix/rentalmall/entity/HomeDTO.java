/*
 * Bundles the home page into one DataBean holding five separate lists: banners, notices, coupon
 * products, cash products and consumption products. Each product list has its own row class
 * because each carries a different price set. CouponProductListBean has sellPrice and rushPrice.
 * CashProductListBean has costPrice, sellPrice and satisfy. ConsumptionProductListBean has a
 * single price plus introduce. Readers go through getData and then the list they need; nothing
 * here assigns a field, so any list may be null until filled.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getHome: the home page.
 */
public class HomeDTO {

    private String status;
    private String error;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list getter returns the stored list, not a copy, so sorting or removing items from
         * a returned list also changes this object.
         */
        private List<BannerListBean> bannerList;
        private List<NoticeListBean> noticeList;
        private List<CouponProductListBean> couponProductList;
        private List<CashProductListBean> cashProductList;
        private List<ConsumptionProductListBean> consumptionProductList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public List<CouponProductListBean> getCouponProductList() {
            return couponProductList;
        }

        public List<CashProductListBean> getCashProductList() {
            return cashProductList;
        }

        public List<ConsumptionProductListBean> getConsumptionProductList() {
            return consumptionProductList;
        }

        /**
         * These banner rows have id, imgUrl, jumpType and url but no productId, so they are a
         * different type from LeaseHomeDTO banners and the two can't be swapped.
         */
        public static class BannerListBean {

            private String id;
            private String imgUrl;
            private String jumpType;
            private String url;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Same shape as the HelpCenterDTO rows, id and theme, yet a separate class, so one can't
         * be passed where the other is expected.
         */
        public static class NoticeListBean {

            private String id;
            private String theme;

            public String getId() {
                return id;
            }

            public String getTheme() {
                return theme;
            }
        }

        /**
         * Both prices are text, so showing a discount needs them parsed: sellPrice "99" and
         * rushPrice "79" give a difference of 20 only after conversion.
         */
        public static class CouponProductListBean {

            private String id;
            private String imgUrl;
            private String productName;
            private String sellPrice;
            private String rushPrice;
            /**
             * hasSold and amount are text as well, so comparing them needs parsing; as strings
             * "30" sorts after "120".
             */
            private String hasSold;
            private String amount;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getRushPrice() {
                return rushPrice;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * Adds costPrice and satisfy but has no rushPrice, so code written for the coupon rows
         * can't read these rows unchanged.
         */
        public static class CashProductListBean {

            private String id;
            private String imgUrl;
            private String productName;
            private String costPrice;
            private String sellPrice;
            private String hasSold;
            private String amount;
            private String satisfy;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getAmount() {
                return amount;
            }

            public String getSatisfy() {
                return satisfy;
            }
        }

        /**
         * Carries one price and an introduce text, with no sold or stock counts, unlike the other
         * two product row classes.
         */
        public static class ConsumptionProductListBean {

            private String id;
            private String imgUrl;
            private String productName;
            private String price;
            private String introduce;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getPrice() {
                return price;
            }

            public String getIntroduce() {
                return introduce;
            }
        }
    }
}
