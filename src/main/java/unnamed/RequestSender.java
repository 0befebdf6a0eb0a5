package unnamed;

import org.json.JSONObject;

/** Posts a JSON body (AES-encrypted, see SecureApiRequest) to a URL; a reply counts as success when its code is the sender's success code. */
public class RequestSender {

    private final int successCode;

    private RequestSender(int successCode) {
        this.successCode = successCode;
    }

    public static RequestSender getSender(int successCode) {
        return new RequestSender(successCode);
    }

    public void send(String url, JSONObject data) {
        RequestBuilder request = SecureApiRequest.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(data)
                .build();
        request.successCode = successCode;
        request.execute();
    }
}
