package unnamed;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Reads a position's ad config from its JSON (as the server sends it); null when it isn't one. */
public final class AdConfigParser {
    private AdConfigParser() {
    }

    public static PositionConfigBean parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** A position's ad config from the server's answer, which carries it as JSON. */
    public static PositionConfigBean parse(AdConfigProto.AdConfigResp resp) {
        return resp == null ? null : parse(resp.getAdConfig());
    }
}
