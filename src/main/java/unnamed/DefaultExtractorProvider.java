/*
 * Stateless shared ExtractorProvider whose two methods delegate to ExtractorsHelper; the URI-based
 * method also passes this instance to the helper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class DefaultExtractorProvider implements ExtractorProvider {

  public static final DefaultExtractorProvider INSTANCE = new DefaultExtractorProvider();

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsHelper.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] createDefaultExtractors() {
    return ExtractorsHelper.createDefaultExtractors();
  }
}
