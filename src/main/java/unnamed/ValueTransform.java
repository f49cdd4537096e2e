/*
 * A single-method contract that maps one object to another, usable as a lambda.
 */
package unnamed;

public interface ValueTransform {
    Object transform(Object value);
}
