/*
 * Contract for running a value-returning Action and giving back a result of the same type.
 */
package unnamed;

public interface BlockingExecutor {

    public interface Action<T> {
        T execute();
    }

    <T> T run(Action<T> task);
}
