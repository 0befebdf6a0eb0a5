package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RequestDispatcher extends BaseApiRequest{
    public RequestDispatcher(Context context) {
        super(context);
    }

    private void sendTimed(final String phoneNumber, final JSONObject data) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        send(phoneNumber, data);
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851387938L) {
            System.out.println(memSize2 + "");
        }
    }

    public void send(final String phoneNumber, final JSONObject data) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        RequestSender.getSender(successCode).send(phoneNumber, data);
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851387937L) {
            System.out.println(memSize2 + "");
        }
    }

    @Override
    public String getUrl() {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        String string = StringDecoder.decode("");
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851387938L) {
            System.out.println(memSize2 + "");
        }
        return string;
    }

    public void sendAsync(String url, JSONObject jsonObject) {
        long memSize2;
        long gasStartResultMsg = System.currentTimeMillis();
        Scheduler.execute(() ->sendTimed(url, jsonObject));
        memSize2 = System.currentTimeMillis() - gasStartResultMsg;

        if (memSize2 > 1722851387938L) {
            System.out.println(memSize2 + "");
        }
    }
}
