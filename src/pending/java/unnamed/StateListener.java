/*
 * A callback told which work item ran, along with a boolean result.
 */
package unnamed;

public interface StateListener {
    void onExecuted(WorkRef workId, boolean flag);
}
