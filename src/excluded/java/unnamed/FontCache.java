/*
 * Gives one shared FontCache, created on the first call by double-checked locking on the volatile
 * INSTANCE. The constructor passes 28 to TaggedDecoder, and each instance gets its own GlyphMap.
 */
package unnamed;

public final class FontCache extends TaggedDecoder {
    public final GlyphMap glyphCache = new GlyphMap();
    public static final ExecutorAdapter EMPTY_LOADER = new ExecutorAdapter();

    public static volatile FontCache INSTANCE;

    public FontCache() {
        super(28);
    }

    public static FontCache getInstance2() {
        FontCache instance;

        if (INSTANCE != null) {
            return INSTANCE;
        }
        // Rechecked under the lock so that two racing first calls still make only one instance.
        synchronized (FontCache.class) {
            if (INSTANCE == null) {
                INSTANCE = new FontCache();
            }
            instance = INSTANCE;
        }
        return instance;
    }
}
