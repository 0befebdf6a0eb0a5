package com.calvevan.major.business.wake.bean;

/** One entry of the server's wake/popup configuration: which kind of entry (type) and how it shows (style). */
public class ConfigBean {
    private String type;
    private String style;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
