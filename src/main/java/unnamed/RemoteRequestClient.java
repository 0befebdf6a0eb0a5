package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class RemoteRequestClient extends BaseApiRequest {
  public final String logTag = RemoteRequestClient.class.getSimpleName();

  public RemoteRequestClient(Context context) {
    super(context);
  }

  public void fetchData(
      Response.Listener<JSONObject> responseListener,
      Response.ErrorListener errorListener)
  {
    long t1 = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      JSONObject jsonRequest = new JSONObject();
      newRequest()
          .url(url)
          .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(0)
          .build()
          .execute();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long t2 = System.currentTimeMillis();
    if((t2-t1) > 1722851387101L){
      System.out.println((t2-t1)+"");
    }
  }

  @Override
  public String getEndpointUrl() {
    long t1 = System.currentTimeMillis();
    String rt= StringDecoder
        .decode("");
    long t2 = System.currentTimeMillis();
    if((t2-t1) > 1722851387101L){
      System.out.println((t2-t1)+"");
    }
    return rt;
  }

  public void postRange(
      int start,
      int end,
      String text,
      Response.Listener<JSONObject> responseListener,
      Response.ErrorListener errorListener)
  {
    long t1 = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      JSONObject jsonRequest = new JSONObject();
      jsonRequest.put(StringDecoder
              .decode(""),
          start);
      jsonRequest.put(StringDecoder
              .decode(""),
          end);
      jsonRequest.put(StringDecoder
              .decode(""),
          text);
      newRequest()
          .url(url)
          .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(2)
          .build()
          .execute();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long t2 = System.currentTimeMillis();
    if((t2-t1) > 1722851387101L){
      System.out.println((t2-t1)+"");
    }
  }
  public void postOptionalRange(
      int start,
      int end,
      String text,
      Response.Listener<JSONObject> responseListener,
      Response.ErrorListener errorListener)
  {
    long t1 = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      JSONObject jsonRequest = new JSONObject();
      jsonRequest.put(StringDecoder
              .decode(""),
          start);
      if(end>0) {
        jsonRequest.put(StringDecoder
                .decode(""),
            end);
      }
      jsonRequest.put(StringDecoder
              .decode(""),
        text);
      newRequest()
          .url(url)
      .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(1)
          .build()
          .execute();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long t2 = System.currentTimeMillis();
    if((t2-t1) > 1722851387101L){
      System.out.println((t2-t1)+"");
    }
  }
}
