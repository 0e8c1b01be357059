package com.renlerix.rentalmall.entity;

/**
 * A page of the points log: the reply of getAccountListLog.
 */
public class IntegralDTO extends AccountListLogDTO {
}
