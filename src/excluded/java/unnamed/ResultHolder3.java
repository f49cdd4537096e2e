/*
 * Holds a single Dispatcher handler given at construction; it has no behaviour of its own.
 */
package unnamed;

public final class ResultHolder3 {
    public final Dispatcher.Handler handler;

    public ResultHolder3(Dispatcher.Handler handler) {
        this.handler = handler;
    }
}
