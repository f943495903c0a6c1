/*
 * Holds a single int, reject_qty_std, behind plain accessors; it reads 0 until set.
 */
package com.galnovio.manager.entity.bean;

public class StoreRejectQtyStdBean {

    private int reject_qty_std;

    public int getReject_qty_std() {
        return reject_qty_std;
    }

    public void setReject_qty_std(int reject_qty_std) {
        this.reject_qty_std = reject_qty_std;
    }
}
