package com.renlerix.rentalmall.conpoment.utils;

import com.blankj.utilcode.util.SPUtils;

public class DataCleanUtils {

    /**
     * Forgets the logged-in user: the login flag, token, phone and user id that login stores.
     */
    public static void cleanData() {
        SPUtils.getInstance().remove("islogin");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("phone");
        SPUtils.getInstance().remove("user_id");
    }
}
