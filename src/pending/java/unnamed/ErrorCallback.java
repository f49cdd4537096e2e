/*
 * Callback with one method for a failure and one for a result, each returning a boolean.
 */
package unnamed;

public interface ErrorCallback {
    boolean handleError(Exception exc);

    boolean handleResult(ResultPayload resultPayload);
}
