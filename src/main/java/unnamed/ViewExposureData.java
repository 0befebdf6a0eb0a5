/*
 * Holds the event name, JSON properties and exposure configuration for one view-exposure event,
 * and treats them as a value. equals, hashCode and toString all read the same three fields, so two
 * instances with matching fields compare equal and hash alike. The getters return the stored
 * references as they are.
 */
package unnamed;

import com.bytedance.applog.exposure.ViewExposureConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ViewExposureData<Config extends ViewExposureConfig> {

    @Nullable
    public final String eventName;

    /**
     * Unlike the other two fields, config is public and not final, so it can be reassigned after
     * construction. Doing so changes hashCode, which breaks lookups of an instance already stored
     * in a hash-based collection.
     */
    @Nullable
    public Config config;

    @Nullable
    public final JSONObject properties;

    public ViewExposureData() {
        this(null, null, null);
    }

    public ViewExposureData(@Nullable String eventName, @Nullable JSONObject properties, @Nullable Config config) {
        this.eventName = eventName;
        this.properties = properties;
        this.config = config;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ViewExposureData) {
                ViewExposureData<?> other = (ViewExposureData<?>) o;
                if (Intrinsics.areEqual(this.eventName, other.eventName)
                        && Intrinsics.areEqual(this.properties, other.properties)
                        && Intrinsics.areEqual(this.config, other.config)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so with all fields null, as from the no-argument
        // constructor, the result is 0.
        int result = (this.eventName != null ? this.eventName.hashCode() : 0) * 31;
        result = (result + (this.properties != null ? this.properties.hashCode() : 0)) * 31;
        return result + (this.config != null ? this.config.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("ViewExposureData(eventName=").append(this.eventName)
                .append(", properties=").append(this.properties).append(", config=").append(this.config)
                .append(")").toString();
    }

    @Nullable
    public final String getEventName() {
        return this.eventName;
    }

    @Nullable
    public final Config getConfig() {
        return this.config;
    }

    @Nullable
    public final JSONObject getProperties() {
        return this.properties;
    }
}
