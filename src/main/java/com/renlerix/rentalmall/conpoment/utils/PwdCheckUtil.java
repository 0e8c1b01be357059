package com.renlerix.rentalmall.conpoment.utils;

/**
 * The password rule: 6 to 8 characters, letters and digits, at least one of each.
 */
public class PwdCheckUtil {

    public static boolean ispsd(String pwd) {
        return pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");
    }
}
