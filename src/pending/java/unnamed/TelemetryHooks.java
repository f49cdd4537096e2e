/*
 * Stateless collection of small static helpers and single-method callbacks. Each interface method
 * stands alone and works on its own argument, with no shared state.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.ArrayList;
import java.util.HashMap;

public final class TelemetryHooks implements Converter3, ListenerSet3.Event2, StackTraceSink, ListenerFactory, HandlerFactory, StringMapper, Callbacks.Action {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static ListEntry addAndCreate(ArrayList list, ListEntry obj) {
        list.add(obj);
        // Adds the given entry to the list and returns a separate, newly created entry, not the
        // one that was added.
        return new ListEntry();
    }

    public static HashMap createSingletonMap(Class obj, ProtobufAnnotation obj1) {
        HashMap map = new HashMap<>();
        map.put(obj, obj1);
        return map;
    }

    @Override
    public Object convert(ScopeBinder container) {
        return FirebaseInstallationsRegistrar.C(container);
    }

    @Override
    public void accept2(StackTraceElement[] elements) {
        // Joins the stack frames one per line and logs them under a fixed tag with an "[ANR] "
        // prefix.
        String joined = ListUtil.joinToString(elements, "\n", null, null, null, 62);
        Logger crashlytics = Logger.INSTANCE;
        crashlytics.tag("DebugTelemetry");
        crashlytics.log("[ANR] " + joined);
    }

    @Override
    public Listener2[] createListeners() {
        // A new one-element array with a new listener is built on every call.
        return new Listener2[]{new PrimaryListener()};
    }

    @Override
    public ValueHandler create(HandlerContext context, HandlerSpec spec, ValueWriter writer) {
        return new ContextValueHandler(context, writer);
    }

    @Override
    public String map(Object o) {
        StartupInstrumentation startupInstrumentation = (StartupInstrumentation)o;
        return "startup.time";
    }

    @Override
    public void accept(Object state) {
        ((Tasks.Holder)state).pending.run();
    }

    @Override
    public void invoke(Object o) {
        ((PlaybackAnalyticsListener)o).getClass();
    }
}
