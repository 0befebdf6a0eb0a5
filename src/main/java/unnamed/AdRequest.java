package unnamed;

/** What the app asks an ad worker for: the placement (ad position id), its listener and its show parameters. */
public class AdRequest {
    private final String placement;
    private final AdEventListener listener;
    private final AdCallback callback;

    private AdRequest(Builder builder) {
        this.placement = builder.placement;
        this.listener = builder.listener;
        this.callback = builder.callback;
    }

    public String getPlacement() {
        return placement;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private String placement;
        private AdEventListener listener;
        private AdCallback callback;

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(AdCallback callback) {
            this.callback = callback;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
