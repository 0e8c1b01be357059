/*
 * Maps the full product-detail reply: status and error, then one data object with fields for every
 * product kind. A given reply fills only some of these fields, and the rest stay null. Besides the
 * flat price, stock and text fields, data carries six lists: images, spec groups with their
 * options, SKUs, rental steps, FAQ entries and lease terms. Every scalar value is a String except
 * ChildrenBean's Integer id and boolean click. The click flag is the only value here with a
 * setter, so it is the only one meant to change after parsing.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of the product-detail calls (code 22): one product of any kind.
 */
public class ProductDetailDTO {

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

        private String id;
        private String imgUrl;
        private String productName;
        /**
         * type is plain text, and this class branches on nothing, so which fields apply to which
         * type is left to the caller.
         */
        private String type;
        /**
         * The product-level prices are strings. Each must be parsed before any arithmetic, and an
         * unset one is null, not zero.
         */
        private String price;
        private String sumRent;
        private String quota;
        private String sellPrice;
        private String point;
        private String rushPrice;
        private String sellingPrice;
        private String marketPrice;
        /**
         * amount, sumRent, sellingPrice, buyout, accident, deposit and discount also appear on
         * each SkuListBean. The two copies are separate fields, and nothing here keeps them in
         * step.
         */
        private String amount;
        private String brandNew;
        private String hasSold;
        /**
         * intro and introduce are kept as two separate fields, and this class does not merge them.
         */
        private String intro;
        private String introduce;
        private String discount;
        private String rent;
        private String rentMonth;
        private String purchaseQuantity;
        private String deposit;
        private String productDamage;
        private String accident;
        private String satisfy;
        /**
         * stock is text, so a check such as "more than zero" needs it parsed first. It is null
         * when the reply leaves it out.
         */
        private String stock;
        /**
         * A String, not a boolean, so it is compared as text.
         */
        private String isCurrent;
        /**
         * startTime and endTime are plain strings. No date parsing or ordering check happens here.
         */
        private String startTime;
        private String endTime;
        private String buyout;
        /**
         * Each list stays null, not empty, when the reply omits it, so code that iterates over it
         * needs a null check.
         */
        private List<ImgListBean> imgList;
        private List<SkuSpecsBean> skuSpecs;
        private List<SkuListBean> skuList;
        private List<RentalProcessListBean> rentalProcessList;
        private List<CommonProblemListBean> commonProblemList;
        private List<LeaseTermListBean> leaseTermList;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getSumRent() {
            return sumRent;
        }

        public String getQuota() {
            return quota;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getPoint() {
            return point;
        }

        public String getRushPrice() {
            return rushPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getAmount() {
            return amount;
        }

        public String getBrandNew() {
            return brandNew;
        }

        public String getHasSold() {
            return hasSold;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getDiscount() {
            return discount;
        }

        public String getRent() {
            return rent;
        }

        public String getRentMonth() {
            return rentMonth;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getProductDamage() {
            return productDamage;
        }

        public String getAccident() {
            return accident;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public String getStock() {
            return stock;
        }

        public String getIsCurrent() {
            return isCurrent;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBuyout() {
            return buyout;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public List<SkuSpecsBean> getSkuSpecs() {
            return skuSpecs;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public List<RentalProcessListBean> getRentalProcessList() {
            return rentalProcessList;
        }

        public List<CommonProblemListBean> getCommonProblemList() {
            return commonProblemList;
        }

        public List<LeaseTermListBean> getLeaseTermList() {
            return leaseTermList;
        }

        public static class ImgListBean {

            private String id;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A named spec group whose children are its options.
         */
        public static class SkuSpecsBean {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * One option of a spec group. Besides the parsed id and name, it holds a click flag
             * which has this file's only setter, so it can change after parsing.
             */
            public static class ChildrenBean {

                /**
                 * An Integer, not an int, so it is null when unset, and unboxing that null to int
                 * throws NullPointerException.
                 */
                private Integer id;
                private String name;
                /**
                 * Starts as false and stays false if the reply omits it, until setClick changes
                 * it.
                 */
                private boolean click;

                public Integer getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isClick() {
                    return click;
                }

                /**
                 * Changes this option in place, so every holder of the same object sees the new
                 * value.
                 */
                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }

        /**
         * One SKU entry, with its own image and price fields that reuse the names of the
         * product-level ones.
         */
        public static class SkuListBean {

            private String id;
            /**
             * A single String. If it lists several option ids, the caller has to split it, and
             * since ChildrenBean ids are Integers, comparing the two needs a conversion.
             */
            private String specIds;
            private String specText;
            private String imgUrl;
            private String sellPrice;
            private String rushPrice;
            private String point;
            private String amount;
            private String sumRent;
            private String sellingPrice;
            private String buyout;
            private String accident;
            private String deposit;
            private String discount;

            public String getId() {
                return id;
            }

            public String getSpecIds() {
                return specIds;
            }

            public String getSpecText() {
                return specText;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getRushPrice() {
                return rushPrice;
            }

            public String getPoint() {
                return point;
            }

            public String getAmount() {
                return amount;
            }

            public String getSumRent() {
                return sumRent;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public String getBuyout() {
                return buyout;
            }

            public String getAccident() {
                return accident;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getDiscount() {
                return discount;
            }
        }

        /**
         * One step of the rental process: a title, a describe text and an image URL.
         */
        public static class RentalProcessListBean {

            private String title;
            private String describe;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A FAQ entry with the same shape as QuestionDTO.ListBean, kept as its own type.
         */
        public static class CommonProblemListBean {

            private String name;
            private String answer;

            public String getName() {
                return name;
            }

            public String getAnswer() {
                return answer;
            }
        }

        /**
         * One lease term. month is text, so "12" must be parsed to get 12.
         */
        public static class LeaseTermListBean {

            private String month;

            public String getMonth() {
                return month;
            }
        }
    }
}
