package com.galnovio.manager.entity.bean;

/**
 * Answer of a payment reversal (ApiService.reversePay): the merchant order number it undid.
 */
public class PayReverse {
    private String out_trade_no;
}
