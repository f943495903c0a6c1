/*
 * Holds one delivery record: the customer and store, the salesperson, monetary totals and a
 * two-level list of delivered items. The record owns a list of LinesBean groups, and each group
 * owns a list of DataBean items. Each group copies its sn onto its items whenever its item list is
 * set or read, so every item carries the sn of its group. The outer class walks both levels to
 * total piece counts, returned quantities and stock, and to flatten all items into one list. Each
 * DataBean serves as a RecyclerView item through a fixed layout and data-binding variable, and
 * builds its own quantity, price and subtotal labels.
 */
package com.galnovio.manager.entity.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.utils.MathUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;

import java.util.LinkedList;
import java.util.List;

public class DeliveryDetails {
    private int FK_customer_id;
    private String manager_name;
    private String manager_mobile;
    private String store_name;
    private String icon_url;
    private String receiver;
    private String mobile;
    private String telephone;
    private int FK_province_id;
    private int FK_city_id;
    private int FK_district_id;
    private String address;
    private String coordinate;
    private int service_level;
    private int store_level;
    /**
     * Each monetary field below has a matching *_text getter that passes the value to
     * TextUtils.handleDigit with 2 as the first argument and appends the yuan unit "元".
     */
    private double total_amount;
    private double total_point;
    private double coupon_paid;
    private double return_amount;
    private double receive_amount;
    private double claimed_amount;
    //余额
    private double residue_amount = 0;

    public String getManagerInfo() {
        // Prefixes the salesperson label "业务员：" and joins name and mobile with "-". A null field
        // is printed as the word "null" by Java string concatenation, e.g. "业务员：null-null" when
        // neither value is set.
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

    private String rank;
    private String rank_name;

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

    public void setReceive_amount(double receive_amount) {
        this.receive_amount = receive_amount;
    }

    public double getResidue_amount() {
        return residue_amount;
    }

    public String getResidue_amount_text() {
        return TextUtils.handleDigit(2, residue_amount) + "元";
    }

    public void setResidue_amount(double residue_amount) {
        this.residue_amount = residue_amount;
    }

    /**
     * Groups of delivered items. All the aggregate methods below iterate this list first and then
     * each group's getData().
     */
    private List<LinesBean> lines;

    public int getFK_customer_id() {
        return FK_customer_id;
    }

    public void setFK_customer_id(int FK_customer_id) {
        this.FK_customer_id = FK_customer_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getFK_province_id() {
        return FK_province_id;
    }

    public void setFK_province_id(int FK_province_id) {
        this.FK_province_id = FK_province_id;
    }

    public int getFK_city_id() {
        return FK_city_id;
    }

    public void setFK_city_id(int FK_city_id) {
        this.FK_city_id = FK_city_id;
    }

    public int getFK_district_id() {
        return FK_district_id;
    }

    public void setFK_district_id(int FK_district_id) {
        this.FK_district_id = FK_district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getService_level() {
        return service_level;
    }

    public void setService_level(int service_level) {
        this.service_level = service_level;
    }

    public int getStore_level() {
        return store_level;
    }

    public void setStore_level(int store_level) {
        this.store_level = store_level;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    /**
     * getTotal_point_text below follows the same pattern and also appends "元", even though it
     * formats the point total.
     */
    public String getTotal_amount_text() {
        return TextUtils.handleDigit(2, total_amount) + "元";
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getTotal_point() {
        return total_point;
    }

    public String getTotal_point_text() {
        return TextUtils.handleDigit(2, total_point) + "元";
    }

    public void setTotal_point(double total_point) {
        this.total_point = total_point;
    }

    public double getCoupon_paid() {
        return coupon_paid;
    }

    public String getCoupon_paid_text() {
        return TextUtils.handleDigit(2, coupon_paid) + "元";
    }

    public void setCoupon_paid(double coupon_paid) {
        this.coupon_paid = coupon_paid;
    }

    public double getReturn_amount() {
        return return_amount;
    }

    public String getReturn_amount_text() {
        return TextUtils.handleDigit(2, return_amount) + "元";
    }

    public void setReturn_amount(double return_amount) {
        this.return_amount = return_amount;
    }

    public double getReceive_amount() {
        return receive_amount;
    }

    public String getReceive_amount_text() {
        return TextUtils.handleDigit(2, receive_amount) + "元";
    }

    public double getClaimed_amount() {
        return claimed_amount;
    }

    public String getClaimed_amount_text() {
        return TextUtils.handleDigit(2, claimed_amount) + "元";
    }

    public void setClaimed_amount(double claimed_amount) {
        this.claimed_amount = claimed_amount;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    /**
     * Sums whole pieces returned over every item. Weight returned is added only for items whose
     * is_std is not 1. Both lines and every group's data list must be non-null, because neither is
     * checked here.
     */
    public String getReturnQtyText() {
        int qtyStd = 0;
        double qty = 0;
        for (int i = 0; i < getLines().size(); i++) {
            for (int j = 0; j < getLines().get(i).getData().size(); j++) {
                LinesBean.DataBean data = getLines().get(i).getData().get(j);
                // The piece count is added for standard items too, so the "件" part covers every
                // item in the record.
                qtyStd += data.getReturn_qty_std();
                if (data.getIs_std() != 1) {
                    // The weights are accumulated through MathUtils.addForDouble rather than +=.
                    // Example: items returning (2 pieces, std), (1 piece, 1.5 weight, non-std)
                    // give qtyStd 3 and qty 1.5.
                    qty = MathUtils.addForDouble(qty, data.getReturn_qty());
                }
            }
        }
        // When the non-standard weight sums to exactly 0, the weight part is dropped. The example
        // above yields "3件1.5斤", while items with no weight returned yield just "3件".
        if (qty == 0) {
            return qtyStd + "件";
        } else {
            // qty is a double, so a whole-number weight prints with a decimal point, e.g.
            // "3件2.0斤".
            return qtyStd + "件" + qty + "斤";
        }
    }

    /**
     * Flattens every group's items into one list in group order, ready for an adapter of
     * BaseHRecyclerItem. lines must be non-null.
     */
    public List<BaseHRecyclerItem> getDataBeanList() {
        List<BaseHRecyclerItem> data = new LinkedList<>();
        for (int i = 0; i < lines.size(); i++) {
            // getData() is used instead of the raw field so that each item is stamped with its
            // group's sn before it is handed out.
            data.addAll(lines.get(i).getData());
        }
        return data;
    }

    public boolean isResidue() {
        return residue_amount > 0;
    }

    /**
     * Chooses the confirm-button label from the residue balance: "确认，去收款" (confirm, go collect
     * payment) when isResidue() is true, otherwise "确认（本次无需收款）" (confirm, no payment needed this
     * time).
     */
    public String get_residue_btn_text() {
        if (isResidue()) {
            return "确认，去收款";
        } else {
            return "确认（本次无需收款）";
        }
    }

    /**
     * Sums stock_qty_std over all items and returns 0 when lines is null or empty. Each group's
     * data list must still be non-null.
     */
    public int getAll_stock_qty_std() {
        int size = 0;
        if (getLines() != null && !getLines().isEmpty()) {
            for (int i = 0; i < getLines().size(); i++) {
                List<LinesBean.DataBean> dataList = getLines().get(i).getData();
                for (int j = 0; j < dataList.size(); j++) {
                    size += dataList.get(j).getStock_qty_std();
                }
            }
        }
        return size;
    }


    /**
     * Performs the same summation as getAll_stock_qty_std but as display text. It falls back to
     * "暂无" only when there are no groups at all.
     */
    public String getAll_stock_qty_std_text() {
        int size = 0;
        String s = "暂无";
        if (getLines() != null && !getLines().isEmpty()) {
            for (int i = 0; i < getLines().size(); i++) {
                List<LinesBean.DataBean> dataList = getLines().get(i).getData();
                for (int j = 0; j < dataList.size(); j++) {
                    size += dataList.get(j).getStock_qty_std();
                }
            }
            // Once at least one group exists, the result is always "<n>件", so groups whose items
            // total zero give "0件" rather than "暂无".
            s = size + "件";
        }
        return s;
    }


    /**
     * A group of items sharing one sn. The group pushes its sn down to each DataBean so that items
     * remain identifiable after being flattened by getDataBeanList.
     */
    public static class LinesBean {
        private List<DataBean> data;
        /**
         * The value copied into every child DataBean's sn. Calling setSn alone does not update the
         * items. They pick up the new value at the next getData() or setData() call.
         */
        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Re-stamps sn on each item at every read. If the object is filled by Gson, which writes
         * fields directly without calling setData, this read is what gives the items their sn. It
         * returns null unchanged when no list is set.
         */
        public List<DataBean> getData() {
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSn(sn);
                }
            }
            return data;
        }

        public void setData(List<DataBean> data) {
            // Copies the current group sn into each incoming item before storing the list. A null
            // list is stored as is.
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSn(sn);
                }
            }
            this.data = data;
        }

        /**
         * One delivered product line, bound into R.layout.item_delivery_details through the
         * data-binding variable BR.data. is_std == 1 means the item is counted and priced per
         * piece; any other value means it also carries a weight quantity in settlement_uom.
         */
        public static class DataBean implements BaseHRecyclerItem {
            /**
             * 是否变动
             */
            private boolean isChange = false;
            /**
             * The admin_* quantities are subtracted from the total return quantities in
             * getApp_return_qty_std and getApp_return_qty to give the part attributed to the app.
             */
            private double admin_return_qty;
            private int admin_return_qty_std;
            private String sn;
            private int sale_order_id;
            private String sale_order_sn;
            /**
             * Maps the JSON key "return_order" onto the camel-case field, since its Java name
             * differs from the key.
             */
            @SerializedName("return_order")
            private ReturnOrder returnOrder;
            private double stock_qty;
            private int stock_qty_std;
            private double price_real;
            private double stock_promotion_discount;
            private double point;
            private double subtotal;
            private double stock_coupon_paid;
            private double subtotal_real;
            private int sale_order_line_id;
            private int FK_product_id;
            private int FK_sale_product_id;
            private String product_name;
            private String product_barcode;
            private String barcode;
            private int FK_category_id;
            /**
             * 发货单位 （箱、斤）
             */
            private String sale_uom;
            /**
             * 结算单位 （斤）
             */
            private String settlement_uom;
            private String spec_box;

            //用户返回信息
            private int stock_out_id;
            private String stock_out_sn;
            private int return_qty_std;
            private double return_qty;
            private int return_stock_qty_std;
            private double return_stock_qty;
            private double return_subtotal;
            private double return_point;
            private double return_coupon_paid;
            private double return_subtotal_real;
            private double return_point_real;
            private double return_coupon_paid_real;

            public void setChange(boolean change) {
                isChange = change;
            }

            public boolean isChange() {
                return isChange;
            }

            public double getAdmin_return_qty() {
                return admin_return_qty;
            }

            public void setAdmin_return_qty(double admin_return_qty) {
                this.admin_return_qty = admin_return_qty;
            }

            public int getAdmin_return_qty_std() {
                return admin_return_qty_std;
            }

            public void setAdmin_return_qty_std(int admin_return_qty_std) {
                this.admin_return_qty_std = admin_return_qty_std;
            }

            public ReturnOrder getReturnOrder() {
                return returnOrder;
            }

            public void setReturnOrder(ReturnOrder returnOrder) {
                this.returnOrder = returnOrder;
            }

            /**
             * Return details nested under each item. This class only holds values and computes
             * nothing.
             */
            public static class ReturnOrder {
                private int is_stock_in;
                private int return_qty_std;
                private int return_reason;
                private int return_reason_sub;
                private String image = "";

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getIs_stock_in() {
                    return is_stock_in;
                }

                public void setIs_stock_in(int is_stock_in) {
                    this.is_stock_in = is_stock_in;
                }

                public int getReturn_qty_std() {
                    return return_qty_std;
                }

                public void setReturn_qty_std(int return_qty_std) {
                    this.return_qty_std = return_qty_std;
                }

                public int getReturn_reason() {
                    return return_reason;
                }

                public void setReturn_reason(int return_reason) {
                    this.return_reason = return_reason;
                }

                public int getReturn_reason_sub() {
                    return return_reason_sub;
                }

                public void setReturn_reason_sub(int return_reason_sub) {
                    this.return_reason_sub = return_reason_sub;
                }
            }


            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getSale_order_id() {
                return sale_order_id;
            }

            public void setSale_order_id(int sale_order_id) {
                this.sale_order_id = sale_order_id;
            }

            public String getSale_order_sn() {
                return sale_order_sn;
            }

            public void setSale_order_sn(String sale_order_sn) {
                this.sale_order_sn = sale_order_sn;
            }

            public double getStock_qty() {
                return stock_qty;
            }

            public void setStock_qty(double stock_qty) {
                this.stock_qty = stock_qty;
            }

            public int getStock_qty_std() {
                return stock_qty_std;
            }

            public void setStock_qty_std(int stock_qty_std) {
                this.stock_qty_std = stock_qty_std;
            }

            public double getPrice_real() {
                return price_real;
            }

            public String getPrice_real_uom() {
                // The unit after "元/" is "件" for standard items and the settlement unit otherwise.
                // For example, price_real 10 on a non-standard item with settlement_uom "斤" gives
                // the formatted 10 followed by "元/斤".
                return TextUtils.handleDigit(2, price_real) + "元/" + (is_std == 1 ? "件" : getSettlement_uom());
            }

            public String getSubtotal_real_text() {
                // The subtotal shown is the stored subtotal minus getReturnAmount(), not the
                // stored subtotal_real field. For example, subtotal 50 with price_real 10, is_std
                // 1 and return_qty_std 2 gives 50 − 20 = 30 before formatting.
                double amount = MathUtils.subtractForDouble(getSubtotal(), getReturnAmount());
                return "小计" + TextUtils.handleDigit(2, amount) + "元";
            }

            public void setPrice_real(double price_real) {
                this.price_real = price_real;
            }

            public double getStock_promotion_discount() {
                return stock_promotion_discount;
            }

            public void setStock_promotion_discount(double stock_promotion_discount) {
                this.stock_promotion_discount = stock_promotion_discount;
            }

            public double getPoint() {
                return point;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public double getStock_coupon_paid() {
                return stock_coupon_paid;
            }

            public void setStock_coupon_paid(double stock_coupon_paid) {
                this.stock_coupon_paid = stock_coupon_paid;
            }

            public double getSubtotal_real() {
                return subtotal_real;
            }

            public void setSubtotal_real(double subtotal_real) {
                this.subtotal_real = subtotal_real;
            }

            public int getSale_order_line_id() {
                return sale_order_line_id;
            }

            public void setSale_order_line_id(int sale_order_line_id) {
                this.sale_order_line_id = sale_order_line_id;
            }

            public int getFK_product_id() {
                return FK_product_id;
            }

            public void setFK_product_id(int FK_product_id) {
                this.FK_product_id = FK_product_id;
            }

            public int getFK_sale_product_id() {
                return FK_sale_product_id;
            }

            public void setFK_sale_product_id(int FK_sale_product_id) {
                this.FK_sale_product_id = FK_sale_product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_barcode() {
                return product_barcode;
            }

            public void setProduct_barcode(String product_barcode) {
                this.product_barcode = product_barcode;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public int getFK_category_id() {
                return FK_category_id;
            }

            public void setFK_category_id(int FK_category_id) {
                this.FK_category_id = FK_category_id;
            }

            public String getSale_uom() {
                return sale_uom;
            }

            public void setSale_uom(String sale_uom) {
                this.sale_uom = sale_uom;
            }

            public String getSettlement_uom() {
                return settlement_uom;
            }

            public void setSettlement_uom(String settlement_uom) {
                this.settlement_uom = settlement_uom;
            }

            public int getIs_std() {
                return is_std;
            }

            public void setIs_std(int is_std) {
                this.is_std = is_std;
            }

            /**
             * This flag decides piece-only versus piece-plus-weight handling in getPrice_real_uom,
             * getQtyText, getReturnQtyText, getReturnAmount and the outer return total.
             */
            private int is_std;

            public String getSpec_box() {
                return spec_box;
            }

            public void setSpec_box(String spec_box) {
                this.spec_box = spec_box;
            }

            public int getStock_out_id() {
                return stock_out_id;
            }

            public void setStock_out_id(int stock_out_id) {
                this.stock_out_id = stock_out_id;
            }

            public String getStock_out_sn() {
                return stock_out_sn;
            }

            public void setStock_out_sn(String stock_out_sn) {
                this.stock_out_sn = stock_out_sn;
            }

            public int getReturn_qty_std() {
                return return_qty_std;
            }

            /**
             * 获取app返回整件数量
             */
            public int getApp_return_qty_std() {
                // Subtracts the admin-recorded pieces from the total returned pieces, e.g. 5 − 2 =
                // 3. The result is negative if the admin count exceeds the total.
                return return_qty_std - admin_return_qty_std;
            }

            public void setReturn_qty_std(int return_qty_std) {
                this.return_qty_std = return_qty_std;
            }

            public double getReturn_qty() {
                return return_qty;
            }

            public double getApp_return_qty() {
                // Uses the same split for weight as getApp_return_qty_std, computed with
                // MathUtils.subtractForDouble, e.g. return_qty 4.5 and admin_return_qty 1.5 give
                // 3.0.
                return MathUtils.subtractForDouble(return_qty, admin_return_qty);
            }

            public void setReturn_qty(double return_qty) {
                this.return_qty = return_qty;
            }

            public int getReturn_stock_qty_std() {
                return return_stock_qty_std;
            }

            public void setReturn_stock_qty_std(int return_stock_qty_std) {
                this.return_stock_qty_std = return_stock_qty_std;
            }

            public double getReturn_stock_qty() {
                return return_stock_qty;
            }

            public void setReturn_stock_qty(double return_stock_qty) {
                this.return_stock_qty = return_stock_qty;
            }

            public double getReturn_subtotal() {
                return return_subtotal;
            }

            public void setReturn_subtotal(double return_subtotal) {
                this.return_subtotal = return_subtotal;
            }

            public double getReturn_point() {
                return return_point;
            }

            public void setReturn_point(double return_point) {
                this.return_point = return_point;
            }

            public double getReturn_coupon_paid() {
                return return_coupon_paid;
            }

            public void setReturn_coupon_paid(double return_coupon_paid) {
                this.return_coupon_paid = return_coupon_paid;
            }

            public double getReturn_subtotal_real() {
                return return_subtotal_real;
            }

            public void setReturn_subtotal_real(double return_subtotal_real) {
                this.return_subtotal_real = return_subtotal_real;
            }

            public double getReturn_point_real() {
                return return_point_real;
            }

            public void setReturn_point_real(double return_point_real) {
                this.return_point_real = return_point_real;
            }

            public double getReturn_coupon_paid_real() {
                return return_coupon_paid_real;
            }

            public void setReturn_coupon_paid_real(double return_coupon_paid_real) {
                this.return_coupon_paid_real = return_coupon_paid_real;
            }

            /**
             * 获取发货数量
             */
            public String getQtyText() {
                String text = getStock_qty_std() + "件";
                // Non-standard items append the weight and settlement unit directly after the
                // piece count, e.g. "3件12.5斤". A standard item shows only "3件".
                if (is_std != 1) {
                    text += getStock_qty() + getSettlement_uom();
                }
                return text;
            }

            /**
             * 获取退货数量
             */
            public CharSequence getReturnQtyText() {
                // Builds "拒收" (rejected) plus the returned pieces, and appends the weight and unit
                // for non-standard items, as in getQtyText.
                String text = "拒收" + getReturn_qty_std() + "件";
                if (is_std != 1) {
                    text += getReturn_qty() + getSettlement_uom();
                }
                SpannableString spannableString = new SpannableString(text);
                // The colour depends only on the piece count. A non-standard item that returned
                // weight but zero pieces still takes the first colour. The span always covers the
                // whole text.
                if (getReturn_qty_std() <= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7db431")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f05050")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableString;
            }


            /**
             * Supplies the row layout used when this item is displayed through BaseHRecyclerItem.
             */
            @Override
            public int getResId() {
                return R.layout.item_delivery_details;
            }

            /**
             * Supplies the binding variable that receives this item in the layout.
             */
            @Override
            public int getBrId() {
                return BR.data;
            }

            public double getReturnAmount() {
                // Standard items multiply the real price by the returned pieces, e.g. 10 × 2 = 20.
                // Other items multiply it by the returned weight, e.g. 8 × 1.5 = 12, so price_real
                // is per piece or per settlement unit accordingly.
                return is_std == 1 ?
                        MathUtils.multiplyForDouble(getPrice_real(), getReturn_qty_std())
                        :
                        MathUtils.multiplyForDouble(getPrice_real(), getReturn_qty());
            }
        }


    }
}
