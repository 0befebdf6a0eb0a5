/*
 * Holds the settings and outcome of one ad slot as a mutable record: identifiers and text, flags,
 * numeric limits, an error code and message, an Android Context, an XYAdHandler, two callback
 * objects and a nested RequestConfig that wraps an XYAdRequest with state, retry and timestamp
 * values. Callers fill it through the setters or by writing the public fields directly, since the
 * getters and setters only read or store the field. equals, hashCode and toString cover the same
 * sixteen fields, and delegate to RequestConfig's own versions for the config field. The session
 * and strategy fields at the end are left out of all three.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * Every field is public, so a write can bypass the setters. equals and hashCode read through the
 * getters, which return the field as stored, so both paths give the same result.
 */
public class AdSlot4 {
    public String slotId;

    /**
     * Compared with equals and hashed like every other reference field, so two slots with
     * separately built AdCallback objects match only if AdCallback's own equals says so.
     */
    public AdCallback adInfo;

    public boolean enabled;

    public int timeout;

    /**
     * Equality of two slots depends on RequestConfig.equals, so any field added to RequestConfig's
     * equals also changes slot equality and slot hash codes.
     */
    public RequestConfig config;
    public String label;
    public int priority;
    public String title;
    public String tag;

    public String message;

    public int errorCode;
    public Context context;
    public boolean visible;
    public int adPosition;

    /**
     * Taking part in equals and hashCode means two slots that differ only by handler are unequal.
     */
    public XYAdHandler handler;

    /**
     * May be null. equals treats two nulls as equal, and hashCode uses 43 for null, as it does for
     * every other reference field.
     */
    @Nullable
    public AdCallback3 callback;


    /**
     * Nested value type whose equals and hashCode cover state, retries, timestamp and request. Its
     * fields are public and only timestamp and request have setters, so state and retries are set
     * by writing the fields directly.
     */
    public static class RequestConfig {
        public XYAdRequest request;
        /**
         * Declared volatile, so a write from one thread is visible to a later getState call on
         * another. The other three fields have no such guarantee.
         */
        public volatile int state = 0;
        public int retries;
        public long timestamp;

        @Override
        public boolean equals(Object other) {
            // Each method here records the start time and, before every return, prints the elapsed
            // milliseconds only when they exceed a fixed constant. The check never changes the
            // value returned.
            long start = System.currentTimeMillis();
            if (other == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false here without a
            // separate null check.
            if (!(other instanceof RequestConfig)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            RequestConfig that = (RequestConfig) other;
            // Asking the other object rather than this one lets a subclass that overrides canEqual
            // refuse to equal a plain RequestConfig, which keeps equals symmetric in both
            // directions.
            if (!that.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // The primitive fields are compared before the request because they are cheap. The
            // first mismatch returns false, and the request's equals runs only when all three
            // match.
            if (getState() != that.getState()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getRetries() != that.getRetries()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (getTimestamp() != that.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            XYAdRequest thisRequest = getRequest();
            XYAdRequest otherRequest = that.getRequest();
            // Null-safe comparison. Two null requests are equal, one null request is unequal, and
            // otherwise the result comes from XYAdRequest.equals.
            if (thisRequest == null ? otherRequest != null : !thisRequest.equals(otherRequest)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Uses the 59-multiplier scheme with 59 as the seed. With state 0, retries 0,
            // timestamp 0 and a null request, this gives 59*59 = 3481, then (3481*59 + 0)*59 + 43
            // = 12117404.
            int result = (getState() + 59) * 59 + getRetries();
            long time = getTimestamp();
            XYAdRequest adRequest = getRequest();
            // The shift binds tighter than the xor, so the long timestamp is folded as time ^
            // (time >>> 32) before the int cast. For time = 2^32 + 5 the xor gives 2^32 + 4, and
            // the cast keeps 4. A null request contributes 43.
            int hash = (result * 59 + (int) (time ^ time >>> 32)) * 59 + (adRequest == null ? 43 : adRequest.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return hash;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Joins the values of state, retries, request and timestamp, in that order, between
            // StringDecoder.decode results. A null request is printed as "null" by string
            // concatenation.
            String result = StringDecoder.decode("")
                    + getState()
                    + StringDecoder.decode("")
                    + getRetries()
                    + StringDecoder.decode("")
                    + getRequest()
                    + StringDecoder.decode("")
                    + getTimestamp() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Used by equals on the other operand. A subclass that overrides this to narrow the check
         * also has to override equals for the two methods to stay consistent.
         */
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean result = other instanceof RequestConfig;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Reads the volatile field once into a local, so the value returned and the one compared
         * in equals come from a single read.
         */
        public int getState() {
            long start = System.currentTimeMillis();
            int value = state;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public XYAdRequest getRequest() {
            long start = System.currentTimeMillis();
            XYAdRequest value = request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Timestamp feeds equals and hashCode, so changing it while the config, or a slot holding
         * it, sits in a HashSet or HashMap leaves it stored under its old hash.
         */
        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Retries takes part in equals and hashCode just as timestamp does, so writing the public
         * field directly has the same effect on hashed collections as calling a setter.
         */
        public int getRetries() {
            long start = System.currentTimeMillis();
            int value = retries;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        /**
         * Replaces the request reference as given, without copying it. The config's equality then
         * follows the new request's equals and hashCode.
         */
        public void setRequest(XYAdRequest request) {
            long start = System.currentTimeMillis();
            this.request = request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Returns the full long. Only hashCode folds it to an int, and equals compares all 64
         * bits.
         */
        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long value = timestamp;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }

    /**
     * Lists all sixteen compared fields, from handler to config, between StringDecoder.decode
     * results. The config part comes from RequestConfig.toString, and null references are printed
     * as "null".
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode("")
                + getHandler()
                + StringDecoder.decode("")
                + getErrorCode()
                + StringDecoder.decode("")
                + getTag()
                + StringDecoder.decode("")
                + getMessage()
                + StringDecoder.decode("")
                + getCallback()
                + StringDecoder.decode("")
                + getContext()
                + StringDecoder.decode("")
                + getAdInfo()
                + StringDecoder.decode("") + getLabel()
                + StringDecoder.decode("")
                + getPriority()
                + StringDecoder.decode("")
                + getSlotId()
                + StringDecoder.decode("")
                + isEnabled()
                + StringDecoder.decode("")
                + getTitle()
                + StringDecoder.decode("")
                + getTimeout()
                + StringDecoder.decode("")
                + isVisible()
                + StringDecoder.decode("")
                + getAdPosition()
                + StringDecoder.decode("")
                + getConfig()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387292L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Called on the other slot from equals, with the same purpose as RequestConfig.canEqual: an
     * overriding subclass can decline equality and keep equals symmetric.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof AdSlot4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Folds the six primitive fields first, in the same order equals compares them. Both
        // booleans map true to 79 and false to 97, because the visible test is negated and its
        // arms are swapped. For example, errorCode 0 and priority 0 give (0+59)*59 + 0 = 3481
        // before the enabled term.
        int result = (((((getErrorCode() + 59) * 59 + getPriority()) * 59
                + (isEnabled() ? 79 : 97)) * 59 + getTimeout()) * 59
                + (!isVisible() ? 97 : 79)) * 59 + getAdPosition();
        XYAdHandler thisHandler = getHandler();
        int nullHash = 43;
        // Each reference field then adds result*59 plus its own hash, or 43 when null, in the
        // order handler, tag, message, callback, context, adInfo, label, slotId, title, config.
        int result2 = result * 59 + (thisHandler == null ? 43 : thisHandler.hashCode());
        String thisTag = getTag();
        int result3 = result2 * 59 + (thisTag == null ? 43 : thisTag.hashCode());
        String thisMessage = getMessage();
        int result4 = result3 * 59 + (thisMessage == null ? 43 : thisMessage.hashCode());
        AdCallback3 thisCallback = getCallback();
        int result5 = result4 * 59 + (thisCallback == null ? 43 : thisCallback.hashCode());
        Context thisContext = getContext();
        int result6 = result5 * 59 + (thisContext == null ? 43 : thisContext.hashCode());
        AdCallback thisAdInfo = getAdInfo();
        int result7 = result6 * 59 + (thisAdInfo == null ? 43 : thisAdInfo.hashCode());
        String thisLabel = getLabel();
        int result8 = result7 * 59 + (thisLabel == null ? 43 : thisLabel.hashCode());
        String thisSlotId = getSlotId();
        int result9 = result8 * 59 + (thisSlotId == null ? 43 : thisSlotId.hashCode());
        String thisTitle = getTitle();
        int result10 = result9 * 59 + (thisTitle == null ? 43 : thisTitle.hashCode());
        RequestConfig thisConfig = getConfig();
        // The config's hash comes from RequestConfig.hashCode, so equal configs contribute equal
        // hashes. Int overflow in the running product simply wraps, which is allowed for a hash.
        int result11 = result10 * 59 + (thisConfig != null ? thisConfig.hashCode() : nullHash);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387292L) {
            System.out.println(elapsed + "");
        }
        return result11;
    }

    @Override
    public boolean equals(Object other) {
        long start = System.currentTimeMillis();
        // Never changes. Every mismatch returns false early, so reaching the end means all sixteen
        // fields matched.
        boolean equal = true;
        if (other == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // instanceof is false for null, so comparing with null returns false here.
        if (!(other instanceof AdSlot4)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdSlot4 that = (AdSlot4) other;
        // Checks canEqual on the other slot, so a subclass can refuse equality with a base
        // AdSlot4.
        if (!that.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The six primitive fields are checked first and in a fixed order, matching the order
        // hashCode folds them. The first difference ends the comparison.
        if (getErrorCode() != that.getErrorCode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getPriority() != that.getPriority()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isEnabled() != that.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getTimeout() != that.getTimeout()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (isVisible() != that.isVisible()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (getAdPosition() != that.getAdPosition()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // From here every reference field uses the same null-safe pattern: two nulls match,
        // exactly one null fails, and otherwise that type's equals decides.
        XYAdHandler thisHandler = getHandler();
        XYAdHandler otherHandler = that.getHandler();
        if (thisHandler == null) {
            if (otherHandler != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisHandler.equals(otherHandler)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisTag = getTag();
        String otherTag = that.getTag();
        if (thisTag == null) {
            if (otherTag != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisTag.equals(otherTag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisMessage = getMessage();
        String otherMessage = that.getMessage();
        if (thisMessage == null) {
            if (otherMessage != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisMessage.equals(otherMessage)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdCallback3 thisCallback = getCallback();
        AdCallback3 otherCallback = that.getCallback();
        if (thisCallback == null) {
            if (otherCallback != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisCallback.equals(otherCallback)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The Context is compared with its own equals, so the result depends on how the Context
        // type defines equality.
        Context thisContext = getContext();
        Context otherContext = that.getContext();
        if (thisContext == null) {
            if (otherContext != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisContext.equals(otherContext)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // The adInfo field is compared with AdCallback.equals, not by reference identity.
        AdCallback thisAdInfo = getAdInfo();
        AdCallback otherAdInfo = that.getAdInfo();
        if (thisAdInfo == null) {
            if (otherAdInfo != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisAdInfo.equals(otherAdInfo)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = that.getLabel();
        if (thisLabel == null) {
            if (otherLabel != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // slotId is compared with String.equals, so the comparison is case-sensitive and two empty
        // ids match.
        String thisSlotId = getSlotId();
        String otherSlotId = that.getSlotId();
        if (thisSlotId == null) {
            if (otherSlotId != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisSlotId.equals(otherSlotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = that.getTitle();
        if (thisTitle == null) {
            if (otherTitle != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Delegates to RequestConfig.equals, which compares state, retries, timestamp and request.
        // Two slots with null configs match here.
        RequestConfig thisConfig = getConfig();
        RequestConfig otherConfig = that.getConfig();
        if (thisConfig == null) {
            if (otherConfig != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387291L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!thisConfig.equals(otherConfig)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387291L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        // Reached only when no check above returned false.
        return equal;
    }

    /**
     * Returns the stored Context as is. It is also used by equals, hashCode and toString.
     */
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context value = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the reference given, with no copy and no null check. A null context is handled by
     * equals and hashCode like any other null field.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Getter for the adInfo field, which is typed AdCallback. It is the accessor that equals and
     * hashCode use.
     */
    public AdCallback getAdInfo() {
        long start = System.currentTimeMillis();
        AdCallback value = adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Accepts null. title takes part in equals, hashCode and toString.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * slotId is one of the strings compared and hashed, so two slots with the same other values
     * but different ids are unequal.
     */
    public String getSlotId() {
        long start = System.currentTimeMillis();
        String value = slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Changing the handler changes the slot's hash code, so a slot should not be mutated while it
     * is a key in a hash-based collection.
     */
    public void setHandler(XYAdHandler handler) {
        long start = System.currentTimeMillis();
        this.handler = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    public XYAdHandler getHandler() {
        long start = System.currentTimeMillis();
        XYAdHandler value = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the callback reference as given. It is read back by getAdInfo.
     */
    public void setAdInfo(AdCallback adInfo) {
        long start = System.currentTimeMillis();
        this.adInfo = adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Enabled is hashed as 79 when true and 97 when false.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the slot id as given, without trimming or null checking.
     */
    public void setSlotId(String slotId) {
        long start = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the reference, not a copy, so later writes to the shared config's fields, such as its
     * volatile state, change this slot's equals and hashCode as well.
     */
    public void setConfig(RequestConfig config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Priority is hashed as a plain int term, right after errorCode.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The tag takes part in equals, hashCode and toString.
     */
    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Position is the last primitive folded into hashCode and the last one compared in equals.
     */
    public int getAdPosition() {
        long start = System.currentTimeMillis();
        int value = adPosition;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Can return null when no config has been set. toString then prints "null" for it and hashCode
     * uses 43.
     */
    public RequestConfig getConfig() {
        long start = System.currentTimeMillis();
        RequestConfig value = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Null is allowed, as the annotation on the field states. equals and hashCode both handle a
     * null callback.
     */
    public void setCallback(@Nullable AdCallback3 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The message takes part in equals and hashCode, so two otherwise equal slots with different
     * messages compare unequal.
     */
    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when no callback has been set. The annotation tells null-checking tools to
     * require a check before use.
     */
    @Nullable
    public AdCallback3 getCallback() {
        long start = System.currentTimeMillis();
        AdCallback3 value = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Getter used by equals, hashCode and toString for the title comparison.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the label as given. The label takes part in equals and hashCode.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Any int is accepted, including negative values. There is no range check.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The timeout is returned as stored. It is the fourth primitive folded into hashCode.
     */
    public int getTimeout() {
        long start = System.currentTimeMillis();
        int value = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String value = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The error code is the first value folded into hashCode and the first field compared in
     * equals.
     */
    public void setErrorCode(int errorCode) {
        long start = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Visible is hashed as 79 when true and 97 when false, the same mapping used for enabled.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the flag with the same timing wrapper as the other setters. Changing it changes
     * equals and hashCode.
     */
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * No range check is applied, so zero and negative values are stored as given.
     */
    public void setTimeout(int timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387291L) {
            System.out.println(elapsed + "");
        }
    }

    /** The load's session and the position's strategy, as the loader factory hands them to a group. */
    public String sessionId;
    /**
     * None of these five fields is read by equals, hashCode or toString, so two slots that differ
     * only here are equal and have the same hash.
     */
    public boolean autoStrategy;
    public int autoStrategyType;
    public String autoStrategyId;
    public boolean bidStrategy;

    /**
     * Unlike the setters above, these plain setters have no timing wrapper. Each just stores its
     * argument.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    /**
     * Stores the strategy type as given, with no range check, since the code gives the int no
     * meaning.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    /**
     * Stores the flag only. Nothing in this class reads bidStrategy back.
     */
    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }
}
