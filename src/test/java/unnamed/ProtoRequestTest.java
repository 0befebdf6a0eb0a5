package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A protobuf request as the bid clients build it: the request message is the POST body, and the backend's envelope
 * (NetProtobuf.Response) hands its data to the success listener as the prototype's message when its code is 0, else
 * its code and message to the error listener; a raw request's answer is the message itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtoRequestTest {

    @Test
    public void envelopeDataReachesTheListenerOrItsCodeTheErrorListener() {
        KuaiShouS2SBiddingBean.Req bidRequest = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken("token").build();
        List<Object> answers = new ArrayList<>();
        ProtoRequest<?> request = (ProtoRequest<?>) ProtoRequest
                .fromMessage(RuntimeEnvironment.getApplication(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setExtra(bidRequest)
                .setUrl("http://localhost/bid")
                .setSuccessListener(answers::add)
                .setErrorListener(answers::add)
                .build();
        ProtoRequest.ProtobufRequest<?> call = (ProtoRequest.ProtobufRequest<?>) request.createRequest(null, null);
        assertArrayEquals(bidRequest.toByteArray(), call.getBody());

        KuaiShouS2SBiddingBean.Resp bid = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("42").build();
        call.parseBytes(NetProtobuf.Response.newBuilder().setCode(0).setData(bid.toByteString()).build().toByteArray());
        call.parseBytes(NetProtobuf.Response.newBuilder().setCode(7).setMsg("no fill").build().toByteArray());
        call.parseBytes(new byte[] {1, 2, 3});

        assertEquals(3, answers.size());
        assertEquals(bid, answers.get(0));
        StarbabaServerError refused = (StarbabaServerError) answers.get(1);
        assertEquals(7, refused.getErrorCode());
        assertEquals("no fill", refused.getMessage());
        assertTrue(answers.get(2) instanceof VolleyError);
    }

    @Test
    public void aRawRequestReadsTheAnswerAsTheMessageItself() {
        List<Object> answers = new ArrayList<>();
        ProtoRequest<?> request = (ProtoRequest<?>) ProtoRequest
                .fromMessage(RuntimeEnvironment.getApplication(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .enableFlag()
                .setUrl("http://localhost/bid")
                .setSuccessListener(answers::add)
                .build();
        KuaiShouS2SBiddingBean.Resp bid = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("7").build();
        ((ProtoRequest.ProtobufRequest<?>) request.createRequest(null, null)).parseBytes(bid.toByteArray());
        assertEquals(List.of(bid), answers);
    }

    @Test(expected = IllegalArgumentException.class)
    public void noUrlNoRequest() {
        ProtoRequest.fromMessage(RuntimeEnvironment.getApplication(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setExtra(KuaiShouS2SBiddingBean.Req.getDefaultInstance())
                .build();
    }
}
