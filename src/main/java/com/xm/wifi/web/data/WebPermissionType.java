package com.xm.wifi.web.data;

/** A permission a web page asks for when it opens (passed in the page's Intent). */
public enum WebPermissionType {
    LOCATION
}
