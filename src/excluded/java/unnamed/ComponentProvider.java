/*
 * Single-method contract for getting a LogSerializer from whatever object implements it.
 */
package unnamed;

public interface ComponentProvider {
    LogSerializer getComponent();
}
