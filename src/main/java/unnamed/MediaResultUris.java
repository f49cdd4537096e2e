/*
 * Reads the Uri list stored under the key MEDIA_RESULT_URIS from a Bundle through the class-typed
 * getter.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class MediaResultUris {
    public static ArrayList getMediaResultUris(Bundle bundle) {
        return bundle.getParcelableArrayList("MEDIA_RESULT_URIS", Uri.class);
    }

}
