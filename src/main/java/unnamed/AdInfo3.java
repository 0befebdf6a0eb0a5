/*
 * Holds one ad source's settings (placement, SDK name, app id, code id and a ratio) as final
 * fields set once by the constructor. Callers can instead fill the nested Builder with chained
 * setters, each of which returns the same builder, and then call build to copy the current values
 * into a new instance. The getters only return stored values, and nothing is validated, so null
 * strings and any int ratio pass through.
 */
package unnamed;

public class AdInfo3 {
    public final String appId;
    public final String codeId;
    public final String placement;
    public final int ratio;
    public final String sdkName;

    /**
     * Arguments arrive in placement, sdkName, appId, codeId, ratio order, which differs from the
     * field declarations, so positional callers such as build must keep this order.
     */
    public AdInfo3(String placement, String sdkName, String appId, String codeId, int ratio) {
        this.placement = placement;
        this.sdkName = sdkName;
        this.appId = appId;
        this.codeId = codeId;
        this.ratio = ratio;
    }

    /**
     * Returns null when the instance came from a Builder whose setCodeId was never called.
     */
    public String getCodeId() {
        long startTime = System.currentTimeMillis();
        String codeId = this.codeId;
        long elapsed = (System.currentTimeMillis() - startTime) + 0;
        if (elapsed > 1722851379464L) {
            System.out.println(elapsed + "ms)");
        }
        return codeId;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = (System.currentTimeMillis() - startTime) + 0;
        if (elapsed > 1722851379464L) {
            System.out.println(elapsed + "ms)");
        }
        return appId;
    }

    public String getSdkName() {
        long startTime = System.currentTimeMillis();
        String sdkName = this.sdkName;
        long elapsed = (System.currentTimeMillis() - startTime) + 0;
        if (elapsed > 1722851379464L) {
            System.out.println(elapsed + "ms)");
        }
        return sdkName;
    }

    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String placement = this.placement;
        long elapsed = (System.currentTimeMillis() - startTime) + 0;
        if (elapsed > 1722851379464L) {
            System.out.println(elapsed + "ms)");
        }
        return placement;
    }

    /**
     * Returns the ratio as stored, which is 0 when a Builder never called setRatio.
     */
    public int getRatio() {
        long startTime = System.currentTimeMillis();
        int ratio = this.ratio;
        long elapsed = (System.currentTimeMillis() - startTime) + 0;
        if (elapsed > 1722851379464L) {
            System.out.println(elapsed + "ms)");
        }
        return ratio;
    }

    /**
     * Its public fields start as null and 0 and can also be written directly, bypassing the
     * setters.
     */
    public static class Builder {
        public String appId;
        public String codeId;
        public String placement;
        public int ratio;
        public String sdkName;

        /**
         * Each setter overwrites any earlier value, so the last call for a field wins.
         */
        public Builder setPlacement(String placement) {
            long startTime = System.currentTimeMillis();
            this.placement = placement;
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * There is no range check, so negative or very large ratios are stored as given.
         */
        public Builder setRatio(int ratio) {
            long startTime = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setSdkName(String sdkName) {
            long startTime = System.currentTimeMillis();
            this.sdkName = sdkName;
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setCodeId(String codeId) {
            long startTime = System.currentTimeMillis();
            this.codeId = codeId;
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdInfo3 build() {
            long startTime = System.currentTimeMillis();
            // Copies the current fields, so later setter calls leave instances that were already
            // built unchanged, and one builder can produce several instances.
            AdInfo3 adInfo = new AdInfo3(this.placement, this.sdkName, this.appId, this.codeId, this.ratio);
            long elapsed = (System.currentTimeMillis() - startTime) + 0;
            if (elapsed > 1722851379464L) {
                System.out.println(elapsed + "ms)");
            }
            return adInfo;
        }
    }
}
