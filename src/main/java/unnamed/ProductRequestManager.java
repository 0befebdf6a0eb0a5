/*
 * A lazily created singleton that sends one product request. It builds the URL from decoded parts,
 * a carrier prefix, the device id encrypted by AesHelper and the product id from ChannelFactory.
 * It then executes the URL through AdSdkHelper.getRecord.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

public class ProductRequestManager {

    public static ProductRequestManager instance;
    public Context appContext;

    public ProductRequestManager(Context context) {
        // Only the application context is kept, not the one passed in.
        appContext = context.getApplicationContext();
    }

    public static ProductRequestManager getInstance(Context context) {
        // Only the first call creates the instance, so contexts passed to later calls are ignored.
        if (instance == null) {
            synchronized (ProductRequestManager.class) {
                if (instance == null) {
                    instance = new ProductRequestManager(context);
                }
            }
        }
        return instance;
    }

    // Sends the encrypted device id together with the product id; the response is ignored.
    public void requestProductInfo() {
        try {
            // The URL parts are concatenated in a fixed order, with the product id last.
            String url = ReportBuilder.prefixWithCarrier(StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + AesHelper.getInstance().encryptWithDefaults(DeviceIdProvider.getDeviceId(appContext),
                            StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + ChannelFactory.getInstance().getProductInfo().getPrdId();
            AdSdkHelper.getRecord(url).execute(new IResponse<Object>() {
                @Override
                public void onSuccess(Object object) {
                    StringDecoder.decode("");
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    String error = StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg;
                }
            });
        } catch (Exception e) {
            // Any exception from building the URL or starting the request is printed and not
            // rethrown, so callers never see the failure.
            e.printStackTrace();
        }
    }

}
