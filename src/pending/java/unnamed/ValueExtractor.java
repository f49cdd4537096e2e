/*
 * Extractor that returns a DataEntry's payload field as is.
 */
package unnamed;

public final class ValueExtractor implements ValueMapper.Extractor {
    @Override // unnamed.ValueMapper.Extractor
    public final Object extract(DataEntry entry) {
        return entry.payload;
    }
}
