package unnamed;

/** A message for a web page: the page's message id and its text, posted on the app's event bus. */
public class JsMessage {
    public final int id;
    public final String msg;

    public JsMessage(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }
}
