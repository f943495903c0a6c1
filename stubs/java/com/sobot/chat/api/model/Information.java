/*
 * Stand-in for com.sobot.chat.api.model.Information (library not served here): who opens the
 * customer-service chat and with what custom info.
 */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.Map;

public class Information implements Serializable {
    private String appkey;
    private String uname;
    private Map<String, String> customInfo;
    /**
     * This stub only stores the flag and nothing reads it, unlike the Sobot SDK, where it decides
     * whether the satisfaction survey is shown.
     */
    private boolean showSatisfaction = true;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }
}
