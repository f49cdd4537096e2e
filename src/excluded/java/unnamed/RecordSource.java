/*
 * Returns the entries that match an attribute map, and takes a long or a double together with
 * attributes and an execution context.
 */
package unnamed;

import java.util.List;

public interface RecordSource<T extends RecordEntry> {
    List<T> fetchAll(AttributeMap attributes);
    void putLong(long slot, AttributeMap attributes, ExecutionContext context);
    void putDouble(double value, AttributeMap attributes, ExecutionContext context);
}
