package unnamed;

import android.content.Context;

import com.calvevan.major.base.utils.CommonApp;

/** The check that turns the ad SDK on: the named setting (the ad SDK's own settings) must hold the value. */
public final class EnableCheck {

    static final String SETTINGS = "ad_sdk_settings";

    String name = "";
    String value = "";

    public EnableCheck withName(String name) {
        this.name = name;
        return this;
    }

    public EnableCheck withValue(String value) {
        this.value = value;
        return this;
    }

    boolean passes() {
        String stored = CommonApp.getInstance().getContext()
                .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(name, "");
        return value.equals(stored == null ? "" : stored);
    }
}
