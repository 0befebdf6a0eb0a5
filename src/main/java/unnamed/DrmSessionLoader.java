package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.primitives.Ints;

import java.util.Map;

/** loads drmSession**/
public final class DrmSessionLoader implements DrmSessionSource {

    public final Object lock = new Object();

    @Nullable public String userAgent;

    @Nullable public HttpDataSource.Factory httpDataSourceFactory;

    @GuardedBy("lock")
    public MediaItem.Configuration configuration;

    @GuardedBy("lock")
    public DrmSession session;

    @Override
    public DrmSession acquireSession(MediaItem mediaItem) {
        Assertions.checkNotNull(mediaItem.localConfiguration);

        MediaItem.Configuration newConfiguration = mediaItem.localConfiguration.drmConfiguration;

        if (newConfiguration == null || Util.SDK_INT < 18) {
            return DrmSession.EMPTY;
        }

        synchronized (lock) {
            if (!Util.areEqual(newConfiguration, this.configuration)) {
                this.configuration = newConfiguration;
                this.session = createSession(newConfiguration);
            }

            DrmSession session = Assertions.checkNotNull(this.session);

            return session;
        }
    }

    @RequiresApi(18)
    public final DrmSession createSession(MediaItem.Configuration configuration) {
        HttpDataSource.Factory dataSourceFactory = httpDataSourceFactory;

        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        }

        HttpMediaDrmCallback callback =
                new HttpMediaDrmCallback(
                        configuration.licenseUri == null ? null : configuration.licenseUri.toString(),
                        configuration.forceDefaultLicenseUri,
                        dataSourceFactory);


        for (Map.Entry<String, String> entry : configuration.licenseRequestHeaders.entrySet()) {
            callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }


        DefaultDrmSessionManager drmSessionManager =
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(configuration.uuid, DrmProviders.DEFAULT_PROVIDER)
                        .setMultiSession(configuration.multiSession)
                        .setPlayClearSamplesWithoutKeys(configuration.playClearContentWithoutKey)
                        .setUseDrmSessionsForClearContent(Ints.toArray(configuration.forcedSessionTrackTypes))
                        .build(callback);

        drmSessionManager.setMode(0, configuration.getKeySetId());

        return drmSessionManager;

    }
}
