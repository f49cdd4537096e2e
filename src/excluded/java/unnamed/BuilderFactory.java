/*
 * The default get makes a builder for the host and builds it at once.
 */
package unnamed;

public interface BuilderFactory {

    public default ResolverFactory get(String host) {
        return builder(host).build();
    }

    public abstract ResolverFactoryBuilder builder(String string);
}
