/*
 * Holds one day's sales summary for display. It has totals for amount, order count and quantity, a
 * per-customer price, and a list of per-person rows in QueryBean. Values arrive through the
 * setters, and the *Text methods turn them into labelled display strings by adding a unit suffix
 * or a prefix. Totals that look numeric are kept as String and concatenated as they are, so a null
 * field shows as the literal "null" before its unit.
 */
package com.galnovio.manager.entity.bean;

import java.util.List;

public class BdSaleDailyBean {

    /**
     * Kept as a String, so any formatting it arrived with is shown unchanged by
     * getOrderAmountText.
     */
    private String order_amount;
    private String order_count;
    private String order_qty_std;
    /**
     * A whole number here, unlike the double unit_price in QueryBean, so the summary price is
     * shown with no decimal part.
     */
    private int unit_price;
    private List<QueryBean> query;

    public String getOrderAmountText() {
        // Appends the suffix directly, e.g. "1280.50" becomes "1280.50元"; a null amount yields
        // "null元".
        return order_amount + "元";
    }

    public String getOrderCountText() {
        return order_count + "单";
    }

    public String getOrderQtyText() {
        return order_qty_std + "件";
    }

    public String getUnitPriceText() {
        // The prefix, then the int price, with no space before the unit, e.g. 85 gives "客单价：85元".
        return "客单价：" + unit_price + "元";
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_qty_std() {
        return order_qty_std;
    }

    public void setOrder_qty_std(String order_qty_std) {
        this.order_qty_std = order_qty_std;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public List<QueryBean> getQuery() {
        return query;
    }

    public void setQuery(List<QueryBean> query) {
        this.query = query;
    }

    /**
     * One per-person row of the daily list; besides its raw fields it offers display strings that
     * combine several of them.
     */
    public static class QueryBean {

        private String city;

        public String getCityDepartmentText() {
            // Joins city and department with two spaces; either one being null shows as "null".
            return city + "  " + department_name;
        }

        public String getInfoText() {
            // Builds a three-part line of average sales, visit count and visit duration, e.g. 3, 5
            // and 2 give "3单 - 5次 - 2小时".
            return avg_sale_count + "单 - " +
                    visit_count + "次 - " +
                    visit_duration + "小时";
        }

        public String getUnitPriceText() {
            // unit_price is a double here, so Java prints a decimal point, e.g. 12 becomes
            // "客单价：12.0 元", and a space comes before the unit.
            return "客单价：" + unit_price + " 元";
        }

        public String getRankingText() {
            return "排名：" + ranking;
        }

        public String getNumText() {
            // Uses sale_count, not order_count, for the figure shown.
            return sale_count + "单";
        }


        private int id;
        private String name;
        private String mobile;
        private String department_name;
        private int department_id;
        private int sale_count;
        private String order_amount;
        private int order_count;
        private String order_qty_std;
        private double unit_price;
        private int ranking;
        private int visit_duration;
        private int visit_count;
        private int avg_sale_count;
        /**
         * Typed as Object, so whatever value setRole receives is kept without conversion.
         */
        private Object role;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public String getOrder_qty_std() {
            return order_qty_std;
        }

        public void setOrder_qty_std(String order_qty_std) {
            this.order_qty_std = order_qty_std;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getVisit_duration() {
            return visit_duration;
        }

        public void setVisit_duration(int visit_duration) {
            this.visit_duration = visit_duration;
        }

        public int getVisit_count() {
            return visit_count;
        }

        public void setVisit_count(int visit_count) {
            this.visit_count = visit_count;
        }

        public int getAvg_sale_count() {
            return avg_sale_count;
        }

        public void setAvg_sale_count(int avg_sale_count) {
            this.avg_sale_count = avg_sale_count;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }
    }

}
