/*
 * Small helper that implements several callback interfaces at once, with kind choosing the event
 * branch. It also offers static string, map and composer helpers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewHelpers2 implements ListenerSet.Event, EventSource.Event, InstanceFactory, Conversions.Converter, ExtractorFactory {
    /**
     * The int constructor sets kind directly. The EventTime constructors ignore their arguments
     * and fix kind at 2 or 1.
     */
    public final int kind;

    public ViewHelpers2(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Appends the result of w on the view to the caller's builder and returns the builder's full
     * text.
     */
    public static String becomeString(RecyclerView view, StringBuilder sb) {
        sb.append(view.w());
        return sb.toString();
    }

    public static String concatThree(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    @Override
    public final String getMinSdkVersion(Context ctx) {
        // Returns an empty string when the context has no application info. Otherwise it returns
        // the decimal text of minSdkVersion.
        String version = "";
        ApplicationInfo info = ctx.getApplicationInfo();
        if(info != null) {
            version = String.valueOf(info.minSdkVersion);
        }

        return version;
    }

    public static Map unmodifiableCopy(HashMap in) {
        // Copies the input first, so later changes to the passed map do not show through the
        // returned read-only view.
        return Collections.unmodifiableMap(new HashMap(in));
    }

    public static void applyComposeItem(int index, androidx.compose.runtime.cON composer, int flags, ComposeGroupContent content) {
        composer.w(index);
        composer.H(flags, content);
    }

    @Override
    public final Listener[] createListeners() {
        // Builds a new one-element array on each call.
        return new Listener[]{new BasicListener()};
    }

    @Override
    public final Object create(ScopeBinder binder) {
        return FirebaseSessionsRegistrar.Code(binder);
    }

    @Override
    public final boolean evaluate(int arg1, int arg2, int arg3, int arg4, int arg5) {
        // Always false, whatever the arguments.
        return false;
    }

    @Override
    public final void onEvent(Object event) {
        // The cast throws ClassCastException for any event that is not PlaybackAnalytics. Both
        // kind branches only touch the object afterwards.
        PlaybackAnalytics analytics = (PlaybackAnalytics) event;
        switch(this.kind) {
            case 1: {
                analytics.getClass();
                break;
            }
            default: {
                analytics.getClass();
            }
        }
    }

    public ViewHelpers2(PlaybackAnalytics.EventTime eventTime, String value) {
        this.kind = 2;
    }

    public ViewHelpers2(PlaybackAnalytics.EventTime eventTime, boolean flag, int value) {
        this.kind = 1;
    }
}
