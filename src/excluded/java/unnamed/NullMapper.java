/*
 * Maps every SpanData to null; a non-SpanData argument fails the cast.
 */
package unnamed;

public final class NullMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        SpanData it = (SpanData) obj;
        return null;
    }
}
