/*
 * Holds one nearby store's identity, coordinates, and its order, visit, return and compensation
 * figures, along with its list of past visits. Every figure stays a string, and the *Text getters
 * wrap the figures in display labels, with orZero turning a missing or empty figure into 0. Parcel
 * support is written by hand: writeToParcel and the Parcel constructor list the fifteen strings in
 * the same order and then the visit list. HistoryVisitBean follows the same rule for its three
 * strings.
 */
package com.galnovio.manager.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边门店详情 (get-near-store-detail): the store with its sales figures and visit history. It is
 * parcelled whole to VisitInfoActivity. Figures are strings as the server sends them; the *Text
 * getters build the panel's labels from them.
 */
public class RoundStoreInfoBean implements Parcelable {
    private String customer_address_id;
    private String FK_customer_id;
    private String address;
    private String store_name;
    private String receiver;
    private String mobile;
    /**
     * Coordinates are kept as strings, as received; nothing in this class parses them.
     */
    private String lat;
    private String lng;
    private String sale_count;          // 近30天下单次数
    private String visit_count;         // 拜访次数
    private String near_visit_time;     // 最近拜访时间
    private String compensate_ratio;    // 赔付率(%)
    private String compensate_qty_std;  // 赔付数量
    private String return_ratio;        // 退货率(%)
    private String return_qty_std;      // 退货数量
    /**
     * May be null, for example after the no-arg constructor; writeTypedList and
     * createTypedArrayList carry a null list across a parcel as null.
     */
    private List<HistoryVisitBean> history_visit;

    /**
     * Leaves every field null; the *Text getters still return labels because orZero and the time
     * check cover null.
     */
    public RoundStoreInfoBean() {
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getFK_customer_id() {
        return FK_customer_id;
    }

    public void setFK_customer_id(String FK_customer_id) {
        this.FK_customer_id = FK_customer_id;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCompensate_ratio() {
        return compensate_ratio;
    }

    public String getCompensate_qty_std() {
        return compensate_qty_std;
    }

    public String getReturn_ratio() {
        return return_ratio;
    }

    public String getReturn_qty_std() {
        return return_qty_std;
    }

    public List<HistoryVisitBean> getHistory_visit() {
        return history_visit;
    }

    public void setHistory_visit(List<HistoryVisitBean> history_visit) {
        this.history_visit = history_visit;
    }

    /**
     * Example: a sale_count of "12" gives 近30天下单 12 次, and a null or empty count gives 0 in its
     * place.
     */
    public String getSaleCountText() {
        return "近30天下单 " + orZero(sale_count) + " 次";
    }

    public String getVisitHistoryText() {
        return "拜访 " + orZero(visit_count) + " 次";
    }

    public String getNearVisitTimeText() {
        // Unlike the counts, a missing or empty time is shown as 无 rather than 0.
        return "最近拜访 " + (near_visit_time == null || near_visit_time.isEmpty() ? "无" : near_visit_time);
    }

    /**
     * Example: a return_qty_std of "3" with a null return_ratio gives 退货 3 件 / 0%; the ratio is
     * appended as sent, with no rounding.
     */
    public String getReturnStdText() {
        return "退货 " + orZero(return_qty_std) + " 件 / " + orZero(return_ratio) + "%";
    }

    /**
     * Built the same way as the return label from the two compensation figures, so "1" and "0.8"
     * give 赔付 1 件 / 0.8%.
     */
    public String getCompensateText() {
        return "赔付 " + orZero(compensate_qty_std) + " 件 / " + orZero(compensate_ratio) + "%";
    }

    /**
     * Only null and "" are replaced; a string of spaces is not empty and passes through unchanged.
     */
    private static String orZero(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }

    /**
     * 拜访记录
     */
    public static class HistoryVisitBean implements Parcelable {
        private String staff_name;
        private String visit_time;
        private String memo;

        public HistoryVisitBean() {
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Reads in the order writeToParcel writes: staff_name, visit_time, memo. Changing the
         * order on one side only would put values into the wrong fields.
         */
        protected HistoryVisitBean(Parcel in) {
            staff_name = in.readString();
            visit_time = in.readString();
            memo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(staff_name);
            dest.writeString(visit_time);
            dest.writeString(memo);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and no file descriptors.
            return 0;
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList to rebuild each visit.
         */
        public static final Creator<HistoryVisitBean> CREATOR = new Creator<HistoryVisitBean>() {
            @Override
            public HistoryVisitBean createFromParcel(Parcel in) {
                return new HistoryVisitBean(in);
            }

            @Override
            public HistoryVisitBean[] newArray(int size) {
                return new HistoryVisitBean[size];
            }
        };
    }

    /**
     * Mirrors writeToParcel field for field. A field added on one side and not at the same
     * position on the other shifts every later string into the wrong field.
     */
    protected RoundStoreInfoBean(Parcel in) {
        customer_address_id = in.readString();
        FK_customer_id = in.readString();
        address = in.readString();
        store_name = in.readString();
        receiver = in.readString();
        mobile = in.readString();
        lat = in.readString();
        lng = in.readString();
        sale_count = in.readString();
        visit_count = in.readString();
        near_visit_time = in.readString();
        compensate_ratio = in.readString();
        compensate_qty_std = in.readString();
        return_ratio = in.readString();
        return_qty_std = in.readString();
        // Comes last because writeToParcel writes the list after all fifteen strings.
        history_visit = in.createTypedArrayList(HistoryVisitBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_address_id);
        dest.writeString(FK_customer_id);
        dest.writeString(address);
        dest.writeString(store_name);
        dest.writeString(receiver);
        dest.writeString(mobile);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(sale_count);
        dest.writeString(visit_count);
        dest.writeString(near_visit_time);
        dest.writeString(compensate_ratio);
        dest.writeString(compensate_qty_std);
        dest.writeString(return_ratio);
        dest.writeString(return_qty_std);
        // Each visit is written through HistoryVisitBean.writeToParcel, so the list's element
        // layout follows that class's order.
        dest.writeTypedList(history_visit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild the bean on the receiving side, and newArray serves typed
     * arrays of it.
     */
    public static final Creator<RoundStoreInfoBean> CREATOR = new Creator<RoundStoreInfoBean>() {
        @Override
        public RoundStoreInfoBean createFromParcel(Parcel in) {
            return new RoundStoreInfoBean(in);
        }

        @Override
        public RoundStoreInfoBean[] newArray(int size) {
            return new RoundStoreInfoBean[size];
        }
    };
}
