/*
 * Holds one shared key, created once when the class loads.
 */
package unnamed;

public final class ResourceSpansField {
    public static final ResourceKey resourceSpans;

    static {
        resourceSpans = KeyFactory2.create(1, 10, "resourceSpans");
    }
}
