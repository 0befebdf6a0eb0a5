package unnamed;

import android.content.Context;

import com.cyridor.yun.common.base.utils.MiitHelper;

/**
 * OAID request made under the host app's name (the MSA certificate is issued per app). It goes through
 * MiitHelper, so it answers as MiitHelper does.
 */
public class IdRequest {

    public interface Callback2 {
        void onSuccess(String id);

        void onError(int code);
    }

    private final Callback2 callback;

    public IdRequest(Callback2 callback) {
        this.callback = callback;
    }

    public void requestId(Context context, String appName) {
        new MiitHelper(new MiitHelper.IdListener() {
            @Override
            public void onSuccess(String id) {
                callback.onSuccess(id);
            }

            @Override
            public void onError(int code) {
                callback.onError(code);
            }
        }).requestId(context);
    }
}
