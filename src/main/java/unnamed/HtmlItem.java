package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** An HTML stage: the given page text, read against its base URL. */
public class HtmlItem extends Item {

    public final String html;
    public final String baseUrl;
    public WebView view;

    public HtmlItem(String html, String baseUrl, long startTime, long endTime, Listener2 listener) {
        super(startTime, endTime, listener);
        this.html = html;
        this.baseUrl = baseUrl;
    }

    @Override
    public View createView(Context context) {
        view = new WebView(context);
        return view;
    }

    @Override
    public void start() {
        view.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    @Override
    public void stop() {
        super.stop();
        if (view != null) {
            view.destroy();
        }
    }
}
