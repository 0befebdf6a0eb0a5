package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus) under the names its callers use: subscribers register and
 * unregister; an event is posted with {@link #post}, or under its other names {@link #submit}, {@link #tryReuse} and
 * {@link #addListener}.
 */
public final class AdControllerHolder {
    private static final AdControllerHolder INSTANCE = new AdControllerHolder();

    private AdControllerHolder() {
    }

    public static AdControllerHolder getInstance() {
        return INSTANCE;
    }

    public static AdControllerHolder getController() {
        return INSTANCE;
    }

    public static AdControllerHolder get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void submit(Object event) {
        post(event);
    }

    public void tryReuse(Object event) {
        post(event);
    }

    public void addListener(Object event) {
        post(event);
    }
}
