package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigStore {

   public final KeyValueStore store;

   public AdConfigStore() {
      this.store = new KeyValueStore(AppBootstrap.getApplication(), StringDecoder.decode(""));
   }

   public void saveConfig(JSONObject config) {
      long startTime = System.currentTimeMillis();
      this.store.put(StringDecoder.decode(""), config.toString());
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387403L) {
         System.out.println(elapsed + "");
      }
   }

   public JSONObject loadConfig() {
      long startTime = System.currentTimeMillis();
      String json = this.store.get(StringDecoder.decode(""));
      JSONObject config;
      if (TextUtils.isEmpty(json)) {
         config = new JSONObject();
      } else {
         try {
            config = new JSONObject(json);
         } catch (JSONException e) {
            e.printStackTrace();
            config = null;
         }
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1722851387403L) {
         System.out.println(elapsed + "");
      }

      return config;
   }
}
