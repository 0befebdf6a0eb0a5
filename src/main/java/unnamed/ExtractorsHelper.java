package unnamed;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import java.util.List;
import java.util.Map;

/** ExoPlayer's default extractors, for a stream or without one. */
public final class ExtractorsHelper {
    @SuppressWarnings("unchecked")
    public static Extractor[] createExtractors(ExtractorProvider provider, Uri uri, Map responseHeaders) {
        return new DefaultExtractorsFactory().createExtractors(uri, (Map<String, List<String>>) responseHeaders);
    }

    public static Extractor[] createDefaultExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }
}
