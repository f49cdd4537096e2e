package unnamed;

/**
 * Creates result providers, chain builders and payload builders from a string id or key.
 */
public interface ResolverFactory {
    ResultProvider2 createResultProvider(String id);

    ChainBuilder createChainBuilder(String key);

    PayloadBuilder createPayloadBuilder(String key);
}
