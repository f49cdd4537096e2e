/*
 * Functional interface that resolves a Request into StatusInfo.
 */
package unnamed;

@FunctionalInterface
public interface ResultFactory2 {
    StatusInfo resolve(Request request);
}
