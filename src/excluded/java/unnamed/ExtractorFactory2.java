package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorFactory2 {
    Listener2[] createExtractors();

    /**
     * Same as {@link ExtractorFactory2#createExtractors()}; the uri and headers are ignored by default.
     */
    default Listener2[] createExtractorsWithHeaders(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
