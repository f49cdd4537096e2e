/*
 * Adds a stored policy to the base record holder; the array, flag and int go unchanged to the
 * superclass constructor.
 */
package unnamed;

public final class FunctionCallHolder extends RecordHolderBase {
    public final RecordHolderBase.Policy policy;

    public FunctionCallHolder(RecordHolderBase.Policy policy, ResultRecord[] resultRecordArr, boolean z, int i) {
        super(resultRecordArr, z, i);
        this.policy = policy;
    }
}
