package com.galnovio.manager.entity.bean;

/**
 * The answer to adding a customer address: the new address id, its customer id and the address.
 * StoreLogic also builds one whose address is "add_address" when the customer already exists.
 */
public class AddStoreResult {

    private String id;
    private String FK_customer_id;
    private String address;

    public String getId() {
        return id;
    }

    public String getFK_customer_id() {
        return FK_customer_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
