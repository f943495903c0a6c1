/*
 * Holds the choice lists that StoreDetailInfoBean's text getters search: one List of InfoOptions
 * per coded field, each named the same as that field. Each list is only stored and returned
 * through plain accessors, and the setters keep the reference they are given. The detail bean
 * reads these lists again on every lookup, so replacing a list here changes what its next text
 * lookup finds.
 */
package com.galnovio.manager.entity.bean;

import java.util.List;

public class StoreDetailInfoOptionsBean {

    /**
     * Any of these lists may stay null when not supplied. The matching text getter then returns
     * its placeholder instead of searching.
     */
    private List<InfoOptions> type;
    private List<InfoOptions> owner_age;
    private List<InfoOptions> section;
    private List<InfoOptions> approval;
    private List<InfoOptions> area;
    private List<InfoOptions> chain;
    private List<InfoOptions> clear;
    private List<InfoOptions> daily_sales;
    private List<InfoOptions> product_count;
    private List<InfoOptions> main_goods;
    private List<InfoOptions> goods_display;
    private List<InfoOptions> stocking_channel;
    /**
     * Order within each list matters, because the lookups return the first entry whose value
     * matches.
     */
    private List<InfoOptions> attitude;

    public List<InfoOptions> getType() {
        return type;
    }

    public void setType(List<InfoOptions> type) {
        this.type = type;
    }

    public List<InfoOptions> getOwner_age() {
        return owner_age;
    }

    public void setOwner_age(List<InfoOptions> owner_age) {
        this.owner_age = owner_age;
    }

    public List<InfoOptions> getSection() {
        return section;
    }

    public void setSection(List<InfoOptions> section) {
        this.section = section;
    }

    public List<InfoOptions> getApproval() {
        return approval;
    }

    public void setApproval(List<InfoOptions> approval) {
        this.approval = approval;
    }

    public List<InfoOptions> getArea() {
        return area;
    }

    public void setArea(List<InfoOptions> area) {
        this.area = area;
    }

    public List<InfoOptions> getChain() {
        return chain;
    }

    public void setChain(List<InfoOptions> chain) {
        this.chain = chain;
    }

    public List<InfoOptions> getClear() {
        return clear;
    }

    public void setClear(List<InfoOptions> clear) {
        this.clear = clear;
    }

    public List<InfoOptions> getDaily_sales() {
        return daily_sales;
    }

    public void setDaily_sales(List<InfoOptions> daily_sales) {
        this.daily_sales = daily_sales;
    }

    public List<InfoOptions> getProduct_count() {
        return product_count;
    }

    public void setProduct_count(List<InfoOptions> product_count) {
        this.product_count = product_count;
    }

    public List<InfoOptions> getMain_goods() {
        return main_goods;
    }

    public void setMain_goods(List<InfoOptions> main_goods) {
        this.main_goods = main_goods;
    }

    public List<InfoOptions> getGoods_display() {
        return goods_display;
    }

    public void setGoods_display(List<InfoOptions> goods_display) {
        this.goods_display = goods_display;
    }

    public List<InfoOptions> getStocking_channel() {
        return stocking_channel;
    }

    public void setStocking_channel(List<InfoOptions> stocking_channel) {
        this.stocking_channel = stocking_channel;
    }

    public List<InfoOptions> getAttitude() {
        return attitude;
    }

    public void setAttitude(List<InfoOptions> attitude) {
        this.attitude = attitude;
    }

}
