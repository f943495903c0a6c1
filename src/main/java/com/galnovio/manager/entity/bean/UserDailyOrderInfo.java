/*
 * Holds one order's header data and its line items as plain mutable fields with getters and
 * setters, and does no checks. The order owns an ObservableArrayList of LinesBean rows, so
 * listeners registered on that list through Android data binding are notified when rows are added
 * or removed. Each LinesBean stores quantities, prices and per-line flags. It derives only one
 * value itself, getTotal, which is worked out on every call from the standard quantity and the
 * sale price. Nothing here copies or validates input, so callers share the list and strings they
 * pass in.
 */
package com.galnovio.manager.entity.bean;

import android.databinding.ObservableArrayList;

import com.galnovio.manager.utils.MathUtils;

import java.util.List;

public class UserDailyOrderInfo {

    /**
     * Starts at 0 until setUpdate_type is called; this class never reads it, so its meaning rests
     * entirely on callers.
     */
    private int update_type = 0;

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    private boolean cancel_able;
    private String id;
    private String order_time;
    private String sn;
    /**
     * Never initialised here, so getLines returns null until setLines is called; the list passed
     * in is stored as is, so later changes to it are seen through this bean.
     */
    private ObservableArrayList<LinesBean> lines;

    public boolean isCancel_able() {
        return cancel_able;
    }

    public void setCancel_able(boolean cancel_able) {
        this.cancel_able = cancel_able;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public ObservableArrayList<LinesBean> getLines() {
        return lines;
    }

    /**
     * Setting a new list swaps the object, so listeners attached to the old ObservableArrayList
     * stay on the old list and see none of the new list's changes.
     */
    public void setLines(ObservableArrayList<LinesBean> lines) {
        this.lines = lines;
    }

    /**
     * One line of the order. Its fields are independent, so setting sale_qty updates neither
     * sale_qty_std nor amount nor any price string.
     */
    public static class LinesBean {
        private String id;
        private int pre_sale_qty_std;
        private String product_name;
        private double sale_price;
        private int is_std;
        private String sale_uom;
        /**
         * Two quantities coexist: sale_qty is a double while sale_qty_std is an int, and only the
         * int one feeds getTotal.
         */
        private double sale_qty;
        private int sale_qty_std;
        private String product_barcode;
        /**
         * Held apart from getTotal; nothing in this class keeps amount equal to the derived total.
         */
        private double amount;
        private boolean add_able;

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        /**
         * Values such as show_price, price, amount_real, coupon_paid and promotion_discount are
         * held as strings, unlike sale_price and amount, and this class neither parses nor formats
         * them.
         */
        private String show_price;


        public int getPre_sale_qty_std() {
            return pre_sale_qty_std;
        }

        public void setPre_sale_qty_std(int pre_sale_qty_std) {
            this.pre_sale_qty_std = pre_sale_qty_std;
        }

        private String product_id;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public List<String> getGift_sale_order_line_ids() {
            return gift_sale_order_line_ids;
        }

        public void setGift_sale_order_line_ids(List<String> gift_sale_order_line_ids) {
            this.gift_sale_order_line_ids = gift_sale_order_line_ids;
        }

        public String getGift_product_name() {
            return gift_product_name;
        }

        public void setGift_product_name(String gift_product_name) {
            this.gift_product_name = gift_product_name;
        }

        private String gift_product_name;
        /**
         * Defaults to null, like every reference field in this bean, until its setter runs.
         */
        private List<String> gift_sale_order_line_ids;
        private String amount_real;

        private String spec_box;

        public String getSpec_box() {
            return spec_box;
        }

        public void setSpec_box(String spec_box) {
            this.spec_box = spec_box;
        }

        /**
         * Not stored: each call passes the current sale_qty_std and sale_price to
         * MathUtils.multiplyForDouble, so the result follows later setter calls. It reads neither
         * sale_qty, amount nor the string price fields.
         */
        public double getTotal() {
            return MathUtils.multiplyForDouble(sale_qty_std, sale_price);
        }


        private String promotion_type;

        public int getIs_std() {
            return is_std;
        }

        public void setIs_std(int is_std) {
            this.is_std = is_std;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getProduct_barcode() {
            return product_barcode;
        }

        public void setProduct_barcode(String product_barcode) {
            this.product_barcode = product_barcode;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getSale_qty_std() {
            return sale_qty_std;
        }

        public void setSale_qty_std(int sale_qty_std) {
            this.sale_qty_std = sale_qty_std;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        /**
         * Like add_able and sub_able, a flag kept exactly as set; no code here derives it from
         * other fields.
         */
        private boolean delete_able;

        private boolean sub_able;

        public String getCoupon_paid() {
            return coupon_paid;
        }

        public void setCoupon_paid(String coupon_paid) {
            this.coupon_paid = coupon_paid;
        }

        private String coupon_paid;

        public String getSale_uom() {
            return sale_uom;
        }

        public void setSale_uom(String sale_uom) {
            this.sale_uom = sale_uom;
        }

        private String promotion_discount;

        public String getPromotion_discount() {
            return promotion_discount;
        }

        public void setPromotion_discount(String promotion_discount) {
            this.promotion_discount = promotion_discount;
        }

        public double getSale_qty() {
            return sale_qty;
        }

        public void setSale_qty(double sale_qty) {
            this.sale_qty = sale_qty;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String price;


        public boolean isAdd_able() {
            return add_able;
        }

        public void setAdd_able(boolean add_able) {
            this.add_able = add_able;
        }

        public String getAmount_real() {
            return amount_real;
        }

        public void setAmount_real(String amount_real) {
            this.amount_real = amount_real;
        }

        public boolean isDelete_able() {
            return delete_able;
        }

        public void setDelete_able(boolean delete_able) {
            this.delete_able = delete_able;
        }

        public boolean isSub_able() {
            return sub_able;
        }

        public void setSub_able(boolean sub_able) {
            this.sub_able = sub_able;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


    }
}
