package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.Collections;

/** A web stage: the page at its URL, asked for with the given referrer when there is one. */
public class WebItem extends Item {

    public final String url;
    public final String referer;
    public WebView view;

    public WebItem(String url, String referer, long startTime, long endTime, Listener2 listener) {
        super(startTime, endTime, listener);
        this.url = url;
        this.referer = referer;
    }

    @Override
    public View createView(Context context) {
        view = new WebView(context);
        return view;
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(referer)) {
            view.loadUrl(url);
        } else {
            view.loadUrl(url, Collections.singletonMap("Referer", referer));
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (view != null) {
            view.destroy();
        }
    }
}
