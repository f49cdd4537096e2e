package unnamed;

/**
 * Pair of a label and a count.
 */
public final class LabeledCount extends RecordBase {

    public String label;

    public int count;

}
