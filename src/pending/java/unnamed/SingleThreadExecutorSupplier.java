/*
 * On each get, the supplier builds a new AnalysisPipeline. It combines the stored factory with an
 * AnalyzerExecutor, which pairs an analyzer from the provider's registry with a new single-thread
 * executor. The registry key depends on whether the Analyzer class token is in
 * SerializableTypeRegistry.registeredTypes. If it is, the key is type-based; otherwise it is
 * class-based. Each call creates a separate executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorSupplier implements Supplier {
    public final FactoryHost.Factory factory;
    public final RootOwnerAdapter provider;

    public SingleThreadExecutorSupplier(FactoryHost.Factory factory, RootOwnerAdapter rootOwnerAdapter) {
        this.factory = factory;
        this.provider = rootOwnerAdapter;
    }

    @Override
    public final Object get() {
        FactoryHost.Factory factory = this.factory;
        FactoryAdapter factoryAdapter = new FactoryAdapter(factory);
        ScopedProviderRegistry scopedProviderRegistry = this.provider.registry;
        ClassToken classToken = TypeResolver.FACTORY.classOf(AnalysisModule.Analyzer.class);
        // getClass on a null INSTANCE throws NullPointerException before registeredTypes is read.
        SerializableTypeRegistry.INSTANCE.getClass();
        Key key;
        // The key form must match how the analyzer was registered. Registered serializable types
        // are looked up by TypeToken, all others by ClassToken.
        if (SerializableTypeRegistry.registeredTypes.contains(classToken)) {
            TypeToken typeToken = TypeResolver.typeOf(AnalysisModule.Analyzer.class);
            key = new Key.ByType(typeToken);
        } else {
            key = new Key.ByClass(classToken);
        }
        // The cast relies on the registry entry for this key being an Analyzer.
        AnalysisModule.Analyzer analyzer = (AnalysisModule.Analyzer) scopedProviderRegistry.request(key).get();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        NullCheck.requireExpression(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        return new AnalysisPipeline(factoryAdapter, new AnalyzerExecutor(analyzer, newSingleThreadExecutor));
    }
}
