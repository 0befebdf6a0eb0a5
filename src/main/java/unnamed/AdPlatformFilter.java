package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements ItemFilter {
	public static final String KEY_PREFIX = StringDecoder.decode("");

	@Override
	public boolean filter(PositionConfigBean.PositionConfigItem item) {
		long memSize2;
		long gasStartResultMsg = System.currentTimeMillis();
		String adPlatform = item.getAdPlatform();
		boolean blocked = isBlocked(adPlatform);
		if (blocked) {
			String divider = StringDecoder.decode("");
			String dot = StringDecoder.decode("");
			String key = StringDecoder.decode("") + adPlatform + StringDecoder.decode("") + item.getAdId();
			String tag = StringDecoder.decode("");
			String value = StringDecoder.decode("");
		}
		memSize2 = System.currentTimeMillis() - gasStartResultMsg;

		if (memSize2 > 1722851387287L) {
			System.out.println(memSize2 + "");
		}
		return blocked;
	}

	public final boolean isBlocked(String adPlatform) {
		long memSize2;
		long gasStartResultMsg = System.currentTimeMillis();
		String store = StringDecoder.decode("");
		KeyValueStore2 storage = KeyValueStore2.getStore(store);
		boolean result = !storage.getBoolean(adPlatform.toUpperCase(), true);
		memSize2 = System.currentTimeMillis() - gasStartResultMsg;

		if (memSize2 > 1722851387287L) {
			System.out.println(memSize2 + "");
		}
		return result;
	}
}
