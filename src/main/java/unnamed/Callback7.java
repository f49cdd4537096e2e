/*
 * Declares one no-argument void method, execute, for implementers to supply as a callback.
 */
package unnamed;

public interface Callback7 {
    void execute();
}
