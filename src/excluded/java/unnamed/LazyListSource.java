/*
 * List source that always reports itself as non-empty and ready. Its size is read from the
 * attached source's number, so the `source` field must be set before size() is called.
 */
package unnamed;

public final class LazyListSource extends AbstractListSource {
    public ProtoMessageInfo2 source;
    
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int size() {
        return source.getNumber();
    }
}
