package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the clipboard's text for a web page: {"content": text}, or a failure when the clipboard holds none. */
public final class ClipboardReader {
    private ClipboardReader() {
    }

    public static void readFromClipboard(JsonCallback<JSONObject> callback) {
        ClipboardManager clipboard = (ClipboardManager) CommonApp.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text == null) {
            callback.onFailure("clipboard has no text");
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("content", text.toString()));
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
