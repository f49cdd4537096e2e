/*
 * Gauge instrument that accepts long and double recordings but keeps none of them: both record
 * methods discard their input, and snapshot always returns sk0.C. The single INSTANCE builds its
 * recorder once, in the constructor, from the holder returned by ViewHandle.C.
 */
package unnamed;

public final class GaugeRecorder implements ZF2 {

    public final mo recorder;

    public static final GaugeRecorder INSTANCE = new GaugeRecorder();

    public GaugeRecorder() {
        RequestHolder holder = ViewHandle.C();
        RequestInfo info = holder.info;
        ResponseCallback2 responseCallback2 = holder.callback;

        long count = holder.count;
        cp source = new cp(info, responseCallback2, count);

        // When DEBUG_METRICS is set, the stack of the constructing thread is captured for
        // formatting; otherwise tz1.INSTANCE is used.
        StackTraceProvider stackTraceProvider = !MetricsConfig.DEBUG_METRICS ? tz1.INSTANCE
                : new StackTraceFormatter(Thread.currentThread().getStackTrace());

        // The recorder combines the cp source, the chosen stack trace provider and a descriptor
        // for an observable double gauge.
        this.recorder = yq1.C(source, stackTraceProvider, new Vn("", "", "", Request.OBSERVABLE_GAUGE,
                LY0.DOUBLE, Measurements.DEFAULT));
    }

    @Override
    public final void recordDouble(double value, AttributeMap attributes, ExecutionContext context) {

    }

    @Override
    public final MetricSnapshot2 snapshot(V82 resource, PY0 scope, long start, long end) {
        return sk0.C;
    }

    @Override
    public final void recordLong(long value, AttributeMap attributes, ExecutionContext context) {

    }

    @Override
    public final yq1 getRecorder() {
        return this.recorder;
    }
}
