/*
 * Sends server-to-server bid requests as protobuf messages and reports each result through a
 * BidCallback. requestBid picks one of two paths by AdConfigManager2's bid-enabled flag.
 * requestBidWithAdSlots sends a custom BidRequest and converts its BidResponse into a
 * CSJS2SBiddingBean.Resp. requestAds sends a plain Req and hands back the Resp it receives. On
 * either path the caller gets the same response type, and on error only the error's message is
 * passed on. One shared instance lives in InstanceHolder, and both requests use the application
 * context given to the base class.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingCustomBean;

public final class BiddingClient extends BaseApiRequest {

   /**
    * Returns the holder's instance, which is built once, when InstanceHolder is first initialized;
    * JVM class initialization keeps that single even across threads.
    */
   public static BiddingClient getInstance() {
      long currentTimeMillis = System.currentTimeMillis();
      BiddingClient instance = InstanceHolder.getInstance();
      long endTime = System.currentTimeMillis();
      long threshold = 1722851384734L;
      if (endTime - currentTimeMillis > threshold) {
         System.out.println((endTime - currentTimeMillis) + "");
      }
      return instance;
   }

   /**
    * Binds the client to the application context from AppBootstrap, which supplies the context
    * field both request paths pass to ProtoRequest.
    */
   public BiddingClient() {
      super(AppBootstrap.getApplication());
   }

   @Override
   public String getTag() {
      long currentTimeMillis = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long threshold = 1722851384734L;
      if (endTime - currentTimeMillis > threshold) {
         System.out.println((endTime - currentTimeMillis) + "");
      }
      return null;
   }

   public void requestBid(String sdkToken, String slotName, String adPosition, String ip, BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
      long currentTimeMillis = System.currentTimeMillis();
      // Custom bid request when enabled, plain request otherwise
      if (AdConfigManager2.getInstance().isBidEnabled()) {
         requestBidWithAdSlots(sdkToken, slotName, adPosition, ip, bidCallback);
      } else {
         requestAds(sdkToken, slotName, adPosition, bidCallback);
      }
      long endTime = System.currentTimeMillis();
      long threshold = 1722851384734L;
      if (endTime - currentTimeMillis > threshold) {
         System.out.println((endTime - currentTimeMillis) + "");
      }
   }

   public final void requestBidWithAdSlots(final String sdkToken, String slotName, String adPosition, String ip, final BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
      long currentTimeMillis = System.currentTimeMillis();
      // Uses the session info as request id and adds exactly one ad slot, whose id joins the user
      // token, slotName and adPosition with decoded fixed strings; caller strings go through
      // ProtoStrings.wrap, but the slot id is set directly.
      CSJS2SBiddingCustomBean.BidRequest biddingRequest = CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(ProtoStrings.wrap(ReportJsonBuilder.getSessionInfo())).setAdxName(StringDecoder.decode("")).setIp(ProtoStrings.wrap(ip)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode("") + AppBootstrap.getUserToken() + StringDecoder.decode("") + slotName + StringDecoder.decode("") + adPosition).build()).setSdkToken(ProtoStrings.wrap(sdkToken)).build();

      ((ProtoRequest) ProtoRequest.fromMessage(context,
                    CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableFlag().
                        setExtra(biddingRequest).
                setUrl(StringDecoder.decode("")).
                setRetry(1).
                setSuccessListener((Object response) -> {
         // The cast relies on the request having been created from BidResponse's default instance.
         CSJS2SBiddingCustomBean.BidResponse resp = (CSJS2SBiddingCustomBean.BidResponse) response;
         long callbackStart = System.currentTimeMillis();
         StringDecoder.decode("");
         String responseJson = StringDecoder.decode("") + JsonFormat.printToString(resp);
         // Status code, reason and desc are copied whether or not any ad came back.
         CSJS2SBiddingBean.Resp.Builder reason = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(resp.getStatusCode()).setReason(resp.getReason());
         reason.setDesc(resp.getDesc());
         // Only the first ad is read; with an empty ad list the result carries no price, adm or
         // notice URLs.
         if (resp.getAdsCount() > 0) {
            // The price arrives in hundredths and is scaled down, so 250 becomes 2.5.
            reason.setPrice(((double) resp.getAds(0).getPrice()) / 100.0d);
            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = resp.getAds(0).getCreative();
            // Adm and the notice URLs are copied only when the creative has at least one win or
            // loss notice URL; otherwise only the price is kept.
            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
               reason.setAdm(creative.getAdm());
               for (String addWinNoticeUrl : creative.getWinNoticeUrlList()) {
                  reason.addWinNoticeUrl(addWinNoticeUrl);
               }
               for (String addLossNoticeUrl : creative.getLossNoticeUrlList()) {
                  reason.addLossNoticeUrl(addLossNoticeUrl);
               }
            }
         }
         // The callback gets a Resp built here, the same type the plain path passes through.
         bidCallback.onSuccess(reason.build());
         long callbackEnd = System.currentTimeMillis();
         long threshold = 1722851384734L;
         if (callbackEnd - callbackStart > threshold) {
            System.out.println((callbackEnd - callbackStart) + "");
         }
      }).
                setErrorListener((volleyError) -> {
                long callbackStart = System.currentTimeMillis();
                // Failures reach the caller as the error's message alone.
                bidCallback.onFail(volleyError.getMessage());
                long callbackEnd = System.currentTimeMillis();
                long threshold = 1722851384734L;
                if (callbackEnd - callbackStart > threshold) {
                    System.out.println((callbackEnd - callbackStart) + "");
                }
            }).
                build()).execute();
      long endTime = System.currentTimeMillis();
      long threshold = 1722851384734L;
      if (endTime - currentTimeMillis > threshold) {
         System.out.println((endTime - currentTimeMillis) + "");
      }
   }

   /**
    * INSTANCE is created when this nested class is initialized, which happens on its first use and
    * not when BiddingClient loads.
    */
   public static class InstanceHolder {
      public static final BiddingClient INSTANCE = new BiddingClient();

      public static BiddingClient getInstance() {
         long currentTimeMillis = System.currentTimeMillis();
         BiddingClient instance = INSTANCE;
         long endTime = System.currentTimeMillis();
         long threshold = 1722851384734L;
         if (endTime - currentTimeMillis > threshold) {
            System.out.println((endTime - currentTimeMillis) + "");
         }
         return instance;
      }
   }

   /**
    * Unlike the custom path, this request makes no enableFlag call, and its URL is rebuilt on each
    * call from the current net mode value through DeviceInfoHelper.
    */
   public final void requestAds(String sdkToken, String slotName, String adPosition, final BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
      long currentTimeMillis = System.currentTimeMillis();
      // Builds the slot string the same way the custom path builds its slot id, from the user
      // token, slotName and adPosition.
      CSJS2SBiddingBean.Req request = CSJS2SBiddingBean.Req.newBuilder().setToken(ProtoStrings.wrap(sdkToken)).addAdsLots(StringDecoder.decode("") + AppBootstrap.getUserToken() + StringDecoder.decode("") + slotName + StringDecoder.decode("") + adPosition).build();

      ((ProtoRequest) ProtoRequest
                .fromMessage(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                        .setExtra(request)
                                .setUrl(DeviceInfoHelper.buildTimestampedToken(DeviceInfoHelper.getNetModeValue(),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")))
                                .setRetry(1).

                        setSuccessListener((Object response) -> {
         // The response is already a Resp, so it goes to the callback unchanged.
         CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) response;
         long callbackStart = System.currentTimeMillis();
         if (DebugFlags.isEnabled()) {
            StringDecoder.decode("");
            String responseJson = StringDecoder.decode("") + JsonFormat.printToString(resp);
         }
         bidCallback.onSuccess(resp);
         long callbackEnd = System.currentTimeMillis();
         long threshold = 1722851384734L;
         if (callbackEnd - callbackStart > threshold) {
            System.out.println((callbackEnd - callbackStart) + "");
         }
      }).
                setErrorListener((volleyError) -> {

                long callbackStart = System.currentTimeMillis();
                bidCallback.onFail(volleyError.getMessage());
                long callbackEnd = System.currentTimeMillis();
                long threshold = 1722851384734L;
                if (callbackEnd - callbackStart > threshold) {
                    System.out.println((callbackEnd - callbackStart) + "");
                }
            }).
                build()).execute();
      long endTime = System.currentTimeMillis();
      long threshold = 1722851384734L;
      if (endTime - currentTimeMillis > threshold) {
         System.out.println((endTime - currentTimeMillis) + "");
      }
   }
}
