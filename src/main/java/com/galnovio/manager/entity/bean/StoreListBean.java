/*
 * Carries summary figures for a list of stores, together with the store rows in lines, and builds
 * ready-made label strings from those figures. All figures are kept as Strings and joined into
 * labels by plain concatenation, so a null figure shows up as the text null. getAvgSale is the
 * only label that inspects a value: it parses the growth figure to pick an arrow.
 */
package com.galnovio.manager.entity.bean;

import java.util.List;

public class StoreListBean {

    private String store_num;
    private String total_amount;
    private String avg_amount;
    private String avg_sale_count;
    private String avg_sale_count_increase;
    private String avg_reject_amount;
    private String avg_reject_rate;
    private String avg_compensate_amount;
    private String avg_compensate_rate;
    private List<StoreBean> lines;

    /**
     * Joins the amount and the rate, so amount 12 and rate 3.5 give 平均拒收：12-3.5%.
     */
    public String getAvgRejectText() {
        return "平均拒收："+avg_reject_amount + "-" + avg_reject_rate+"%";
    }

    public String getCompensateText() {
        return "平均补偿：" + avg_compensate_amount + "元-" + avg_compensate_rate + "%";
    }

    public String getStoreNumText() {
        return "门店数：" + store_num;
    }

    public String getTotalAmountText() {
        return "总金额：" + total_amount;
    }

    /**
     * Unlike getAvg_amount, which returns the raw figure, this returns the labelled text.
     */
    public String getAvgAmount() {
        return "平均金额：" + avg_amount;
    }

    public String getAvgSale() {
        // Starts as 平均复购：<count>单( and then gets the growth figure and a closing bracket, with an
        // arrow chosen by the parsed sign.
        String avg_sale = "平均复购：" + avg_sale_count + "单(";
        double avg_increase = 0.0;
        // A null, empty or unparseable growth figure leaves avg_increase at 0, so it gets no
        // arrow; parse errors are swallowed silently. A null figure still appends the text null,
        // and an empty one gives ().
        if (null != avg_sale_count_increase && !avg_sale_count_increase.isEmpty()) {
            try {
                avg_increase = Double.parseDouble(avg_sale_count_increase);
            } catch (Exception e) {
            }
        }
        // The original string is appended, not the parsed number, so a negative value keeps its
        // own minus sign. Count 3 with growth -2 gives 平均复购：3单(↓-2), and growth 1.5 gives
        // 平均复购：3单(↑1.5).
        if (avg_increase > 0.0) {
            avg_sale += "↑" + avg_sale_count_increase + ")";
        } else if (avg_increase < 0.0) {
            avg_sale += "↓" + avg_sale_count_increase + ")";
        } else {
            avg_sale += avg_sale_count_increase + ")";
        }
        return avg_sale;
    }

    public List<StoreBean> getLines() {
        return lines;
    }

    public void setLines(List<StoreBean> lines) {
        this.lines = lines;
    }

    public String getStore_num() {
        return store_num;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAvg_amount() {
        return avg_amount;
    }

    public void setAvg_amount(String avg_amount) {
        this.avg_amount = avg_amount;
    }

    public String getAvg_sale_count() {
        return avg_sale_count;
    }

    public void setAvg_sale_count(String avg_sale_count) {
        this.avg_sale_count = avg_sale_count;
    }

    public String getAvg_sale_count_increase() {
        return avg_sale_count_increase;
    }

    public void setAvg_sale_count_increase(String avg_sale_count_increase) {
        this.avg_sale_count_increase = avg_sale_count_increase;
    }

    public String getAvg_reject_amount() {
        return avg_reject_amount;
    }

    public void setAvg_reject_amount(String avg_reject_amount) {
        this.avg_reject_amount = avg_reject_amount;
    }

    public String getAvg_reject_rate() {
        return avg_reject_rate;
    }

    public void setAvg_reject_rate(String avg_reject_rate) {
        this.avg_reject_rate = avg_reject_rate;
    }

    public String getAvg_compensate_amount() {
        return avg_compensate_amount;
    }

    public void setAvg_compensate_amount(String avg_compensate_amount) {
        this.avg_compensate_amount = avg_compensate_amount;
    }

    public String getAvg_compensate_rate() {
        return avg_compensate_rate;
    }

    public void setAvg_compensate_rate(String avg_compensate_rate) {
        this.avg_compensate_rate = avg_compensate_rate;
    }
}
