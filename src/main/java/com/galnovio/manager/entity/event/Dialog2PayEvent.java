package com.galnovio.manager.entity.event;

/**
 * Asks the screen that opened the scanner to show the manual code entry instead. The code is the
 * "request" value the scanner was started with, so only that screen reacts.
 */
public class Dialog2PayEvent {
    private String code;

    public Dialog2PayEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
