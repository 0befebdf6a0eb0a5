package com.calvevan.major.business.ab.floatwindow;

import com.alibaba.fastjson.JSON;

/** The float-window A/B test: the user's group and how many times the guide is shown. Stored as JSON. */
public class FloatWindowABBean {
    private String group;
    private int times;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /** The bean of a stored JSON text; null when there is none or it cannot be read. */
    public static FloatWindowABBean parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, FloatWindowABBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
