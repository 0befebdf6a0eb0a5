/*
 * Keeps one process-wide FloatWindowABBean, taken either from a network load or from a
 * preferences-backed cache, and hands it to registered listeners. init must run first because it
 * creates the cache. It then either fetches the bean (when the stored day differs from today) or
 * reads the cached one. Both paths end in flushPending, which clears the pending flag and delivers
 * the bean to every queued listener; listeners added later get the current bean at once. A
 * successful fetch writes the bean and today's day number back to the cache.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FloatWindowABController {
	/**
	 * Volatile so that the double-checked lock in getInstance lets other threads see a fully built
	 * instance.
	 */
	public static volatile FloatWindowABController instance;

	/**
	 * True until flushPending first runs; while it is true, addListener queues listeners instead
	 * of delivering to them.
	 */
	public boolean pending = true;
	public static final String defaultText = StringDecoder
			.decode("");
	public FloatWindowABBean bean;
	public List<BeanListener> pendingListeners = new ArrayList<BeanListener>();

	public FloatWindowABCache cache;

	public static FloatWindowABController getInstance() {
		if (instance == null) {
			synchronized (FloatWindowABController.class) {
				if (instance == null) {
					instance = new FloatWindowABController();
				}
			}
		}
		return instance;
	}
	public final void loadFromCache() {
		StringDecoder
				.decode("");
		// Runs when no fetch is needed and as the fallback after a failed fetch; it needs the
		// cache that init creates.
		bean = cache.readBean();
		flushPending();
	}
	public void addListener(BeanListener listener) {
		if (pending) {
			StringDecoder
					.decode("");
			pendingListeners.add(listener);
		} else {
			final String logMessage = StringDecoder.decode("") + bean;
			// Once the first flush has happened, each new listener gets the bean held now, with no
			// queuing.
			listener.deliver(bean);
		}
	}

	public final void flushPending() {
		pending = false;
		if (pendingListeners.size() > 0) {
			for (BeanListener listener : pendingListeners) {
				listener.deliver(bean);
			}
			// Cleared so that a later flush cannot deliver a second time to the same listeners.
			pendingListeners.clear();
		}
	}

	public final void fetchBean(Context context) {
		StringDecoder
				.decode("");
		FloatWindowAbLoader.load(new IResponse<FloatWindowABBean>() {
			@Override
			public void onFailure(String errorCode, String message) {
				StringDecoder.decode("");
				final String logMessage = StringDecoder
						.decode("")
						+ errorCode
						+ StringDecoder
								.decode("")
						+ message;

				// On failure the cached bean is used instead, even if it was saved on an earlier
				// day, so queued listeners are still released.
				loadFromCache();
			}

			@Override
			public void onSuccess(FloatWindowABBean bean) {
				// Assigned before flushPending so that queued listeners receive the new bean
				// rather than the old one.
				FloatWindowABController.this.bean = bean;
				saveBean(bean);
				flushPending();
			}
		});
	}

	public boolean isMatchingGroup(FloatWindowABBean bean) {
		if (bean == null) {
			return false;
		}
		return StringDecoder.decode("")
				.equalsIgnoreCase(bean.getGroup());
	}
	/**
	 * Compares against the same constant as isMatchingGroup and differs only for null, which
	 * counts as a match here but as no match there.
	 */
	public boolean isEmptyOrMatchingGroup(FloatWindowABBean bean) {
		if (bean == null) {
			return true;
		}
		return StringDecoder.decode("")
				.equalsIgnoreCase(bean.getGroup());
	}

	public void init(Context context) {
		// The application context keeps the cache from holding on to the caller's context.
		cache = new FloatWindowABCache(context.getApplicationContext());
		if (needsFetch()) {
			fetchBean(context);
		} else {
			loadFromCache();
		}
	}

	public final void saveBean(FloatWindowABBean bean) {
		final String logMessage = StringDecoder.decode("")
				+ bean.toJsonString();
		cache.storeBean(bean);
		// The day is recorded only after a successful fetch, so after a failure needsFetch stays
		// true on the next init.
		cache.recordToday();
	}

	public final boolean needsFetch() {
		// True when the stored day number differs from today's. This includes the first run, when
		// getInt falls back to -1, which no day of year equals.
		return !cache.isDayChanged();
	}
	public static interface BeanListener {
		public void deliver(FloatWindowABBean bean);
	}

	public static final class FloatWindowABCache {
		public static final String dayKey = StringDecoder.decode("");
		public static final String beanKey = StringDecoder.decode("");

		public static final String cacheKey = StringDecoder
				.decode("");

		public PreferenceStore4 store;

		public FloatWindowABCache(Context context) {
			store = PreferenceStore4.open(context, StringDecoder.decode(""),
					Context.MODE_PRIVATE);
		}

		public final void storeBean(FloatWindowABBean bean) {
			store.putString(beanKey, bean.toJsonString());
			store.apply();
		}

		public final FloatWindowABBean readBean() {
			return FloatWindowABBean.parse(store.getString(beanKey, ""));
		}

		public final boolean isDayChanged() {
			return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == store
					.getInt(dayKey, -1);
		}

		public final void recordToday() {
			// Only the day of year (1 to 366) is kept, so the same date in a later year reads as
			// already fetched.
			store.putInt(dayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
			store.apply();
		}
	}
}
