/*
 * Turns one request of any type into a string.
 */
package unnamed;

@FunctionalInterface
public interface StringMapper<REQUEST> {
   String map(REQUEST request);
}
