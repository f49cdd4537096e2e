/*
 * Functional callback that takes a ResettableWriter, two values and a Throwable, and returns
 * nothing.
 */
package unnamed;

@FunctionalInterface
public interface ResponseCallback3<REQUEST, RESPONSE> {
    void onResponse(ResettableWriter resettableWriter, Object obj, Object obj2, Throwable th);
}
