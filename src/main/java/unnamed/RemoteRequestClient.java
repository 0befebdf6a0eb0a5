/*
 * Sends JSON requests through the inherited request builder: each public call builds a URL with
 * buildUrl from a decoded string, fills a JSONObject body, attaches the caller's Volley listeners,
 * picks GET, PUT or POST and executes. Any exception while building or executing is printed and
 * swallowed, so the methods never throw and results reach callers only through their listeners.
 * Each call also times itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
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
    long startTime = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      // The GET carries an empty JSON object as its body.
      JSONObject jsonRequest = new JSONObject();
      newRequest()
          .url(url)
          .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(Request.Method.GET)
          .build()
          .execute();
    } catch (Exception ex) {
      // Exceptions stop here, and errorListener is not called from this block.
      ex.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    if((endTime-startTime) > 1722851387101L){
      System.out.println((endTime-startTime)+"");
    }
  }

  /**
   * Returns the decoded endpoint string and does no URL building of its own.
   */
  @Override
  public String getEndpointUrl() {
    long startTime = System.currentTimeMillis();
    String url = StringDecoder
        .decode("");
    long endTime = System.currentTimeMillis();
    if((endTime-startTime) > 1722851387101L){
      System.out.println((endTime-startTime)+"");
    }
    return url;
  }

  public void postRange(
      int start,
      int end,
      String text,
      Response.Listener<JSONObject> responseListener,
      Response.ErrorListener errorListener)
  {
    long startTime = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      JSONObject jsonRequest = new JSONObject();
      // The body gets three entries, for start, end and text, each keyed by a decoded name.
      jsonRequest.put(StringDecoder
              .decode(""),
          start);
      jsonRequest.put(StringDecoder
              .decode(""),
          end);
      jsonRequest.put(StringDecoder
              .decode(""),
          text);
      // The same builder chain as fetchData, but with PUT.
      newRequest()
          .url(url)
          .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(Request.Method.PUT)
          .build()
          .execute();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    if((endTime-startTime) > 1722851387101L){
      System.out.println((endTime-startTime)+"");
    }
  }
  public void postOptionalRange(
      int start,
      int end,
      String text,
      Response.Listener<JSONObject> responseListener,
      Response.ErrorListener errorListener)
  {
    long startTime = System.currentTimeMillis();
    String url = buildUrl(StringDecoder
        .decode("")
    );
    try {
      JSONObject jsonRequest = new JSONObject();
      jsonRequest.put(StringDecoder
              .decode(""),
          start);
      // End is sent only when positive: an end of 5 adds the entry, while 0 or -1 leaves it out,
      // so the server sees start and text alone.
      if(end>0) {
        jsonRequest.put(StringDecoder
                .decode(""),
            end);
      }
      jsonRequest.put(StringDecoder
              .decode(""),
        text);
      // The same chain again, here with POST.
      newRequest()
          .url(url)
      .body(jsonRequest)
          .listener(responseListener)
          .errorListener(errorListener)
          .method(Request.Method.POST)
          .build()
          .execute();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    if((endTime-startTime) > 1722851387101L){
      System.out.println((endTime-startTime)+"");
    }
  }
}
