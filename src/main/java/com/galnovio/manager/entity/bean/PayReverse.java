package com.galnovio.manager.entity.bean;

/**
 * Answer of a payment reversal (ApiService.reversePay, which nothing calls).
 */
public class PayReverse {
}
