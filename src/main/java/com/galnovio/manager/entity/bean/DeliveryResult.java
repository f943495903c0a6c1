/*
 * Holds a delivery list response split into two lists of Item rows: those waiting for delivery and
 * those completed, each read and replaced as a whole. Item is a row bound to a recycler layout.
 * getResId and getBrId tell the list which layout to inflate and which binding variable receives
 * the row, and its text getters turn raw fields into ready-made display labels. Item also carries
 * two UI flags, whether its check box is shown and whether it is checked, which live only on the
 * object and change only through their setters.
 */
package com.galnovio.manager.entity.bean;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryResult implements Serializable {
    /**
     * Either list stays null until set, so callers must check before iterating; the getters hand
     * back the stored list itself, so edits made through it change this object.
     */
    private ArrayList<Item> wait_delivery;
    private ArrayList<Item> complete_delivery;

    public ArrayList<Item> getWait_delivery() {
        return wait_delivery;
    }

    public void setWait_delivery(ArrayList<Item> wait_delivery) {
        this.wait_delivery = wait_delivery;
    }

    public ArrayList<Item> getComplete_delivery() {
        return complete_delivery;
    }

    public void setComplete_delivery(ArrayList<Item> complete_delivery) {
        this.complete_delivery = complete_delivery;
    }

    public static class Item implements BaseHRecyclerItem {
        /**
         * Explicitly 0, the same as the int default, so a row never given a route id reads as 0.
         */
        private int stock_out_route_id = 0;
        private int customer_address_id;
        private String delivery_date;
        private String qty_std;
        private String customer_name;
        private String store_name;
        private String receive_address;
        private String coordinate;
        private String icon_url;
        private String rank;
        private String rank_name;
        private String sale_order_ids;
        private double residue_amount;
        private String mobile;
        /**
         * The check box is visible and unchecked by default; both flags are view state only and
         * take no part in the delivery data.
         */
        private boolean isShowCheckBox = true;
        private boolean isChecked = false;
        private double pay_amount;
        private double lng;
        private double lat;
        /**
         * 业务员
         */
        private String manager_name;
        private String manager_mobile;

        /**
         * Null manager fields are concatenated as the text null, so a row without a manager still
         * yields a label rather than failing.
         */
        public String getManagerInfo() {

            return "业务员：" + manager_name + "-" + manager_mobile;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_mobile() {
            return manager_mobile;
        }

        public void setManager_mobile(String manager_mobile) {
            this.manager_mobile = manager_mobile;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank_name() {
            return rank_name;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getSale_order_ids() {
            return sale_order_ids;
        }

        public void setSale_order_ids(String sale_order_ids) {
            this.sale_order_ids = sale_order_ids;
        }

        public String getArea_abbr() {
            return area_abbr;
        }

        public void setArea_abbr(String area_abbr) {
            this.area_abbr = area_abbr;
        }

        private String area_abbr;

        public boolean isShowCheckBox() {
            return isShowCheckBox;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setShowCheckBox(boolean showCheckBox) {
            isShowCheckBox = showCheckBox;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getStock_out_route_id() {
            return stock_out_route_id;
        }

        public void setStock_out_route_id(int stock_out_route_id) {
            this.stock_out_route_id = stock_out_route_id;
        }

        public String getDelivery_date() {
            return delivery_date;
        }

        public void setDelivery_date(String delivery_date) {
            this.delivery_date = delivery_date;
        }

        public int getCustomer_address_id() {
            return customer_address_id;
        }

        public void setCustomer_address_id(int customer_address_id) {
            this.customer_address_id = customer_address_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getQty_std() {
            return qty_std;
        }

        public void setQty_std(String qty_std) {
            this.qty_std = qty_std;
        }

        public double getResidue_amount() {
            return residue_amount;
        }

        public void setResidue_amount(double residue_amount) {
            this.residue_amount = residue_amount;
        }

        /**
         * Only an amount of exactly 0 hides the label; any other value, negative included, is
         * shown with Java's double formatting, so 12 prints as 12.0 inside the label.
         */
        public String getResidue_amountText() {
            return residue_amount == 0 ? "" : "欠款" + residue_amount + "元";
        }

        /**
         * Parses qty_std only to decide whether to show it; the label itself repeats the raw
         * string. A null or non-numeric value throws inside the try and yields an empty label, as
         * does a value equal to zero, so "0.00" gives "" while "3" gives 货量:3件.
         */
        public String getQtyText() {
            try {
                if (Double.parseDouble(qty_std) == 0) {
                    return "";
                }
            } catch (Throwable e) {
                return "";
            }
            return "货量:" + qty_std + "件";
        }

        public String getAmountText() {
            return "金额:" + qty_std + "件";
        }

        /**
         * Layout resource inflated for each Item row in the recycler list.
         */
        @Override
        public int getResId() {
            return R.layout.item_delivery;
        }

        /**
         * Binding variable id that receives this Item, so the row layout must declare a variable
         * named item.
         */
        @Override
        public int getBrId() {
            return BR.item;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        /**
         * Uses the same double formatting as the arrears label but has no zero check, so a pay
         * amount of 0 still prints as 0.0 inside the label.
         */
        public String getPay_amount_text() {
            return "金额:" + pay_amount + "元";
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }
    }
}
