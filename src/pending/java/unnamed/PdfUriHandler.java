/*
 * Handles a result holding either a PDF Uri or a failure. On success it notifies the file sink and
 * dispatches a share action for the Uri with the PDF MIME type. On failure it passes the throwable
 * to the error handler and dispatches an error result converted from it.
 */
package unnamed;

import android.net.Uri;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

public final class PdfUriHandler implements wE0 {

    public final uE0 fileSink;

    public final DocumentActionHandler resultChannel;

    public final wE0 errorHandler;

    public PdfUriHandler(uE0 sink, DocumentActionHandler channel, wE0 onError) {
        this.fileSink = sink;
        this.resultChannel = channel;
        this.errorHandler = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        K92 result = (K92) obj;
        Object value = result.C;
        boolean z = value instanceof K92.cON;
        final ActionGuard guard = this.resultChannel;
        // Any value that is not a K92.cON is cast to the Uri.
        if (!z) {
            Uri uri = (Uri) value;
            this.fileSink.invoke();
            H01.F(uri, "uri");
            guard.dispatch(new DeepLinkAction.Share(uri, "application/pdf"));
        }
        Throwable th = K92.C(result.C);
        if (th != null) {
            this.errorHandler.invoke(th);
            WheelyApiError apiError = ThrowableErrorKt.toError(th);
            guard.dispatch(MiscUtils2.errorResult(apiError));
        }
        // Returns HT2.C whatever the result was.
        return HT2.C;
    }
}
