/*
 * Contract for producing a URL string from two strings and a Uri.
 */
package unnamed;

import android.net.Uri;

public interface UriResolver {
    String resolveUrl(String str, String str2, Uri uri);
}
