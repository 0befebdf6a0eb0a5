/*
 * Routes action messages, each a JSON object with an action name and an optional args object, to
 * the app's screens, events, preferences and analytics. The single entry point, handleAction,
 * reads the action, picks the first matching branch of a long if/else chain and runs that branch's
 * work. Branches open screens via ARouter or an explicit Intent, submit event objects to the
 * shared AdControllerHolder controller, or write to PrefsStore and PreferenceStore. Results meant
 * for the calling page go back through AppBootstrap.postEvent. Every failure inside a branch is
 * caught and printed, so a caller never sees an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class JsActionRouter {

    /**
     * Decoded once when the class is initialised, unlike the keys inside handleAction, which are
     * decoded again on every call.
     */
    public static final String actionKey = StringDecoder.decode("");

    /**
     * Runs at most one branch per call; an action that matches no branch, or matches one of the
     * branches marked 不处理, does nothing. Most branches read args without a null check, so a
     * message with no args object throws a NullPointerException there, which the outer catch
     * absorbs.
     */
    public static void handleAction(Context context, JSONObject jsonObject) {
        try {
            // optString returns an empty string when the key is missing, so a message with no
            // action returns early with no side effects.
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }
            String LOG_TAG = StringDecoder.decode("") + action;
            // optJSONObject gives null when the key is absent or is not an object; only some
            // branches test for that.
            JSONObject args = jsonObject.optJSONObject(StringDecoder.decode(""));

            if (action.equals(StringDecoder.decode(""))) {
                String route = args.optString(StringDecoder.decode(""), "");
                // Empty or missing routes are still passed on; openRoute turns them into an empty
                // string rather than skipping navigation.
                openRoute(context, route);
            } else if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && args != null) {
                int showMode = args.optInt(StringDecoder.decode(""));
                Intent intentWeb = new Intent();
                intentWeb.putExtra(StringDecoder.decode(""), showMode);
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                String link = args.optString(StringDecoder.decode(""));
                intentWeb.putExtra(StringDecoder.decode(""), link);
                // The optBoolean defaults differ per extra: here and on the last two boolean
                // extras a missing key means true, and elsewhere a missing key means false.
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), true));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), false));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optString(StringDecoder.decode("")));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), true));
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode(""), true));
                String slot = args.optString(StringDecoder.decode(""));
                String adCode = args.optString(StringDecoder.decode(""));
                intentWeb.putExtra(StringDecoder.decode(""), slot);
                intentWeb.putExtra(StringDecoder.decode(""), adCode);

                XYAdPath adPath = new XYAdPath(slot, adCode);
                // The link and the slot/adCode pair are resolved together, and the result goes
                // into the intent as one more extra.
                String userIdV = AdPathResolver.resolve(link, adPath);
                intentWeb.putExtra(StringDecoder.decode(""), userIdV);

                //统一添加Intent.FLAG_ACTIVITY_NEW_TASK
                intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Called with no default, so a missing key gives false.
                intentWeb.putExtra(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode("")));

                // Both PushRouter helpers receive the intent before setClass and startActivity, so
                // anything they set is in place when the web activity starts.
                PushRouter.attachJsonExtra(intentWeb, args);
                PushRouter.attachStringExtras(intentWeb, StringDecoder.decode(""), link);

                // setClass makes the intent explicit; it is set last and does not affect the
                // extras already added.
                intentWeb.setClass(context, FakeCommonWebActivity.class);
                context.startActivity(intentWeb);
            } else if (action.equals(StringDecoder.decode(""))) {
                // navigation() with no context argument lets ARouter use its own context, so the
                // context parameter is not needed here.
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing int key gives 0, so the event is submitted even without that value.
                AdControllerHolder.getController().submit(new IndexEvent(args.optInt(StringDecoder.decode(""))));
            } else if (action.equals(StringDecoder.decode("")) && args != null) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), args.optInt(StringDecoder.decode("")))
                        .withBoolean(StringDecoder.decode(""), args.optBoolean(StringDecoder.decode("")))
                        .withString(StringDecoder.decode(""), args.optString(StringDecoder.decode("")))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // Integer.MAX_VALUE is the fallback when the key is missing or not numeric, and
                // optString with a null default passes null, not an empty string, to withString.
                int position = args.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String requestType = args.optString(StringDecoder.decode(""), null);
                ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), position).withString(StringDecoder.decode(""), requestType).navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                SwitchEvent.setOn(true);
            } else if (action.equals(StringDecoder.decode("")) && args != null) {
                boolean hide = args.optBoolean(StringDecoder.decode(""));
                FlagHolder flagHolder = new FlagHolder();
                // The flag is the opposite of the hide value: hide=true submits false, and a
                // missing key (hide=false) submits true.
                flagHolder.setFlag(!hide);
                AdControllerHolder.getController().submit(flagHolder);
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // The event carries the action string itself together with the whole args object,
                // which may be null.
                PayloadEvent eventEntity = new PayloadEvent();
                eventEntity.setAction(action);
                eventEntity.setData(args);
                AdControllerHolder.getController().submit(eventEntity);
            } else if (action.equals(StringDecoder.decode(""))) {
                String content = args.optString(StringDecoder.decode(""), "");
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), content).navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // Only positive values are submitted: a missing key (default 0), an explicit 0 or
                // a negative number drops the action silently.
                int floatScale = args.optInt(StringDecoder.decode(""), 0);
                if (floatScale > 0) {
                    ValueHolder2 holder2 = new ValueHolder2();
                    holder2.setValue(floatScale);
                    AdControllerHolder.getController().submit(holder2);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                ScaledInt scaledInt = new ScaledInt(1);
                AdControllerHolder.getController().submit(scaledInt);
            } else if (action.equals(StringDecoder.decode(""))) {
                String eventId = args.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventId)) {
                    String propStr = args.optString(StringDecoder.decode(""));
                    // Parsing an empty or malformed property string throws JSONException, so the
                    // event is not tracked and the outer catch prints the error.
                    AnalyticsTracker.track2(eventId, new JSONObject(propStr));
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // 事件属性中的时间戳换算为与当前时间相差的秒数
                String eventId = args.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventId)) {
                    String propStr = args.optString(StringDecoder.decode(""));
                    JSONObject properties = new JSONObject(propStr);
                    if (properties.has(StringDecoder.decode(""))) {
                        // Only the property named by this key is rewritten; every other property
                        // is sent unchanged.
                        long currentTime = SyncedClock.getInstance().getCurrentTime();
                        // A current time of 0 is treated as unavailable, and the property is set
                        // to 0 instead of a difference.
                        if (currentTime == 0) {
                            properties.put(StringDecoder.decode(""), 0L);
                        } else {
                            long pushStartTime = properties.getLong(StringDecoder.decode(""));
                            // Milliseconds are turned into whole seconds with the sign dropped: a
                            // stored value 5,999 ms before or after the current time gives 5.
                            long diff = Math.abs(pushStartTime - currentTime) / 1000;
                            properties.put(StringDecoder.decode(""), diff);
                        }
                    }
                    AnalyticsTracker.track2(eventId, properties);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                ToggleSetting.setEnabled(true);
            } else if (action.equals(StringDecoder.decode(""))) {
                AdControllerHolder.getController().submit(new RefreshEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
                AdControllerHolder.getController().submit(new ActionEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                RouteNavigator2.openDefault();
            } else if (action.equals(StringDecoder.decode(""))) {
                // 不处理
            } else if (action.equals(StringDecoder.decode(""))) {
                long mCallId = args.optLong(StringDecoder.decode(""), 0);
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .withLong(StringDecoder.decode(""), mCallId)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // getInt throws when the key is missing or not numeric, so the stored total is
                // left unchanged.
                int goldNumber = args.getInt(StringDecoder.decode(""));
                int currentGold = PrefsStore.getInt(StringDecoder.decode(""), 0);
                // Read, add, then write back: a stored 10 plus 5 stores 15. The int sum wraps to
                // negative past Integer.MAX_VALUE.
                PrefsStore.putInt(StringDecoder.decode(""), currentGold + goldNumber);

                String goldMessage = StringDecoder.decode("") + goldNumber;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Reads the same preference key and default that the branch above writes, and
                // returns the total to the page as a JSON event.
                int currentGold = PrefsStore.getInt(StringDecoder.decode(""), 0);

                JSONObject jsonObjectGold = new JSONObject();
                jsonObjectGold.put(StringDecoder.decode(""), currentGold);
                AppBootstrap.postEvent(StringDecoder.decode(""), jsonObjectGold.toString());
                String goldMessage = StringDecoder.decode("") + currentGold;
            } else if (action.equals(StringDecoder.decode(""))) {
                // 修改开关状态
                String key = args.getString(StringDecoder.decode(""));
                // getString and getBoolean throw on a missing key, so nothing is written unless
                // both values are present.
                boolean isOpen = args.getBoolean(StringDecoder.decode(""));
                PreferenceStore.setFlag(key, isOpen);
            } else if (action.equals(StringDecoder.decode(""))) {
                String key = args.getString(StringDecoder.decode(""));
                // A missing boolean counts as false and takes the clearFlag path, not
                // setFlagEnabled(key, false).
                boolean isOpen = args.has(StringDecoder.decode("")) ? args.getBoolean(StringDecoder.decode("")) : false;
                if (isOpen) {
                    PreferenceStore.setFlagEnabled(key, true);
                } else {
                    PreferenceStore.clearFlag(key);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // 删除开关
                String key = args.getString(StringDecoder.decode(""));
                // getString throws when the key is missing, so removal only happens with an
                // explicit key.
                PreferenceStore.removeFlag(key);
            } else if (action.equals(StringDecoder.decode(""))) {
                // 复位开关
                String key = args.getString(StringDecoder.decode(""));
                PreferenceStore.resetFlag(key);
            } else if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 23)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing key passes false.
                ShakeDetector2.adjustRefCount(args.optBoolean(StringDecoder.decode(""), false));
            } else if (action.equals(StringDecoder.decode(""))) {
                int showNumber = args.optInt(StringDecoder.decode(""), 0);
                // A missing value passes 0.
                ShakeDetector2.setShakeThreshold(showNumber);
            } else if (action.equals(StringDecoder.decode(""))) {
                JSONObject deviceJson = new JSONObject();
                // The device id and model are gathered into one object and posted back as a single
                // JSON string.
                deviceJson.put(StringDecoder.decode(""), DownloadHelper.getDeviceId());
                deviceJson.put(StringDecoder.decode(""), DeviceInfo4.getModel());
                AppBootstrap.postEvent(StringDecoder.decode(""), deviceJson.toString());
            } else if (action.equals(StringDecoder.decode(""))) {
                // url is required (getString throws if absent); callbackId and bundleName fall
                // back to empty strings, so withString never receives null for them.
                String url = args.getString(StringDecoder.decode(""));
                String callbackId = args.has(StringDecoder.decode("")) ? args.getString(StringDecoder.decode("")) : "";
                String bundleName = args.has(StringDecoder.decode("")) ? args.getString(StringDecoder.decode("")) : "";
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), url)
                        .withString(StringDecoder.decode(""), callbackId)
                        .withString(StringDecoder.decode(""), bundleName)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // 获取剪切板内容
                ClipboardReader.readFromClipboard(new JsonCallback<JSONObject>() {
                    // The callback may run after handleAction has returned, so a failure here is
                    // outside the outer try and needs its own catch.
                    @Override
                    public void onFailure(String message) {
                        // This local shadows the handleAction parameter of the same name; it is a
                        // new object that carries only the failure payload.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            jsonObject.put(StringDecoder.decode(""), message);
                            AppBootstrap.postEvent(StringDecoder.decode(""), jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // On success the data from the reader is posted as is, with no wrapping.
                        AppBootstrap.postEvent(StringDecoder.decode(""), data.toString());
                    }
                });
            } else if (action.equals(StringDecoder.decode(""))) {
                // requireNonNull throws when the app context is not yet available; the outer catch
                // then absorbs it and no permission event is posted.
                Context appContext = CommonApp.getInstance().getAppContext();
                Objects.requireNonNull(appContext);
                // Checks the full permission list returned by getPermissions; the two outcomes
                // post the same event key with different status values.
                boolean hasPermission = PermissionHelper2.INSTANCE.hasPermissions(appContext, PermissionHelper2.INSTANCE.getPermissions());
                JSONObject permissionJson = new JSONObject();
                try {
                    if (hasPermission) {
                        permissionJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        permissionJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AppBootstrap.postEvent(StringDecoder.decode(""), permissionJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // Submits a new instance on every call; the event has no payload.
                AdControllerHolder.getController().submit(new EmptyPlaceholder());
            }
        } catch (Exception e) {
            // Catches everything thrown synchronously by any branch, including JSONException from
            // the get* calls and a NullPointerException from a missing args object, so the bridge
            // call always returns normally.
            e.printStackTrace();
            String errorMessage = StringDecoder.decode("") + e.toString();
        }
    }

    /**
     * Also called from the first branch of handleAction; it always navigates, even when the route
     * is empty.
     */
    public static void openRoute(Context context, String route) {
        // TextUtils.isEmpty is true for both null and an empty string, so the route extra is never
        // null.
        if (TextUtils.isEmpty(route)) {
            route = "";
        }

        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), route)
                .navigation();
    }
}
