/*
 * Chained builder that collects two strings and, on build, asks its ValueCache to create a
 * ResolverFactory under the key it was given.
 */
package unnamed;

public final class EventBuilder2
implements EventBuilder {

    public String secondString;
    public String firstString;
    public final ValueCache<DefaultResolverFactory> store;
    public final String storeKey;

    public EventBuilder2(ValueCache<DefaultResolverFactory> valueCache, String string) {
        this.store = valueCache;
        this.storeKey = string;
    }

    @Override
    public final EventBuilder setFirstString(String string) {
        this.firstString = string;
        return this;
    }

    @Override
    public final EventBuilder setSecondString(String string) {
        this.secondString = string;
        return this;
    }

    /**
     * Unset strings are passed as null, the mode is always Mode.DEFAULT, and each call invokes
     * create again.
     */
    @Override
    public final ResolverFactory build() {
        String first = this.firstString;
        String second = this.secondString;
        Mode mode = Mode.DEFAULT;
        String key = this.storeKey;
        return (ResolverFactory)this.store.create(key, first, second, mode);
    }
}
