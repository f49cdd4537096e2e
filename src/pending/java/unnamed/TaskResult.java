/*
 * An abstract read-only view of a task's outcome: its value, details, a boxed Integer error code
 * and metadata.
 */
package unnamed;

public abstract class TaskResult<T> {
   public abstract T getValue();

   public abstract NumberSource getDetails();

   public abstract Integer getErrorCode();

   public abstract TaskMetadata getMetadata();
}
