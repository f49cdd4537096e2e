/*
 * Callback interface for releasing, obtaining a caption output by id and type, and attaching a
 * seek map. It includes a shared instance that refuses every call.
 */
package unnamed;

public interface StubCallbacks {
    /**
     * Every method of this instance throws UnsupportedOperationException, so any call made on it
     * fails at once.
     */
    StubCallbacks UNSUPPORTED = new StubCallbacks() {
        @Override
        public final void release() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final CaptionOutput obtain(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void attach(SeekMap2 seekMap) {
            throw new UnsupportedOperationException();
        }
    };

    void release();

    CaptionOutput obtain(int id, int type);

    void attach(SeekMap2 seekMap);
}
