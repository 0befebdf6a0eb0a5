package unnamed;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.Extractor;
import java.util.Map;

/** Makes the media extractors to try for a stream. */
public interface ExtractorProvider {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);

    Extractor[] createDefaultExtractors();
}
