package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    public final Map<String, Object> baseParams = createBaseParams();

    public static final Map<Integer, String> errorMessages;

    static {
        errorMessages = new HashMap<>();
    }

    public static void reportStatus(ActionEvent event, int livingCode, String statusDetail) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        boolean isDone = event.getDone();
        if (!isDone) {
            if (AppBootstrap.isDebugBuild()) {
                try {
                    JSONObject statusJson = new JSONObject();
                    fillReportFields(event, statusJson);
                    statusJson.put(StringDecoder.decode(""), livingCode);
                    statusJson.put(StringDecoder.decode(""), statusDetail);
                    statusJson.put(StringDecoder.decode(""), event.getTimestamp());
                    statusJson.put(StringDecoder.decode(""), event.getOffset());
                    statusJson.put(StringDecoder.decode(""), event.getRemainingOffset());
                    if (event.getRemainingTime() > 0) {
                        statusJson.put(StringDecoder.decode(""), event.getRemainingTime());
                    }
                    if (event.getIdleTime() > 0) {
                        statusJson.put(StringDecoder.decode(""), event.getIdleTime());
                    }
                    JSONObject statusMessage = new JSONObject();
                    statusMessage.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    statusMessage.put(StringDecoder.decode(""), statusJson);
                    JsonUtils.formatJson(statusMessage.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        boolean isTrackedType = event.getStringValue().equals(StringDecoder.decode(""))
                || event.getStringValue().equals(StringDecoder.decode(""));
        if (isTrackedType) {
            String activeStatus = event.getActiveFlag();
            boolean shouldReport = StringDecoder.decode("").equals(activeStatus);
            if (!shouldReport) {
                shouldReport = isListed(livingCode, statusDetail);
            } else {
                StringDecoder.decode("");
            }
            if (!shouldReport) {
                if (AppBootstrap.isDebugBuild()) {
                    try {
                        JSONObject silentJson = new JSONObject();
                        fillReportFields(event, silentJson);
                        silentJson.put(StringDecoder.decode(""), livingCode);
                        silentJson.put(StringDecoder.decode(""), statusDetail);
                        silentJson.put(StringDecoder.decode(""), event.getTimestamp());
                        silentJson.put(StringDecoder.decode(""), event.getOffset());
                        silentJson.put(StringDecoder.decode(""), event.getRemainingOffset());
                        if (event.getRemainingTime() > 0) {
                            silentJson.put(StringDecoder.decode(""), event.getRemainingTime());
                        }
                        if (event.getIdleTime() > 0) {
                            silentJson.put(StringDecoder.decode(""), event.getIdleTime());
                        }
                        JSONObject silentMessage = new JSONObject();
                        silentMessage.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        silentMessage.put(StringDecoder.decode(""), silentJson);
                        JsonUtils.formatJson(silentMessage.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1722851387316L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }
        JSONObject eventJson = new JSONObject();
        try {
            fillReportFields(event, eventJson);
            eventJson.put(StringDecoder.decode(""), livingCode);
            eventJson.put(StringDecoder.decode(""), statusDetail);
            eventJson.put(StringDecoder.decode(""), event.getTimestamp());
            eventJson.put(StringDecoder.decode(""), event.getOffset());
            eventJson.put(StringDecoder.decode(""), event.getRemainingOffset());
            if (event.getRemainingTime() > 0) {
                eventJson.put(StringDecoder.decode(""), event.getRemainingTime());
            }
            if (event.getIdleTime() > 0) {
                eventJson.put(StringDecoder.decode(""), event.getIdleTime());
            }
            if (event.getScore2() != null) {
                eventJson.put(StringDecoder.decode(""), event.getScore2());
            }
            if (!TextUtils.isEmpty(event.getCategory())) {
                eventJson.put(StringDecoder.decode(""), event.getCategory());
            }
            if (!TextUtils.isEmpty(event.getCode2())) {
                eventJson.put(StringDecoder.decode(""), event.getCode2());
            }
            fillParams(eventJson, event, false);
            addSubData(eventJson, event);
            getDefault().putPayload(StringDecoder.decode(""), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    public static void sendEventSimple(ActionEvent event, String eventName, int code, String message) {
        long start = System.currentTimeMillis();
        sendEvent(event, eventName, code, message, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    public static void reportSession(ActionEvent event) {
        long start = System.currentTimeMillis();
        JSONObject sessionJson = new JSONObject();
        try {
            sessionJson.put(StringDecoder.decode(""), event.getEventType());
            sessionJson.put(StringDecoder.decode(""), event.getBidType());
            sessionJson.put(StringDecoder.decode(""), AdTypeGate.getInstance().getSourceTag());
            sessionJson.put(StringDecoder.decode(""), AppBootstrap.getHostConfig().getRemainingTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubData(sessionJson, event);
        getDefault().putPayload(StringDecoder.decode(""), sessionJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    public static void reportPosition(ActionEvent event) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1722851387316L) {
                System.out.println(duration + "");
            }
            return;
        }
        JSONObject positionJson = new JSONObject();
        try {
            fillReportFields(event, positionJson);
            positionJson.put(StringDecoder.decode(""), event.getPageIndex());
            positionJson.put(StringDecoder.decode(""), event.getSuffix());
            positionJson.put(StringDecoder.decode(""), event.getTimestamp());
            positionJson.put(StringDecoder.decode(""), event.getOffset());
            positionJson.put(StringDecoder.decode(""), event.getOverdueMillis());
            if (event.getActive2() != null) {
                positionJson.put(StringDecoder.decode(""), event.getActive2());
            }
            addSubData(positionJson, event);
            getDefault().putPayload(StringDecoder.decode(""), positionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

    public static void reportBean(ReportBean reportBean) {
        long start = System.currentTimeMillis();
        String jsonString = JSON.toJSONString(reportBean, new BeanSerializer(reportBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject beanJson = new JSONObject(jsonString);
            getDefault().putPayload(StringDecoder.decode(""), beanJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1722851387316L) {
            System.out.println(duration + "");
        }
    }

}
