package unnamed;

public class FlagStore {

    public final KeyValueStore settings;

    public FlagStore() {
        settings = new KeyValueStore(AppBootstrap.getApplication(), StringDecoder.decode(""));
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        settings.putBoolean(StringDecoder.decode(""), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387403L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = settings.getBoolean(StringDecoder.decode(""), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387403L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
