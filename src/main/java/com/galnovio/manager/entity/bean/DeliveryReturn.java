/*
 * Describes one line of a delivery return: the sale order line, stock-out and sale order it
 * belongs to, plus the quantities, reason codes, responsible department and image entered for it.
 * The constructor takes only the three ids from a delivery detail line, and the other fields stay
 * 0 or null until set. Equality and hashing use just those three ids, so a set or map holds at
 * most one return per line, whatever its quantities.
 */
package com.galnovio.manager.entity.bean;

public class DeliveryReturn {
    private int sale_order_line_id;
    private double return_qty;
    private int return_qty_std;
    private int return_reason;
    private int return_reason_sub;
    private int responsible_department;
    private String image;
    private int stock_out_id;
    private int sale_order_id;


    /**
     * The three ids copied here are the ones equals and hashCode read, so changing them through
     * their setters after the object is stored in a hash collection breaks lookups.
     */
    public DeliveryReturn(DeliveryDetails.LinesBean.DataBean data) {
        this.sale_order_line_id = data.getSale_order_line_id();
        stock_out_id = data.getStock_out_id();
        sale_order_id = data.getSale_order_id();
    }

    public int getSale_order_line_id() {
        return sale_order_line_id;
    }

    public void setSale_order_line_id(int sale_order_line_id) {
        this.sale_order_line_id = sale_order_line_id;
    }

    public double getReturn_qty() {
        return return_qty;
    }

    public void setReturn_qty(double return_qty) {
        this.return_qty = return_qty;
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

    public int getResponsible_department() {
        return responsible_department;
    }

    public void setResponsible_department(int responsible_department) {
        this.responsible_department = responsible_department;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStock_out_id() {
        return stock_out_id;
    }

    public void setStock_out_id(int stock_out_id) {
        this.stock_out_id = stock_out_id;
    }

    public int getSale_order_id() {
        return sale_order_id;
    }

    public void setSale_order_id(int sale_order_id) {
        this.sale_order_id = sale_order_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryReturn that = (DeliveryReturn) o;

        return sale_order_line_id == that.sale_order_line_id && stock_out_id == that.stock_out_id && sale_order_id == that.sale_order_id;
    }

    @Override
    public int hashCode() {
        int result = sale_order_line_id;
        result = 31 * result + stock_out_id;
        result = 31 * result + sale_order_id;
        return result;
    }
}
