/*
 * Declares abstract accessors for a source, a position list, an active flag and a list. createFor
 * builds a VkpResultsValue from the given stage, an empty-named ParcelableStringList,
 * DefaultEntry.INSTANCE and false.
 */
package unnamed;

public abstract class StreamConfig {
    public abstract SourceInfo getSource();

    public abstract ParcelableStringList getPosition();

    public abstract boolean isActive();

    public abstract ImmutableList4 getList();

    public static VkpResultsValue createFor(VkpStatus watcherStage) {
        ImmutableSequence emptyList = ImmutableList4.EMPTY;
        DefaultEntry entry = DefaultEntry.INSTANCE;
        return new VkpResultsValue(watcherStage, new ParcelableStringList("", entry), entry, false);
    }
}
