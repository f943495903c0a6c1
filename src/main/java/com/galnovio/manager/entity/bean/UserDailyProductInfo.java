/*
 * Holds one product row with barcode, name, quantities and price as mutable fields, plus a total
 * derived on each call. Here sale_qty is a String, unlike the double in the order line bean, while
 * sale_qty_std stays an int. getTotal reads only sale_qty_std and sale_price, through
 * MathUtils.multiplyForDouble.
 */
package com.galnovio.manager.entity.bean;

import com.galnovio.manager.utils.MathUtils;

public class UserDailyProductInfo {
    private String spec_box;

    public String getSpec_box() {
        return spec_box;
    }

    public void setSpec_box(String spec_box) {
        this.spec_box = spec_box;
    }


    /**
     * Recomputed on every call from the current sale_qty_std and sale_price, so it never reflects
     * the amount field or the string sale_qty.
     */
    public double getTotal() {
        return MathUtils.multiplyForDouble(sale_qty_std, sale_price);
    }


    private int is_std;
    private String product_barcode;
    private double amount;
    private String sale_qty;
    private int sale_qty_std;
    private String sn;
    private String product_name;
    private double sale_price;

    public int getIs_std() {
        return is_std;
    }

    public void setIs_std(int is_std) {
        this.is_std = is_std;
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

    public String getSale_qty() {
        return sale_qty;
    }

    public void setSale_qty(String sale_qty) {
        this.sale_qty = sale_qty;
    }

    public int getSale_qty_std() {
        return sale_qty_std;
    }

    public void setSale_qty_std(int sale_qty_std) {
        this.sale_qty_std = sale_qty_std;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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
}
