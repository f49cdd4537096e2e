/*
 * Immutable wrapper around a lazily computed MetricSnapshot2 value.
 */
package unnamed;

public final class TaskHolder
{
    public final LazyValue<MetricSnapshot2> task;
    
    public TaskHolder(final LazyValue<MetricSnapshot2> task) {
        this.task = task;
    }
}
