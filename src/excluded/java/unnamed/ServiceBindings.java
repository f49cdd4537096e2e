/*
 * Holds providers for dependencies, clock, config, executor, storage and logger. Closing it closes
 * only the database provider's value, which must be an EventStore or the cast fails.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ServiceBindings implements Closeable {
    public ObjectHolder dependencies;
    public Provider2 clockProvider;
    public WrappedValue configProvider;
    public Provider2<Executor> executorProvider;
    public Provider2<StorageService> databaseProvider;
    public Provider2<LoggerService> loggerProvider;

    @Override
    public final void close() throws IOException {
        ((EventStore) this.databaseProvider.get()).close();
    }
}
