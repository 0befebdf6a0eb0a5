/*
 * Web page activity registered with ARouter under a route path. After the base web setup and
 * setupViews, it reads an optional serializable extra from its launch intent and, when that extra
 * equals the location permission type, asks PermissionHelper for the location permission.
 */
package com.xm.wifi.web.component;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyridor.yun.major.adcore.web.XYWebActivity;
import com.xm.wifi.permission.PermissionHelper;
import com.xm.wifi.web.data.WebPermissionType;

import unnamed.StringDecoder;

@Route(path = "/wifi/CommonWebViewActivity")
public class ClientCommonWebActivity extends XYWebActivity {

    /**
     * 扩展参数
     * 申请权限
     */
    public static final String PERMISSION_TYPE_EXTRA = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the permission check, so any permission request comes after the
        // page has been created.
        setupViews();
        //判断是否申请位置权限
        checkLocationPermission();
    }

    /**
     * 扩展参数为位置权限时，弹出地理位置权限
     */
    public final void checkLocationPermission() {
        // A missing extra yields null, which fails the comparison below, so no permission is
        // requested; an extra of some other Serializable type would throw ClassCastException at
        // this cast.
        WebPermissionType permissionTypeTag = (WebPermissionType) getIntent().getSerializableExtra(PERMISSION_TYPE_EXTRA);
        if (permissionTypeTag == WebPermissionType.LOCATION) {
            //请求定位权限
            PermissionHelper.requestPermission(null, PermissionHelper.Permission.LOCATION);
        }
    }

    public final void setupViews() {

    }
}
