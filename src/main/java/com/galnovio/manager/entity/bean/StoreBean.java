/*
 * Plain holder for one store row's sales figures, with no binding or change notification. Amounts
 * and rates are kept as Strings as received and counts as ints, and four getters build labelled
 * display strings from them by concatenation.
 */
package com.galnovio.manager.entity.bean;

public class StoreBean {

    /**
     * Amount and rate fields are never parsed here, so whatever format arrives is shown unchanged
     * in the text getters.
     */
    private String amount;
    private String reject_rate;
    private String compensate_rate;
    private int customer_address_id;
    private String receiver;
    private int sale_count;
    /**
     * An int that is only stored and returned; none of the text getters reads it.
     */
    private int sale_count_increase;
    private int compensate_product_amount;
    private String mobile;
    private String compensate_amount;
    private String reject_amount;
    private String store_name;
    private int customer_id;

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getSale_count_increase() {
        return sale_count_increase;
    }

    public void setSale_count_increase(int sale_count_increase) {
        this.sale_count_increase = sale_count_increase;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCompensate_rate() {
        return compensate_rate;
    }

    public void setCompensate_rate(String compensate_rate) {
        this.compensate_rate = compensate_rate;
    }

    public int getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(int customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getCompensate_product_amount() {
        return compensate_product_amount;
    }

    public void setCompensate_product_amount(int compensate_product_amount) {
        this.compensate_product_amount = compensate_product_amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReject_rate() {
        return reject_rate;
    }

    public void setReject_rate(String reject_rate) {
        this.reject_rate = reject_rate;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getReject_amount() {
        return reject_amount;
    }

    public void setReject_amount(String reject_amount) {
        this.reject_amount = reject_amount;
    }

    public String getCompensate_amount() {
        return compensate_amount;
    }

    public void setCompensate_amount(String compensate_amount) {
        this.compensate_amount = compensate_amount;
    }

    /**
     * String concatenation turns a null amount into the text null after the label instead of
     * throwing.
     */
    public String getAmountText() {
        return "金额：" + amount;
    }

    /**
     * Reads sale_count, which is an int starting at 0, so this text never shows null.
     */
    public String getSaleCountText() {
        return "复购：" + sale_count;
    }

    /**
     * Joins amount and rate with a dash and appends a percent sign: reject_amount "12.5" and
     * reject_rate "3" give the label followed by "12.5 - 3%", so the rate must arrive without its
     * own percent sign.
     */
    public String getRejectAmountText() {
        return "拒：" + reject_amount + " - " + reject_rate + "%";
    }

    /**
     * Formats compensate_amount and compensate_rate in the same dash-and-percent pattern as
     * getRejectAmountText; the int field compensate_product_amount is not read.
     */
    public String getCompensateProductAmount() {
        return "补：" + compensate_amount + " - " + compensate_rate + "%";
    }
}
