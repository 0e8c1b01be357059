/*
 * Holds one public, mutable title string for a notice.
 */
package com.renlerix.rentalmall.entity;

public class NoticeEntity {

    public String title;
}
