/*
 * Builds a FileStorage each time provide() runs. The context comes from the held module, a File
 * and StorageSettings come from the two dependency providers, and the settings come through a lazy
 * wrapper. Nothing is cached, so each call makes a new FileStorage and calls both providers again.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ContextFileProvider implements DependencyProvider {

    public final ContextModule contextHolder;
    public final DependencyProvider fileProvider;
    public final DependencyProvider dataProvider;
    public final CardinalConfigurator settingsProvider;

    public ContextFileProvider(ContextModule contextHolder, DependencyProvider fileProvider, DependencyProvider dataProvider,
                               CardinalConfigurator settingsProvider) {
        this.contextHolder = contextHolder;
        this.fileProvider = fileProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object provide() {
        // Fails with ClassCastException if the module's source is not a ContextHolder.
        Context context = ((ContextHolder) contextHolder.source).context;
        File file = (File) fileProvider.provide();
        StorageSettings storageSettings = (StorageSettings) dataProvider.provide();
        // settingsProvider goes through LazyProviders.lazy instead of being called here, unlike
        // the other two providers.
        LazyValue lazySettings = LazyProviders.lazy(settingsProvider);
        return new FileStorage(context, file, storageSettings, lazySettings);
    }
}
