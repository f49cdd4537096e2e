/*
 * Writes a double or a long value together with its attributes and an execution context.
 */
package unnamed;

public interface ValueWriter {
    void writeDouble(double value, AttributeMap attrs, ExecutionContext ctx);

    void writeLong(long value, AttributeMap attrs, ExecutionContext ctx);
}
