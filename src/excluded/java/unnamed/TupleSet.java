package unnamed;

public final class TupleSet {

    public final PropertyKey[] keys;

    /**
     * The value of each key.
     */
    public final ETSTrackSource[] values;

    public final ProtoFieldSet metadata;

    public final TupleOwner.Identifier listener;

    /**
     * The number of keys. Equal to {@code keys.length}.
     */
    public final int size;

    /**
     * @param keys        The keys.
     * @param values      The value of each key. Cloned before the field is assigned.
     * @param drmInitData The {@link ProtoFieldSet} associated with this set.
     * @param id          An identifier for the set.
     */
    public TupleSet(
            PropertyKey[] keys, ETSTrackSource[] values, ProtoFieldSet drmInitData, TupleOwner.Identifier id) {
        CommonUtils2.checkArgument(keys.length == values.length);
        this.keys = keys;
        this.values = values.clone();
        this.metadata = drmInitData;
        this.listener = id;
        this.size = keys.length;
    }

    public boolean matchesAt(TupleSet other, int index) {
        if (other == null) {
            return false;
        }
        return ObjectUtils.areEqual(keys[index], other.keys[index])
                && ObjectUtils.areEqual(values[index], other.values[index]);

    }

    public boolean hasKeyAt(int index) {
        return keys[index] != null;
    }
}
