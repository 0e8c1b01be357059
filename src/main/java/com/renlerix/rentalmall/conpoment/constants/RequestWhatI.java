package com.renlerix.rentalmall.conpoment.constants;

/**
 * Marks the classes that send Api requests from their own handler; the request codes are the integer literals at
 * each call.
 */
public interface RequestWhatI {
}
