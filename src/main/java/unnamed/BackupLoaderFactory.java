package unnamed;

import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;

/** Makes the source of a platform from the network sources the app carries; null when none is of that platform. */
public final class BackupLoaderFactory {

    private static final Class<?>[] SOURCES = {GDTSource.class, meteorSource.class};

    private BackupLoaderFactory() {
    }

    public static AdSlot3 createSource(String platform) {
        for (Class<?> type : SOURCES) {
            try {
                AdSlot3 source = (AdSlot3) type.newInstance();
                if (source.getSourceType().equals(platform)) {
                    return source;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
