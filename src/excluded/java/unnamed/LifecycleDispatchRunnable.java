/*
 * Runnable whose kind code picks one of three jobs; payload holds the data and target the
 * receiver. Kind 0 replays a recorded lifecycle state onto a pending connection handler. Kind 1
 * validates and stores default event parameters for an analytics sink and may submit them. Any
 * other kind reads a configuration value into an AtomicReference under its monitor and wakes a
 * waiting thread. The no-argument constructor fixes kind 1 and leaves both fields null, so they
 * must be assigned before run.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleDispatchRunnable implements Runnable {
    public final int kind;
    public Object payload;
    public Object target;

    public LifecycleDispatchRunnable() {
        this.kind = 1;
    }

    public LifecycleDispatchRunnable(final Object obj, final int arg3, final Object obj2) {
        this.kind = arg3;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final LifecycleInfo info = (LifecycleInfo)this.payload;
                final int state = info.state;
                final PendingConnectionHandler handler = (PendingConnectionHandler)this.target;
                // The steps are cumulative and ordered. State 3 gives restore, start and resume
                // but not stop, and state 0 or below does nothing. Restore receives null when the
                // info has no extras.
                if (state > 0) {
                    final Bundle extras = info.extras;
                    handler.restore(extras != null ? extras.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (info.state >= 2) {
                    handler.start();
                }
                if (info.state >= 3) {
                    handler.resume();
                }
                if (info.state >= 4) {
                    handler.stop();
                }
                return;
            }
            case 1: {
                final AnalyticsEventSink sink = (AnalyticsEventSink)this.target;
                sink.getClass();
                final Bundle bundle = (Bundle)this.payload;
                final boolean empty = bundle.isEmpty();
                final MeasurementService service = (MeasurementService)sink.service;
                Bundle defaults;
                // An empty bundle skips validation and replaces the stored defaults with that
                // empty bundle itself.
                if (!empty) {
                    defaults = sink.getSettings().defaults.get();
                    // Without the copy flag, the stored bundle is edited in place and then set
                    // back.
                    if (service.config.isEnabled(null, ConfigFlags.COPY_DEFAULT_PARAMETERS)) {
                        defaults = new Bundle(defaults);
                    }
                    final Iterator<String> iterator = bundle.keySet().iterator();
                    NamedBrowser helper;
                    DelegatingStateWrapper config;
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        // helper and config are assigned before the exit test so they still hold
                        // values after the loop, where they feed the limit check and the overflow
                        // event.
                        helper = sink.helper;
                        config = service.config;
                        if (!hasNext) {
                            break;
                        }
                        final String name = iterator.next();
                        final Object value = bundle.get(name);
                        // Only null, String, Long and Double values pass. Other types are logged
                        // and skipped, and event 27 is recorded only when isInvalidType also flags
                        // them.
                        if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            sink.getUtils();
                            if (ParamUtils.isInvalidType(value)) {
                                sink.getUtils();
                                ParamUtils.recordEvent(helper, null, 27, null, null, 0);
                            }
                            sink.getLogger().logger.log("Invalid default event parameter type. Name, value", name, value);
                            continue;
                        }
                        if (ParamUtils.isReservedName(name)) {
                            sink.getLogger().logger.warn(name, "Invalid default event parameter name. Name");
                            continue;
                        }
                        // A null value deletes the key instead of storing it. This test runs after
                        // the reserved-name test, so a reserved name is never removed this way.
                        if (value == null) {
                            defaults.remove(name);
                            continue;
                        }
                        final ParamUtils utils = sink.getUtils();
                        config.getClass();
                        // A value is stored only when checkParam accepts it, with 500 as the third
                        // argument. Rejected values are dropped here without logging.
                        if (utils.checkParam("param", name, 500, value)) {
                            sink.getUtils().put(defaults, name, value);
                        }
                    }
                    sink.getUtils();
                    int limit;
                    if (config.getSettings().isSupported(201500000)) {
                        limit = 100;
                    }
                    else {
                        limit = 25;
                    }
                    // For example, a limit of 25 with 27 entries keeps the first 25 keys in
                    // natural string order, removes the last two, and records event 26.
                    if (defaults.size() > limit) {
                        // Keep only the first parameters in sorted key order.
                        int count = 0;
                        for (final Iterator sortedKeys = new TreeSet<>(defaults.keySet()).iterator(); sortedKeys.hasNext();) {
                            final String key = (String)sortedKeys.next();
                            if (++count > limit) {
                                defaults.remove(key);
                            }
                        }
                        sink.getUtils();
                        ParamUtils.recordEvent(helper, null, 26, null, null, 0);
                        sink.getLogger().logger.info("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                }
                else {
                    defaults = bundle;
                }
                // The defaults are stored before the submit check, so they change even when no
                // event is sent.
                sink.getSettings().defaults.set(defaults);
                // An empty bundle is submitted only when the send-empty flag is enabled. The
                // submitted bundle is the one stored just above.
                if (!bundle.isEmpty() || service.config.isEnabled(null, ConfigFlags.SEND_EMPTY_DEFAULT_PARAMETERS)) {
                    final EventService eventService = ServiceAccess.eventService(service);
                    final EventRecord record = eventService.getRecord(false);
                    eventService.submit(new EventTask(eventService, record, defaults));
                }
                return;
            }
            default:
                // The monitor must be held because notify requires it. Notifying in finally wakes
                // the waiting thread even if reading the value throws; the reference then stays
                // unchanged.
                synchronized ((AtomicReference)this.target) {
                    try {
                        final AtomicReference reference = (AtomicReference)this.target;
                        final MeasurementService service = (MeasurementService)((AnalyticsEventSink)this.payload).service;
                        reference.set(service.config.getValue(service.getContext().getAppId(), ConfigFlags.REFERENCE_VALUE));
                    }
                    finally {
                        ((AtomicReference)this.target).notify();
                    }
                }
                return;
        }
    }

}
