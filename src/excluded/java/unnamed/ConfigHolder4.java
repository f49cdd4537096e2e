/*
 * Holds an Integer cache and a String cache, each built with its own extractor.
 */
package unnamed;

public final class ConfigHolder4 implements ConfigSource {
    public final ValueHolder<Integer> integerCache = new ValueHolder<>(new ValueExtractor());
    public final ValueHolder<String> stringCache = new ValueHolder<>(new StringValueExtractor());
}
