/*
 * Builds a ServiceBindings graph from a context. It fills the executor, config, clock, database
 * and logger providers in dependency order and hands the same database provider to every factory
 * that takes one. create throws IllegalStateException while context is still null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory {
    public Context context;

    public ServiceBindings create() {
        Context context = this.context;
        // context must be assigned before create is called.
        if (context != null) {
            ServiceBindings serviceBindings = new ServiceBindings();
            serviceBindings.executorProvider = Providers.wrap(ExecutorSupplier.SingletonHolder.INSTANCE);
            WrappedValue wrappedValue = new WrappedValue(context);
            // The clock, dependencies and later factories all read configProvider, so it is set
            // first.
            serviceBindings.configProvider = wrappedValue;
            ContextProvider contextProvider = new ContextProvider(wrappedValue, 0);
            serviceBindings.clockProvider = Providers.wrap(new ClockProvider(wrappedValue, contextProvider));
            WrappedValue configProvider = serviceBindings.configProvider;
            serviceBindings.dependencies = new ObjectHolder(configProvider);
            Provider schemaProvider = Providers.wrap(new ContextProvider(configProvider, 1));
            ObjectHolder dependencies = serviceBindings.dependencies;
            // databaseProvider is built once and passed in several argument positions below, so
            // every factory receives the same provider object.
            Provider databaseProvider = Providers.wrap(new StoreFactory(dependencies, schemaProvider));
            serviceBindings.databaseProvider = databaseProvider;
            ErrorReporter errorReporter = new ErrorReporter(15);
            WrappedValue config = serviceBindings.configProvider;
            ProviderCallback providerCallback = new ProviderCallback(config, databaseProvider, errorReporter);
            Provider<Executor> executorProvider = serviceBindings.executorProvider;
            Provider clockProvider = serviceBindings.clockProvider;
            ServiceFactory3 serviceFactory = new ServiceFactory3(executorProvider, clockProvider, providerCallback, databaseProvider, databaseProvider);
            ProviderFactory providerFactory = new ProviderFactory(config, clockProvider, databaseProvider, providerCallback, executorProvider, databaseProvider, databaseProvider);
            BackgroundFactory backgroundFactory = new BackgroundFactory(executorProvider, databaseProvider, providerCallback, databaseProvider);
            // The three factories are grouped in one ModuleProvider, which is wrapped to become
            // loggerProvider.
            ModuleProvider moduleProvider = new ModuleProvider();
            moduleProvider.serviceFactory = serviceFactory;
            moduleProvider.providerFactory = providerFactory;
            moduleProvider.backgroundFactory = backgroundFactory;
            serviceBindings.loggerProvider = Providers.wrap(moduleProvider);
            return serviceBindings;
        }
        throw new IllegalStateException(Context.class.getCanonicalName()+" must be set");
    }
}
