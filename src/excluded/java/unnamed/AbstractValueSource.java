/*
 * Declares an abstract base class that implements MetricSnapshot2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractValueSource implements MetricSnapshot2 {
}
