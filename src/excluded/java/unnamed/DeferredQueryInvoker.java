/*
 * Defers a query: when invoked, it gives the executor reached through owner.context.store a
 * ResultConvertingInvoker built from the saved config, request and callback, and returns what
 * execute returns.
 */
package unnamed;

public final class DeferredQueryInvoker implements Invokable {
   public final QueryConfig owner;
   public final QueryRequest query;
   public final QueryCallback callback;

   public DeferredQueryInvoker(QueryConfig owner, QueryRequest query, QueryCallback callback) {
      this.owner = owner;
      this.query = query;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      QueryConfig config = owner;
      QueryExecutor executor = config.context.store.executor;
      QueryCallback queryCallback = callback;
      QueryRequest request = query;
      return executor.execute(new ResultConvertingInvoker(config, request, queryCallback));
   }
}
