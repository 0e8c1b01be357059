// Stand-in of the app's backend (the server its Api talks to): see Backend.java.
package com.renlerix.rentalmall.backend;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in of the app's backend: the one list of every request the app's Api makes. Each row: the Api method, its
 * path under the base URL (its last part names the backend's handler), the request codes the app passes, whether
 * it is made without login ("open"; every other call needs a known token, else status "401"), and the names of its
 * form arguments in the order of the Api method's parameters. Backend routes by this list and refuses a request
 * that lacks one of the names. Values the callers pass: getCategoryParent mallType "2" = the lease mall's categories,
 * else the cash mall's (parentId "" or "0" = top level); getHomeProductQuery isHot/isRec and getLeaseProductQuery
 * isRec/isSell filter on those product flags ("" = any); getCouponQuery's second form (forOrder "1") and
 * getCouponCount keep the usable coupons of couponType or "0" whose threshold the amount meets.
 * Besides these POSTs, GET serves user/verify/captcha/{captchaId} and user/verify/appGetQrCode?userId= (PNGs),
 * upload/{name} (getFiles' URLs), img/{name} (the seed's pictures) and the H5 pages html/banner-details.html?id=,
 * notice-details.html?id=, agreement-details.html?id= (32-49), game-details.html?id=, product-details.html?id=,
 * register.html?inviteCode= and chat.html (getReportPrepared's URL).
 */
final class Endpoints {

    static final class Endpoint {
        final String api, path, codes;
        final boolean open;
        final List<String> args;

        Endpoint(String api, String path, String codes, boolean open, String... args) {
            this.api = api;
            this.path = path;
            this.codes = codes;
            this.open = open;
            this.args = Arrays.asList(args);
        }

        String handler() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    private static Endpoint open(String api, String path, String codes, String... args) {
        return new Endpoint(api, path, codes, true, args);
    }

    private static Endpoint user(String api, String path, String codes, String... args) {
        return new Endpoint(api, path, codes, false, args);
    }

    static final List<Endpoint> ALL = Arrays.asList(
            // account
            open("getMobileCode", "user/getMobileCode", "1", "mobile", "verifyCode", "type"),
            open("generateCaptcha", "user/generateCaptcha", "2"),
            open("captcha", "user/captcha", "3", "captchaId"),
            open("regist", "user/regist", "4", "mobile", "code", "password", "clientType", "inviteCode", "registrationId"),
            open("login", "user/login", "5", "mobile", "password", "clientType", "registrationId"),
            open("codeLogin", "user/codeLogin", "5", "mobile", "code", "clientType", "registrationId"),
            user("getUserInfo", "user/getUserInfo", "37"),
            open("forgetPwd", "user/forgetPwd", "107", "mobile", "code", "password", "clientType", "registrationId"),
            user("updatePwd", "user/updatePwd", "108", "oldPassword", "password"),
            // address
            user("getAddressManager", "address/getAddressManager", "12", "page", "pageSize"),
            user("getAddressDelect", "address/getAddressDelect", "13", "id"),
            user("getAddressAdd", "address/getAddressAdd", "14", "districtId", "address", "acceptName", "mobile", "isDefault"),
            user("getAddressDef", "address/getAddressDef", "16", "id"),
            user("getUserAddressDef", "address/getUserAddressDef", "17"),
            user("getAddressUpdate", "address/getAddressUpdate", "18", "districtId", "address", "acceptName", "mobile", "isDefault", "id"),
            // products and home pages
            open("getProductQuery", "product/getProductQuery", "7", "productType", "orders", "keyword", "page", "pageSize", "lowPrice", "highPrice", "brandId", "classId", "parentClassId"),
            open("getCashHome", "product/getCashHome", "21", "mallType", "userId"),
            open("getProductDetail", "product/getProductDetail", "22", "id"),
            open("getLimitShopDetail", "product/getLimitShopDetail", "22", "id"),
            open("getHome", "product/getHome", "31"),
            open("getHomeProductQuery", "product/getHomeProductQuery", "34", "productType", "isHot", "isRec", "page", "pageSize"),
            open("getBannerQuery", "product/getBannerQuery", "38", "position"),
            open("getCategoryParent", "product/getCategoryParent", "39", "parentId", "mallType", "page", "pageSize"),
            open("getBrandQuery", "product/getBrandQuery", "54", "page", "pageSize"),
            open("getLimitedTimeQuery", "product/getLimitedTimeQuery", "62"),
            open("getLimitedMallQuery", "product/getLimitedMallQuery", "63", "startTime", "endTime", "page", "pageSize"),
            // cart
            user("getShoppingCartQuery", "cart/getShoppingCartQuery", "9"),
            user("shoppingCartUpdate", "cart/shoppingCartUpdate", "10", "id", "quantity", "skuId", "productId"),
            user("shoppingCartDelect", "cart/shoppingCartDelect", "11", "id"),
            user("getShopCartAdd", "cart/getShopCartAdd", "23", "productId", "quantity", "skuId"),
            // shop orders
            user("getCashAddOrder", "order/getCashAddOrder", "19", "addressId", "mallType", "couponId", "items", "idCard"),
            user("getCashOrderQuery", "order/getCashOrderQuery", "20", "status", "orderType", "page", "pageSize"),
            user("getCashOrderRefundQuery", "order/getCashOrderRefundQuery", "20", "status", "orderType", "page", "pageSize"),
            user("getOrderDetail", "order/getOrderDetail", "29", "orderId"),
            user("getIntegralAddOrder", "order/getIntegralAddOrder", "64", "addressId", "items"),
            user("getLimitAddOrder", "order/getLimitAddOrder", "72", "addressId", "mallType", "items", "idCard"),
            user("getOrderDel", "order/getOrderDel", "65", "orderId"),
            user("getOrderCancel", "order/getOrderCancel", "66", "orderId"),
            user("getOrderConfirm", "order/getOrderConfirm", "67", "orderId"),
            user("getCashOrderRemind", "order/getCashOrderRemind", "69", "orderId"),
            user("getInquiryLogistics", "order/getInquiryLogistics", "96", "orderId", "orderType"),
            user("getOrderNumber", "order/getOrderNumber", "112"),
            // payment
            user("getOrderPayInfo", "pay/getOrderPayInfo", "68,80", "orderId", "mallType", "terminal", "payWay"),
            user("getConsumptiOnorderPay", "pay/getConsumptiOnorderPay", "68,80", "orderId", "consumptionType", "terminal", "payWay"),
            user("getLeaseOrderPayInfo", "pay/getLeaseOrderPayInfo", "75,68,80", "orderId", "orderType", "terminal", "payWay", "orderNo"),
            user("getPayResults", "pay/getPayResults", "94", "orderId", "terminal", "payWay", "orderType", "orderNo", "payTypes", "consumptionType"),
            // after-sales (getFiles: multipart/form-data, part "file"; reply {status, error, url})
            user("getFiles", "refund/getFiles", "87", "file"),
            user("getExchangeReturnGoods", "refund/getExchangeReturnGoods", "95", "orderId", "orderType", "orderLogId", "refundType", "reason", "explain", "images"),
            user("getRefundDetail", "refund/getRefundDetail", "97", "orderId", "orderType", "orderLogId"),
            // coupons and favourites (getCouponQuery has two forms)
            user("getCouponQuery", "coupon/getCouponQuery", "45", "status", "page", "pageSize"),
            user("getCouponQuery", "coupon/getOrderCouponQuery", "45", "status", "forOrder", "couponType", "amount"),
            user("getCouponCount", "coupon/getCouponCount", "111", "status", "forOrder", "couponType", "amount"),
            user("getIsCollection", "collection/getIsCollection", "25", "productId", "type"),
            user("getAddCollection", "collection/getAddCollection", "26", "productId", "type"),
            user("getCancelCollection", "collection/getCancelCollection", "27", "productId", "type"),
            user("getCollectionQuery", "collection/getCollectionQuery", "28", "page", "pageSize"),
            // messages, points, balance
            user("getMsgList", "msg/getMsgList", "98", "page", "pageSize"),
            user("getMsgDetail", "msg/getMsgDetail", "99", "id"),
            user("getUnread", "msg/getUnread", "100"),
            user("getIntegral", "account/getIntegral", "41"),
            user("getRankLevel", "account/getRankLevel", "46"),
            user("getSignQuery", "account/getSignQuery", "42"),
            user("getSignIn", "account/getSignIn", "43"),
            user("getAccountListLog", "account/getAccountListLog", "47", "accountType", "associationType", "inOrOut", "page", "pageSize"),
            user("getCashApplyQuery", "account/getCashApplyQuery", "105", "page", "pageSize"),
            user("getCashApplyCancel", "account/getCashApplyCancel", "106", "id"),
            // YOU cards
            open("getConsumptionProductQuery", "consumption/getConsumptionProductQuery", "8", "page", "pageSize"),
            open("getConsumptionProductDetail", "consumption/getConsumptionProductDetail", "22", "id"),
            user("getConsumerCardQuery", "consumption/getConsumerCardQuery", "32", "page", "pageSize"),
            user("getConsumerCardAdd", "consumption/getConsumerCardAdd", "33", "isDefault", "cardNo", "mobile", "cardType"),
            user("getFrequency", "consumption/getFrequency", "50"),
            user("getConsumerCardDef", "consumption/getConsumerCardDef", "51"),
            user("getDelConsumer", "consumption/getDelConsumer", "57", "id"),
            user("getConsumptionOrderAdd", "consumption/getConsumptionOrderAdd", "52", "productId", "cardId", "isDeposit", "severalIssues", "remark"),
            user("getConsumptionOrderQuery", "consumption/getConsumptionOrderQuery", "53", "status", "page", "pageSize"),
            user("getConsumptionOrderDetail", "consumption/getConsumptionOrderDetail", "55", "orderId"),
            user("getConsumptionOrderlogQuery", "consumption/getConsumptionOrderlogQuery", "56", "orderId", "page", "pageSize"),
            user("getConsumptionDeactivate", "consumption/getConsumptionDeactivate", "58", "orderId"),
            user("getConsumptionContinue", "consumption/getConsumptionContinue", "59", "orderId"),
            user("getConsumptionDel", "consumption/getConsumptionDel", "60", "orderId"),
            user("getConsumptionCancel", "consumption/getConsumptionCancel", "61", "orderId"),
            // lease
            open("getLeaseHome", "lease/getLeaseHome", "6"),
            open("getLeaseProductQuery", "lease/getLeaseProductQuery", "48,7", "orders", "keyword", "page", "pageSize", "lowPrice", "highPrice", "brandId", "isRec", "isSell", "classId", "parentClassId"),
            open("getLeaseProductDetail", "lease/getLeaseProductDetail", "22", "id"),
            user("getLeaseOrderAdd", "lease/getLeaseOrderAdd", "73", "productId", "addressId", "skuId", "rentCreation", "couponId"),
            user("updatIsDeposit", "lease/updatIsDeposit", "74", "orderId", "depositType"),
            user("getLeaseOrderQuery", "lease/getLeaseOrderQuery", "76", "status", "page", "pageSize"),
            user("getLeaseOrderDetail", "lease/getLeaseOrderDetail", "77", "orderId"),
            user("getLeaseOrderLogQuery", "lease/getLeaseOrderLogQuery", "78", "orderId"),
            user("reminderShipment", "lease/reminderShipment", "81", "orderId"),
            user("confirmReceipt", "lease/confirmReceipt", "82", "orderId"),
            user("deleteOrder", "lease/deleteOrder", "84", "orderId"),
            user("renewal", "lease/renewal", "85", "orderId"),
            user("repairOrder", "lease/repairOrder", "88", "orderId", "addressId", "imgUrl", "imgUrl1", "imgUrl2", "question"),
            user("returnMachine", "lease/returnMachine", "89", "orderId", "addressId", "returnTime"),
            user("getBuyoutAmount", "lease/getBuyoutAmount", "92", "orderId"),
            user("getRepaymentAmount", "lease/getRepaymentAmount", "93", "logId"),
            user("gateway", "lease/gateway", "104", "orderId"),
            user("getPreLicensing", "lease/getPreLicensing", "110", "orderId"),
            // identity and credit
            user("authentication", "credit/authentication", "79"),
            user("authenticationResult", "credit/authenticationResult", "83", "verifyToken", "bizId"),
            user("getIsAttestati", "credit/getIsAttestati", "86"),
            user("getChannel", "credit/getChannel", "90"),
            user("getAssessment", "credit/getAssessment", "109"),
            user("isAssessment", "credit/isAssessment", "114"),
            // invitations (getRecommendedValues has two forms)
            user("getDaren", "invite/getDaren", "35"),
            user("getInvitation", "invite/getInvitation", "36"),
            user("getDistribution", "invite/getDistribution", "44", "level", "page", "pageSize"),
            user("getRecommendedValues", "invite/getRecommendedValues", "70", "page", "pageSize"),
            user("getRecommendedValues", "invite/getSumRecommendedValues", "71"),
            // help and service
            open("getAgreementQuery", "help/getAgreementQuery", "49", "category"),
            open("getQuestionQuery", "help/getQuestionQuery", "91"),
            open("getReportPrepared", "help/getReportPrepared", "113", "serviceType"));

    private Endpoints() {
    }
}
