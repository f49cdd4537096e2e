package unnamed;

public interface CountedSource {
    long getTimestamp();

    AttributeMap getAttributes();

    default int getRemaining() {
        return getCapacity() - getAttributes().size();
    }

    int getCapacity();

    String getName();
}
