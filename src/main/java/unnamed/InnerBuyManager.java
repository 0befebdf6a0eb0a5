/*
 * Implements FunctionInnerBuy as a client for a commodity-ordering server: it resolves the current
 * global user, binds a phone number, lists commodities and orders, places orders, and hands
 * decrypted payment payloads to the WeChat or Alipay service. The user id, phone and login time
 * live both in fields and in an MMKV store. The constructor loads them, and the user lookup and
 * order responses write them back together with a signature built from device and session data,
 * which getGlobalUser compares to drop a stale cache. Each server call goes through JsonRequestApi
 * with a Volley success listener and error listener, and results reach the caller only through the
 * supplied callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {

    /**
     * Name of the MMKV store that clearCache wipes and saveUserId writes to.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode("");
    /**
     * Key under which saveUserId stores the numeric user id in the KEY_PRIMARY store.
     */
    public static final String KEY_USER_ID = StringDecoder.decode("");
    public static final String KEY_PHONE = StringDecoder.decode("");
    public static final String KEY_ORDER_ID = StringDecoder.decode("");
    /**
     * Key under which saveUserId stores the signature from buildSignature.
     */
    public static final String KEY_TOKEN = StringDecoder.decode("");

    /**
     * String user id set through setUserId and sent with order-history, order and subscription
     * requests; it is separate from cachedUserId, and nothing in this class derives one from the
     * other.
     */
    public String userId;
    public Application application;
    /**
     * Client for every server request made here; each send method takes a Volley success listener
     * and a Volley error listener.
     */
    public JsonRequestApi apiClient;
    /**
     * Numeric user id loaded from MMKV or returned by the server; a value above zero lets
     * getGlobalUser answer from memory without a request.
     */
    public long cachedUserId;
    /**
     * Time in epoch milliseconds of the last successful user lookup, or 0 when none is stored;
     * getGlobalUser passes it to PrefsHelper.isExpired.
     */
    public long loginTime;
    /**
     * Bound phone number; a non-empty value makes bindPhoneToGlobalUser answer locally instead of
     * calling the server.
     */
    public String phone;
    /**
     * Signature read from MMKV in the constructor and not reassigned afterwards, so getGlobalUser
     * compares the live signature with the value loaded at construction even after later writes to
     * MMKV.
     */
    public String cachedSignature;

    //region 初始化 — 构造器，注入 Application 上下文并读取 MMKV 缓存的用户数据

    public InnerBuyManager(Application application) {
        // Stores the context because getApplication and buildSignature read it later, and the
        // WeChat payment path passes it to the pay call.
        this.application = application;
        apiClient = new JsonRequestApi(application);
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(""));
        // MMKV returns the given default of 0 when no id is stored, so a fresh install starts with
        // no cached user.
        cachedUserId = mmkv.decodeLong(StringDecoder.decode(""), 0L);
        loginTime = mmkv.decodeLong(StringDecoder.decode(""));
        phone = mmkv.decodeString(StringDecoder.decode(""), "");
        // MMKV decodeString without a default gives null when the key is absent; the
        // TextUtils.isEmpty check in getGlobalUser treats null the same as empty.
        cachedSignature = mmkv.decodeString(StringDecoder.decode(""));
    }
    //endregion

    //region 公共接口 — 实现 FunctionInnerBuy：获取用户/商品列表/下单/支付宝支付/微信支付/绑定手机

    @Override
    public void getGlobalUser(final GenericResultCallback<GlobalUser> resultCallback) {
        long startTime = System.currentTimeMillis();
        // A stored signature that differs from the one built now means the device data, user token
        // or host config changed since the cache was written. The whole store is then cleared and
        // the in-memory copies are reset, so the lookup below falls through to a server request.
        if (!TextUtils.isEmpty(cachedSignature)) {
            final String currentSignature = buildSignature();
            if (!currentSignature.equals(cachedSignature)) {
                clearCache();
                cachedUserId = 0L;
                phone = "";
                loginTime = 0L;
            }
        }
        // A positive cached id is returned at once without a network call; the callback runs
        // synchronously on the caller's thread here.
        if (cachedUserId > 0L) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(cachedUserId);
            globalUser.setPhone(phone);
            resultCallback.onSuccess(globalUser);
        } else if (loginTime > 0L && PrefsHelper.isExpired(System.currentTimeMillis(), loginTime)) {
            GlobalUser emptyUser = new GlobalUser();
            emptyUser.setUserId(cachedUserId);
            emptyUser.setPhone(phone);
            resultCallback.onSuccess(emptyUser);
        } else {
            // Otherwise the user is fetched from the server; both the success and the error
            // listener reply through onSuccess, so this method never calls an error callback.
            apiClient.sendEmpty(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    handleResponse(response);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1722851385252L) {
                        System.out.println(cost + "");
                    }
                }

                public void handleResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    // The local phone shadows the field; the field is written only through
                    // timedSetPhone below.
                    String phone = response.optString(StringDecoder.decode(""));
                    long userId = response.optLong(StringDecoder.decode(""));
                    // A response phone equal to this one decoded marker value is normalised to an
                    // empty string, so callers and the cache see an empty phone rather than that
                    // marker.
                    phone = StringDecoder.decode("").equals(phone) ? "" : phone;
                    GlobalUser globalUser = new GlobalUser();
                    globalUser.setUserId(userId);
                    globalUser.setPhone(phone);
                    // The fields are updated before the MMKV writes so that the login time
                    // persisted below is the value just set. The signature is rebuilt at this
                    // point so that the next comparison in getGlobalUser matches unless the device
                    // or session data change.
                    InnerBuyManager.timedSetUserId(InnerBuyManager.this, userId);
                    InnerBuyManager.timedSetPhone(InnerBuyManager.this, phone);
                    InnerBuyManager.timedSetLoginTime(InnerBuyManager.this, System.currentTimeMillis());
                    MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(""));
                    mmkv.encode(StringDecoder.decode(""), userId);
                    mmkv.encode(StringDecoder.decode(""), phone);
                    mmkv.encode(StringDecoder.decode(""), InnerBuyManager.getLoginTime(InnerBuyManager.this));
                    mmkv.encode(StringDecoder.decode(""), InnerBuyManager.timedBuildSignature(InnerBuyManager.this));
                    resultCallback.onSuccess(globalUser);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1722851385252L) {
                        System.out.println(cost + "");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed lookup yields a user with id 0 and an empty phone and writes
                    // nothing to the cache, so the next call tries the server again.
                    long startTime = System.currentTimeMillis();
                    GlobalUser emptyUser = new GlobalUser();
                    emptyUser.setUserId(0L);
                    emptyUser.setPhone("");
                    resultCallback.onSuccess(emptyUser);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1722851385252L) {
                        System.out.println(cost + "");
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the string id last given to setUserId, or null if setUserId has not been called; it
     * does not read cachedUserId.
     */
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Requests the order history for the string userId. A response without the expected array is
     * reported as error -1, and transport failures are converted by ApiError.fromError.
     */
    public void queryOrderHistoryList(final GenericResultCallback<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.sendKey(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                JSONArray resultArray = response.optJSONArray(StringDecoder.decode(""));
                if (resultArray != null) {
                    resultCallback.onSuccess(resultArray);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Binds a phone to the user. An empty phone fails with code -1, and only this check tolerates
     * a null errorCallback. If a phone is already bound, the request succeeds locally when the
     * numbers match and fails with code 2 when they differ, with no server call. Otherwise the
     * server's result code decides: 1 stores the phone in memory and MMKV, 2 and 3 become errors
     * with those codes, anything else becomes code 0, and transport failures become code 500
     * carrying the Volley message.
     */
    @Override
    public void bindPhoneToGlobalUser(final String phone, final GenericResultCallback<String> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(phone)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851385253L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                resultCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851385253L) {
                System.out.println(cost + "");
            }
            return;
        }
        apiClient.sendSingleParam(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385252L) {
                    System.out.println(cost + "");
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                int code = response.optInt(StringDecoder.decode(""));
                switch (code) {
                    case 1:
                        InnerBuyManager.timedSetPhone(InnerBuyManager.this, phone);
                        // Only the phone key is written here; the signature and login time stored
                        // by getGlobalUser are left as they were.
                        MmkvStore.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), phone);
                        resultCallback.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                        break;
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385252L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(new ApiError(500, error.getMessage()));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385252L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Places an order and starts payment. Only paymentType 0, 1 and 2 are accepted, and anything
     * else fails with -1 before any request.
     */
    @Override
    public void orderWithCommodity(final Activity activity, final int paymentType, OrderConfig orderConfig, final GenericResultCallback<OrderResult> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        if (paymentType != 0 && paymentType != 1 && paymentType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851385253L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Type 0 is mapped to 1, so 0 and 1 both take the WeChat branch. For example, paymentType
        // 0 sends 1 to the server and calls IWeChatService.pay, while 2 is sent unchanged and
        // calls IAliSdkService.pay.
        final int paymentType2 = paymentType == 0 ? 1 : paymentType;
        apiClient.sendFourParams(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(), paymentType2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleOrderResponse(response);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }

            public void handleOrderResponse(JSONObject orderJson) {
                long startTime = System.currentTimeMillis();
                if (orderJson == null) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1722851385251L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
                final String orderId = orderJson.optString(StringDecoder.decode(""));
                String encryptedToken = orderJson.optString(StringDecoder.decode(""));
                long responseUserId = orderJson.optLong(StringDecoder.decode(""));
                // The id from the response is cached and persisted, with a fresh signature, before
                // decryption, so it is kept even if decryption or payment fails.
                InnerBuyManager.timedSaveUserId(InnerBuyManager.this, responseUserId);
                try {
                    // The server sends the payment payload AES-encrypted; a decryption failure, or
                    // any exception thrown by the pay call itself, lands in the catch below as
                    // error -1.
                    String decryptedToken = AESUtils.decrypt(encryptedToken);
                    if (paymentType2 == 1) {
                        // The WeChat path receives the application context, while the Alipay path
                        // below receives the calling activity.
                        ServiceLocator2.getService(IWeChatService.class).pay(InnerBuyManager.getApplication(InnerBuyManager.this), decryptedToken, new PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                long startTime = System.currentTimeMillis();
                                // On success the order is logged, the caller gets an OrderResult
                                // holding only the order id, and the event is tracked with code
                                // 200 and an empty message.
                                AdStatsLogger.logAppend(orderId);
                                OrderResult result = new OrderResult();
                                result.setOrderId(orderId);
                                resultCallback.onSuccess(result);
                                InnerBuyManager.timedTrackOrder(InnerBuyManager.this, orderId, paymentType2, 200, "");
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1722851385250L) {
                                    System.out.println(cost + "ms)");
                                }
                            }

                            @Override
                            public void onPayFailure(int errorCode, String errorMessage) {
                                long startTime = System.currentTimeMillis();
                                // On failure the SDK's own code and message are passed to the
                                // caller unchanged and are also tracked.
                                AdStatsLogger.buildCodeMessage(errorCode, errorMessage);
                                errorCallback.onError(new ApiError(errorCode, errorMessage));
                                InnerBuyManager.timedTrackOrder(InnerBuyManager.this, orderId, paymentType2, errorCode, errorMessage);
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1722851385250L) {
                                    System.out.println(cost + "ms)");
                                }
                            }
                        });
                    } else if (paymentType2 == 2) {
                        ServiceLocator2.getService(IAliSdkService.class).pay(activity, decryptedToken, orderId, new AliPayListener() {
                            @Override
                            public void onPaySuccess() {
                                long startTime = System.currentTimeMillis();
                                AdStatsLogger.logAppend(orderId);
                                OrderResult result = new OrderResult();
                                result.setOrderId(orderId);
                                resultCallback.onSuccess(result);
                                InnerBuyManager.timedTrackOrder(InnerBuyManager.this, orderId, paymentType2, 200, "");
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1722851385251L) {
                                    System.out.println(cost + "ms)");
                                }
                            }

                            @Override
                            public void onPayFailure(int errorCode, String errorMessage) {
                                long startTime = System.currentTimeMillis();
                                AdStatsLogger.buildCodeMessage(errorCode, errorMessage);
                                errorCallback.onError(new ApiError(errorCode, errorMessage));
                                InnerBuyManager.timedTrackOrder(InnerBuyManager.this, orderId, paymentType2, errorCode, errorMessage);
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1722851385251L) {
                                    System.out.println(cost + "ms)");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Convenience overload that pays through the WeChat branch (type 1) from whichever activity
     * ActivityUtils reports as on top.
     */
    @Override
    public void orderWithCommodity(OrderConfig orderConfig, final GenericResultCallback<OrderResult> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, orderConfig, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Starts an Alipay subscription for one commodity. The package check below fails with -1
     * before any request is made. The server is sent the string userId, the commodity id and the
     * fixed payment type 2.
     */
    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, final GenericResultCallback<OrderResult> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // 校验是否安装了指定支付的 app
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1722851385253L) {
                System.out.println(cost + "");
            }
            return;
        }
        apiClient.sendThreeParams(userId, orderConfig.getCommodityID(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (response == null) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1722851385251L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
                // As in orderWithCommodity, the returned user id is persisted before the encrypted
                // subscription info is decrypted.
                String encryptedInfo = response.optString(StringDecoder.decode(""));
                String orderId = response.optString(StringDecoder.decode(""));
                long userId = response.optLong(StringDecoder.decode(""));
                InnerBuyManager.timedSaveUserId(InnerBuyManager.this, userId);
                try {
                    String aliSubscribeInfo = AESUtils.decrypt(encryptedInfo);
                    // Success is reported as soon as subscribe returns, with the server's order
                    // id; this method does not wait for the subscription's outcome.
                    ServiceLocator2.getService(IAliSdkService.class).subscribe(AppBootstrap.getApplication(), aliSubscribeInfo);
                    OrderResult orderResult = new OrderResult();
                    orderResult.setOrderId(orderId);
                    resultCallback.onSuccess(orderResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Delegates with a null channel parameter, so both overloads share one request path.
     */
    @Override
    public void queryCommodityList(final GenericResultCallback<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        queryCommodityList(null, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Fetches the commodity list, optionally for channelParam. A response without the expected
     * array fails with -1, and transport errors go through ApiError.fromError.
     */
    @Override
    public void queryCommodityList(String channelParam, final GenericResultCallback<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.sendOptionalKey(channelParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                JSONArray resultArray = response.optJSONArray(StringDecoder.decode(""));
                if (resultArray != null) {
                    resultCallback.onSuccess(resultArray);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385253L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Fetches the status of one order and maps the whole response JSON onto OrderStatus with
     * fastjson.
     */
    @Override
    public void queryOrderStatus(String orderId, final GenericResultCallback<OrderStatus> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.sendOptionalParam(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // The JSONObject is turned back into text so that fastjson can bind it by field
                // name; a null parse result is reported as error -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    resultCallback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1722851385251L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sets only the string id used by the order and history requests; it leaves cachedUserId and
     * the MMKV cache unchanged.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    //endregion

    //region 内部逻辑 — buildSignature、clearCache、trackOrder、saveUserId、timed* 等方法

    public final String buildSignature() {
        // Concatenates one field of the device info JSON, the user token from AppBootstrap and the
        // host config string. A change in any of the three yields a different signature, and
        // getGlobalUser then treats the cached user as stale.
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(application);
        String animeId = deviceInfo.optString(StringDecoder.decode(""));
        String result = animeId + AppBootstrap.getUserToken() + AppBootstrap.getHostConfig().asString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Removes every key in the KEY_PRIMARY store; in-memory fields are not touched, so callers
     * reset them themselves as getGlobalUser does.
     */
    public final void clearCache() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.getMmkv(KEY_PRIMARY);
        mmkv.clearAll();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends one analytics event describing a payment outcome. If a put throws JSONException the
     * trace is printed and the event is still sent with whatever fields were already added.
     */
    public final void trackOrder(String orderId, int paymentType, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        JSONObject trackData = new JSONObject();
        try {
            trackData.put(StringDecoder.decode(""), orderId);
            trackData.put(StringDecoder.decode(""), paymentType);
            trackData.put(StringDecoder.decode(""), errorCode);
            trackData.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator2.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), trackData);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Updates the in-memory id and persists it together with a freshly built signature so that the
     * cache stays consistent with the current device and session. The phone and login time are
     * left as they were.
     */
    public final void saveUserId(long userId) {
        long startTime = System.currentTimeMillis();
        cachedUserId = userId;
        MMKV mmkv = MmkvStore.getMmkv(KEY_PRIMARY);
        mmkv.encode(KEY_USER_ID, userId);
        String signature = buildSignature();
        mmkv.encode(KEY_TOKEN, signature);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Static entry point the anonymous listeners use to reach saveUserId on the enclosing
     * instance.
     */
    public static void timedSaveUserId(InnerBuyManager instance, long userId) {
        long startTime = System.currentTimeMillis();
        instance.saveUserId(userId);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sets the phone field without persisting it and returns the value that was passed in.
     */
    public static String timedSetPhone(InnerBuyManager instance, String phone) {
        long startTime = System.currentTimeMillis();
        instance.phone = phone;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return phone;
    }

    /**
     * Static entry point the payment callbacks use to call trackOrder.
     */
    public static void timedTrackOrder(InnerBuyManager instance, String orderId, int paymentType, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        instance.trackOrder(orderId, paymentType, errorCode, errorMessage);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the same signature as buildSignature; getGlobalUser uses it to persist the signature
     * after a lookup.
     */
    public static String timedBuildSignature(InnerBuyManager instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.buildSignature();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Reads loginTime so that the lookup listener can persist the value it has just set.
     */
    public static long getLoginTime(InnerBuyManager instance) {
        long startTime = System.currentTimeMillis();
        long result = instance.loginTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Sets only the in-memory id, with no MMKV write and no signature update, and returns its
     * argument; the lookup listener does the persisting itself.
     */
    public static long timedSetUserId(InnerBuyManager instance, long userId) {
        long startTime = System.currentTimeMillis();
        instance.cachedUserId = userId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return userId;
    }

    /**
     * Sets the in-memory login time and returns its argument; persistence is done by the caller.
     */
    public static long timedSetLoginTime(InnerBuyManager instance, long loginTime) {
        long startTime = System.currentTimeMillis();
        instance.loginTime = loginTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return loginTime;
    }

    /**
     * Gives the WeChat payment callback the application context held by the enclosing instance.
     */
    public static Application getApplication(InnerBuyManager instance) {
        long startTime = System.currentTimeMillis();
        Application application = instance.application;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1722851385253L) {
            System.out.println(cost + "");
        }
        return application;
    }

    //endregion

}
