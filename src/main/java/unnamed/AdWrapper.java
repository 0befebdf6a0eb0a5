package unnamed;

import org.json.JSONObject;

/** An ad of the app's own ad platform as its cache hands it out; extra info goes into the show report. */
public interface AdWrapper {
    JSONObject getExtraInfo();
}
