package unnamed;

public interface ExecutionContext {
    static ExecutionContext current() {
        ExecutionContext current = ContextStorages.DEFAULT.current();
        // Falls back to the root context when nothing is attached, rather than returning null.
        return current == null ? ArrayBackedMap2.ROOT : current;
    }

    default ExecutionContext withValue(ImplicitContextValue value) {
        return value.storeInContext(this);
    }

    default ContextScope makeCurrent() {
        return ContextStorages.DEFAULT.attach(this);
    }

    <V> V get(SubjectPayloadBuilder key);

    ArrayBackedMap2 withEntry(SubjectPayloadBuilder key, Object value);
}
