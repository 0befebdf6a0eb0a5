/*
 * Supplies a DRM session manager for each media item and reuses it while the item's DRM
 * configuration stays the same. get returns the unsupported manager when there is no DRM
 * configuration or the API level is below 18; otherwise it compares the configuration with the
 * cached one under the lock and builds a new manager through createSession only when they differ.
 * createSession sends license requests over HTTP, through the supplied data source factory or a
 * default one that carries userAgent.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.util.Map;

/** loads drmSession**/
public final class DrmSessionLoader implements DrmSessionManagerProvider {

    /**
     * Guards configuration and session together, so a cached manager always matches the cached
     * configuration.
     */
    public final Object lock = new Object();

    /**
     * Read only when a session is built and no data source factory is set, so a change affects
     * later sessions only.
     */
    @Nullable public String userAgent;

    @Nullable public HttpDataSource.Factory httpDataSourceFactory;

    @GuardedBy("lock")
    public MediaItem.DrmConfiguration configuration;

    @GuardedBy("lock")
    public DrmSessionManager session;

    /**
     * Throws if the item has no local configuration; that check runs before the DRM lookup.
     */
    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        Assertions.checkNotNull(mediaItem.localConfiguration);

        MediaItem.DrmConfiguration newConfiguration = mediaItem.localConfiguration.drmConfiguration;

        if (newConfiguration == null || Util.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }

        synchronized (lock) {
            // Util.areEqual also accepts nulls, so the first call, when nothing is cached yet,
            // always builds. For example, two items with equal configurations share one manager,
            // while a third item with another configuration replaces the cached one.
            if (!Util.areEqual(newConfiguration, this.configuration)) {
                this.configuration = newConfiguration;
                this.session = createSession(newConfiguration);
            }

            // Cannot fail after the branch above, because a cached configuration is only ever
            // stored together with its session.
            DrmSessionManager session = Assertions.checkNotNull(this.session);

            return session;
        }
    }

    @RequiresApi(18)
    public final DrmSessionManager createSession(MediaItem.DrmConfiguration configuration) {
        HttpDataSource.Factory dataSourceFactory = httpDataSourceFactory;

        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        }

        // A null license URI is passed on as null, and the callback then relies on the URI it gets
        // from the license request.
        HttpMediaDrmCallback callback =
                new HttpMediaDrmCallback(
                        configuration.licenseUri == null ? null : configuration.licenseUri.toString(),
                        configuration.forceDefaultLicenseUri,
                        dataSourceFactory);


        // Each configured header is added to every key request this callback makes.
        for (Map.Entry<String, String> entry : configuration.licenseRequestHeaders.entrySet()) {
            callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }


        DefaultDrmSessionManager drmSessionManager =
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(configuration.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setMultiSession(configuration.multiSession)
                        .setPlayClearSamplesWithoutKeys(configuration.playClearContentWithoutKey)
                        .setUseDrmSessionsForClearContent(Ints.toArray(configuration.forcedSessionTrackTypes))
                        .build(callback);

        // Mode 0 is playback mode; the configuration's stored key set id is passed so that keys
        // can be restored instead of requested when an id is present.
        drmSessionManager.setMode(0, configuration.getKeySetId());

        return drmSessionManager;

    }
}
