/*
 * Packs one deferred transport action into a Runnable for an executor. The four Object fields are
 * slots whose meaning depends on id and is recovered by casts in run. For id 0 they hold the
 * scheduler, context, schedule callback and event; otherwise they hold the exporter, request
 * builder, failure handler and success handler. Callers must pass matching types, or run fails
 * with a ClassCastException.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Runnable whose work depends on {@code id}: id 0 hands an event to the backend registered
 * under the name in its context, any other id sends a built HTTP request.
 */
public final class TransportTask implements Runnable {

    public final int id;
    public final Object target;
    public final Object payload;
    public final Object callback;
    public final Object argument;

    public TransportTask(Object target, Object payload, Object callback, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                TransportContext context = (TransportContext) this.payload;
                String backendName = context.backendName;
                ScheduleCallback scheduleCallback = (ScheduleCallback) this.callback;
                TransportEvent event = (TransportEvent) this.argument;
                EventScheduler scheduler = (EventScheduler) this.target;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backends.get(backendName);
                    // An unregistered backend name is logged and handed to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event before the scheduler's guard runs the
                        // delivery task; onSchedule(null) reports only that execute returned.
                        TransportEvent decorated = backend.decorate(event);
                        scheduler.guard.execute(new ScheduledEventTask(scheduler, context, decorated));
                        scheduleCallback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.onSchedule(e);
                }
                return;
            }
            // Any id other than 0 lands here: the built request is enqueued on the exporter's
            // client, and the adapter routes the outcome to the failure or success handler.
            default: {
                ((HttpExporter) this.target).client.newCall(((HttpRequest.Builder) this.payload).build())
                        .enqueue(new ResponseCallbackAdapter((ExportFailureHandler) this.callback, (ExportSuccessHandler) this.argument));
                return;
            }
        }
    }
}
