package com.galnovio.manager.entity.bean;

/**
 * Answer of a code payment: the merchant order number, the channel ("微信" or "支付宝") and the
 * amount in fen. The app only checks the envelope's result.
 */
public class PayResult {
    private String out_trade_no;
    private String pay_type;
    private int total_amount;
}
