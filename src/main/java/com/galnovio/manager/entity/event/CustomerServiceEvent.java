package com.galnovio.manager.entity.event;

/**
 * Unread customer-service messages: num is the count, content the latest text.
 */
public class CustomerServiceEvent {
    private int num;
    private String content;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
