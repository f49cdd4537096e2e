/*
 * Returns the view's content capture session, an API available from Android 10.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureUtil {
   public static ContentCaptureSession contentCaptureSessionOf(View view) {
      ContentCaptureSession ccs = view.getContentCaptureSession();
      return ccs;
   }
}
