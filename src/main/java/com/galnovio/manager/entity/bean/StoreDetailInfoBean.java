/*
 * Wraps one store's detail record for Android data binding, pairing thirteen coded fields with
 * bindable text getters that turn each code into a display name. Each text getter searches the
 * matching list in options for an entry whose value equals the field and returns that entry's
 * name. If nothing matches it returns the placeholder 请选择. The setters for those thirteen fields
 * call notifyPropertyChanged with the matching generated BR id, so a bound view re-reads the text
 * after a code changes. Options are read on every lookup and setOptions notifies nothing, so they
 * need to be in place before the view binds.
 */
package com.galnovio.manager.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.galnovio.manager.BR;

public class StoreDetailInfoBean extends BaseObservable {
    /**
     * The id, the two timestamps and the two customer ids have setters that notify nothing, since
     * no text getter depends on them.
     */
    private String id;
    private String created_at;
    private String updated_at;
    private String customer_address_id;       //地址ID
    private String customer_id;
    private String type;     //客户类型
    private String owner_age;   //年龄
    private String section;      //板块
    private String approval;       //进场
    private String area;    //区域渗透力
    private String chain;    //渠道优势
    private String clear;    //清货能力
    private String daily_sales;    // 日均销售资金
    private String product_count;    //目标门店经营品类资金
    private String main_goods;    //主打产品偏好
    private String goods_display;    //合作方式
    private String stocking_channel;    // 全国铺货通道
    private String attitude;    //对全国铺货态度
    /**
     * Lookup tables shared by all thirteen text getters. While this is null, every text getter
     * returns the placeholder.
     */
    private StoreDetailInfoOptionsBean options;

    /**
     * Scans options.getType() in order and returns the name of the first entry whose value equals
     * type, so duplicate values resolve to the earliest entry. With entries {value "1", name A}
     * and {value "2", name B}, type "2" skips the first entry and yields B. Type "3" or a null
     * type matches nothing and yields 请选择, as does a null or empty list.
     */
    @Bindable
    public String getTypeText() {
        if(options !=null && options.getType() !=null ){
            for (InfoOptions bean : options.getType()) {
                if(bean.getValue().equals(type)){
                    return bean.getName();
                }
            }
        }
        // Reached on null options, a null list, an empty list or no match; the other twelve text
        // getters fall through the same way.
        return "请选择";
    }
    @Bindable
    public String getOwnerAgeText() {
        if(options !=null && options.getOwner_age() !=null ){
            for (InfoOptions bean : options.getOwner_age()) {
                if(bean.getValue().equals(owner_age)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getSectionText() {
        if(options !=null && options.getSection() !=null ){
            for (InfoOptions bean : options.getSection()) {
                if(bean.getValue().equals(section)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }

    /**
     * Same first-match lookup against the approval list; a change to approval only reaches the
     * view because setApproval notifies BR.approvalText.
     */
    @Bindable
    public String getApprovalText() {
        if(options !=null && options.getApproval() !=null ){
            for (InfoOptions bean : options.getApproval()) {
                if(bean.getValue().equals(approval)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getAreaText() {
        if(options !=null && options.getArea() !=null ){
            for (InfoOptions bean : options.getArea()) {
                if(bean.getValue().equals(area)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getChainText() {
        if(options !=null && options.getChain() !=null ){
            for (InfoOptions bean : options.getChain()) {
                if(bean.getValue().equals(chain)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getClearText() {
        if(options !=null && options.getClear() !=null ){
            for (InfoOptions bean : options.getClear()) {
                if(bean.getValue().equals(clear)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    /**
     * The code is compared as a String against each option value, so a daily_sales of "1" and an
     * option value of "1.0" do not match.
     */
    @Bindable
    public String getDailySalesText() {
        if(options !=null && options.getDaily_sales() !=null ){
            for (InfoOptions bean : options.getDaily_sales()) {
                if(bean.getValue().equals(daily_sales)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }

    @Bindable
    public String getProductCountText() {
        if(options !=null && options.getProduct_count() !=null ){
            for (InfoOptions bean : options.getProduct_count()) {
                if(bean.getValue().equals(product_count)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getMainGoodsText() {
        if(options !=null && options.getMain_goods() !=null ){
            for (InfoOptions bean : options.getMain_goods()) {
                if(bean.getValue().equals(main_goods)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getGoodsDisplayText() {
        if(options !=null && options.getGoods_display() !=null ){
            for (InfoOptions bean : options.getGoods_display()) {
                if(bean.getValue().equals(goods_display)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getStockingChannelText() {
        if(options !=null && options.getStocking_channel() !=null ){
            for (InfoOptions bean : options.getStocking_channel()) {
                if(bean.getValue().equals(stocking_channel)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }
    @Bindable
    public String getAttitudeText() {
        if(options !=null && options.getAttitude() !=null ){
            for (InfoOptions bean : options.getAttitude()) {
                if(bean.getValue().equals(attitude)){
                    return bean.getName();
                }
            }
        }
        return "请选择";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Without this call the bound text would keep showing the old name. The id belongs to
        // getTypeText, not to the type field, because that is the property the layout binds.
        notifyPropertyChanged(BR.typeText);
    }

    public String getOwner_age() {
        return owner_age;
    }

    public void setOwner_age(String owner_age) {
        this.owner_age = owner_age;
        notifyPropertyChanged(BR.ownerAgeText);
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
        notifyPropertyChanged(BR.sectionText);
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
        notifyPropertyChanged(BR.approvalText);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.areaText);
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
        notifyPropertyChanged(BR.chainText);
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
        notifyPropertyChanged(BR.clearText);
    }

    public String getDaily_sales() {
        return daily_sales;
    }

    public void setDaily_sales(String daily_sales) {
        this.daily_sales = daily_sales;
        notifyPropertyChanged(BR.dailySalesText);
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
        notifyPropertyChanged(BR.productCountText);
    }

    public String getMain_goods() {
        return main_goods;
    }

    public void setMain_goods(String main_goods) {
        this.main_goods = main_goods;
        notifyPropertyChanged(BR.mainGoodsText);
    }

    public String getGoods_display() {
        return goods_display;
    }

    public void setGoods_display(String goods_display) {
        this.goods_display = goods_display;
        notifyPropertyChanged(BR.goodsDisplayText);
    }

    public String getStocking_channel() {
        return stocking_channel;
    }

    public void setStocking_channel(String stocking_channel) {
        this.stocking_channel = stocking_channel;
        notifyPropertyChanged(BR.stockingChannelText);
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
        notifyPropertyChanged(BR.attitudeText);
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public StoreDetailInfoOptionsBean getOptions() {
        return options;
    }

    public void setOptions(StoreDetailInfoOptionsBean options) {
        // Stores the reference only and fires no change event, so names already on screen are not
        // refreshed by this call alone; they update the next time one of the coded setters
        // notifies.
        this.options = options;
    }
}
