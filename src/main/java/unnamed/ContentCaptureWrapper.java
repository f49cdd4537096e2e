/*
 * Holds a ContentCaptureSession together with the view it reports for. Three nested classes offer
 * static helpers that each forward one-to-one to a ContentCaptureSession or ViewStructure method
 * of the Android content-capture API.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public final class ContentCaptureWrapper {
    public final ContentCaptureSession session;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    /**
     * Kept apart from SessionApi; forwards a whole list of structures in a single
     * notifyViewsAppeared call.
     */
    public static final class AppearedApi {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> list) {
            session.notifyViewsAppeared(list);
        }
    }

    public static final class SessionApi {
        /**
         * j is the virtual child id under the host autofillId, the same kind of id
         * newVirtualViewStructure takes and notifyViewsDisappeared receives in its virtualIds
         * array.
         */
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId autofillId, long j) {
            return session.newAutofillId(autofillId, j);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId autofillId, long j) {
            return session.newVirtualViewStructure(autofillId, j);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        /**
         * Reports all the listed virtual children of hostId as gone in a single call.
         */
        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId hostId, long[] virtualIds) {
            session.notifyViewsDisappeared(hostId, virtualIds);
        }
    }

    public static final class StructureApi {
        /**
         * Returns the structure's extras Bundle.
         */
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }
}
