/*
 * Gives a component a one-shot initialize step that runs the subclass hook and counts successes on
 * its MeasurementService, whose activeCount is also raised for each constructed component.
 */
package unnamed;

public abstract class InitializableComponent extends LayoutAccessor {
    public boolean initialized;

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!this.onInitialize()) {
            MeasurementService service = (MeasurementService)this.service;
            service.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public InitializableComponent(MeasurementService compute) {
        super(compute);
        MeasurementService metricManager = (MeasurementService)this.service;
        ++metricManager.activeCount;
    }
}
