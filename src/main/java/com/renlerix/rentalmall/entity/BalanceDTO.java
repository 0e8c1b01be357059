package com.renlerix.rentalmall.entity;

/**
 * A page of the balance log: the reply of getAccountListLog.
 */
public class BalanceDTO extends AccountListLogDTO {
}
