package unnamed;

public interface EventCallback {
    void onEvent(long timestamp, String group);
}
