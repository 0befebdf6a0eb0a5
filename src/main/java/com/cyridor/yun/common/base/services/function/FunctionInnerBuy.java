package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.GenericResultCallback;
import unnamed.GlobalUser;
import unnamed.OrderConfig;
import unnamed.OrderResult;
import unnamed.OrderStatus;

/** In-app purchase: the user, the commodities, ordering and paying (WeChat / Alipay), the order's state. */
public interface FunctionInnerBuy {
    void getGlobalUser(GenericResultCallback<GlobalUser> resultCallback);

    void bindPhoneToGlobalUser(String phone, GenericResultCallback<String> resultCallback, ErrorCallback errorCallback);

    void orderWithCommodity(Activity activity, int paymentType, OrderConfig orderConfig,
                            GenericResultCallback<OrderResult> resultCallback, ErrorCallback errorCallback);

    void orderWithCommodity(OrderConfig orderConfig, GenericResultCallback<OrderResult> resultCallback,
                            ErrorCallback errorCallback);

    void subscribeCommodityByAlipay(OrderConfig orderConfig, GenericResultCallback<OrderResult> resultCallback,
                                    ErrorCallback errorCallback);

    void queryCommodityList(GenericResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    void queryCommodityList(String channelParam, GenericResultCallback<JSONArray> resultCallback,
                            ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, GenericResultCallback<OrderStatus> resultCallback, ErrorCallback errorCallback);

    void setUserId(String userId);
}
