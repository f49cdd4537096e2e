/*
 * Supplies a fixed ResultRecord array given at construction.
 */
package unnamed;

public final class ResultRecordArrayProvider implements ResultsSupplier {
    public final ResultRecord[] processors;

    public ResultRecordArrayProvider(ResultRecord[] resultRecordArr) {
        processors = resultRecordArr;
    }

    @Override
    public final ResultRecord[] getResults() {
        ResultRecord[] resultRecordArr = EmptyResults.EMPTY;
        // Returns the constructor's array itself, so a caller's changes to it show in later calls.
        return processors;
    }
}
