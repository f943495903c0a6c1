/*
 * Models a group of returned product lines under one group sn, and flattens several groups into a
 * single list for a recycler. getLineList stamps each line with the group's sn and marks only the
 * first line of the group to show it, so a flattened list shows a group header once per group.
 * getLinesBeanList calls it on every product in order, while getLines returns the lines without
 * stamping them.
 */
package com.galnovio.manager.entity.bean;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;

import java.util.LinkedList;
import java.util.List;

public class ReturnProduct {
    /**
     * sn
     */
    private String sn;
    /**
     * lines
     */
    private List<LinesBean> lines;


    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    /**
     * Changes the stored lines in place, so a later getLines call also sees the stamped values;
     * with null lines it returns null without stamping anything.
     */
    public List<LinesBean> getLineList() {
        if (lines != null)
            for (int i = 0; i < lines.size(); i++) {
                lines.get(i).setGroup_sn(sn);
                lines.get(i).setShowGroup_sn(i == 0);
            }
        return lines;
    }

    /**
     * Example: two products with two lines and one line give a three-line list in which indexes 0
     * and 2 show their group sn. The list and every product's lines must be non-null, since addAll
     * throws on a null collection.
     */
    public static List<LinesBean> getLinesBeanList(List<ReturnProduct> productList) {
        List<LinesBean> list = new LinkedList<LinesBean>();
        for (int i = 0; i < productList.size(); i++) {
            list.addAll(productList.get(i).getLineList());
        }
        return list;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    public static class LinesBean implements BaseHRecyclerItem {
        private int type;

        private String product_name;
        private double return_qty;
        private int return_qty_std;
        private String uom;
        private String return_price;
        private double return_amount;
        private String group_sn;
        private String sn;

        /**
         * Defaults to true, so lines that never pass through getLineList each show a group header.
         */
        private boolean showGroup_sn = true;

        public boolean isShowGroup_sn() {
            return showGroup_sn;
        }

        public void setShowGroup_sn(boolean showGroup_sn) {
            this.showGroup_sn = showGroup_sn;
        }

        public String getGroup_sn() {
            return group_sn;
        }

        public void setGroup_sn(String group_sn) {
            this.group_sn = group_sn;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public double getReturn_amount() {
            return return_amount;
        }

        /**
         * The amount is printed with Java's double formatting, so 5 appears as 5.0.
         */
        public String getReturn_amount_text() {
            return "合计" + return_amount + "元";
        }

        public void setReturn_amount(double return_amount) {
            this.return_amount = return_amount;
        }

        public String getUom() {
            return uom;
        }

        public void setUom(String uom) {
            this.uom = uom;
        }

        public String getReturn_price() {
            return return_price;
        }

        public void setReturn_price(String return_price) {
            this.return_price = return_price;
        }


        @Override
        public int getResId() {
            return R.layout.item_return_product;
        }

        /**
         * Binds this line to the layout variable named data, unlike the delivery rows, which use
         * item.
         */
        @Override
        public int getBrId() {
            return BR.data;
        }

    }
}
