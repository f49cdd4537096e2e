/*
 * Turns a WebView download request into an OpenUrl action dispatched to the screen.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {

    public final WebViewScreen screen;

    public DownloadStartListener(WebViewScreen k) {
        this.screen = k;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored.
        H01.Code(url);
        WebAction.OpenUrl action = new WebAction.OpenUrl(url);
        WebViewScreen k = this.screen;
        k.getClass();
        StateBinder.DefaultImpls.dispatchAction(k, action);
    }
}
