/*
 * Builds a new BackgroundInitializer on every get call, asking each of its four providers for a
 * dependency at that moment rather than at construction. Providers are called in a fixed order:
 * executor, event store, scheduler, then blocking executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundFactory implements TypedSource {
  public final Provider2<Executor> executorProvider;
  public final Provider2<EventStore> eventStoreProvider;
  public final ProviderCallback schedulerProvider;
  public final Provider2<BlockingExecutor> blockingExecutorProvider;

  public BackgroundFactory(
      Provider2 executorProvider,
      Provider2 eventStoreProvider,
      ProviderCallback schedulerProvider,
      Provider2 blockingExecutorProvider
  ) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
  }

  @Override
  public final Object get() {
    Executor backgroundExecutor = this.executorProvider.get();
    EventStore eventStore = this.eventStoreProvider.get();
    // The scheduler provider's result is cast, so anything other than a TaskScheduler throws
    // ClassCastException here, before the initializer is built.
    TaskScheduler taskScheduler = (TaskScheduler) this.schedulerProvider.get();
    BlockingExecutor blockingExecutor = this.blockingExecutorProvider.get();
    return new BackgroundInitializer(backgroundExecutor, eventStore, taskScheduler, blockingExecutor);
  }
}
