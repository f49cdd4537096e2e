/*
 * Accessor over a MeasurementService delegate. Each getter reads one component from the delegate
 * and runs it through MeasurementService.ensureInitialized before returning it. The worker-thread
 * check first runs the scheduler through ensureReady and then delegates to the scheduler's own
 * check.
 */
package unnamed;

public class LayoutAccessor extends DelegatingStateWrapper
{
    public LayoutAccessor(final MeasurementService measurementService) {
        super(measurementService);
    }
    
    public final AnalyticsEventSink getLayout() {
        // The delegate must be a MeasurementService, or this cast throws ClassCastException.
        final AnalyticsEventSink eventSink = ((MeasurementService)this.delegate).eventSink;
        MeasurementService.ensureInitialized(eventSink);
        return eventSink;
    }
    
    @Override
    public final void checkOnWorkerThread() {
        final WorkerScheduler scheduler = ((MeasurementService)this.delegate).scheduler;
        // The scheduler must pass ensureReady before its own thread check is trusted.
        MeasurementService.ensureReady(scheduler);
        scheduler.checkOnWorkerThread();
    }
    
    public final KeyMapStore getKeyMap() {
        final KeyMapStore keyMapStore = ((MeasurementService)this.delegate).keyMapStore;
        MeasurementService.ensureInitialized(keyMapStore);
        return keyMapStore;
    }
    
    public final GraphStore getGraph() {
        final GraphStore graphStore = ((MeasurementService)this.delegate).graphStore;
        MeasurementService.ensureInitialized(graphStore);
        return graphStore;
    }
}
