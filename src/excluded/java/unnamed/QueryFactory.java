/*
 * Defers a query: invoke builds a BindingInvoker from the stored config, query and callback. It
 * hands that invoker to the config's database connection executor and returns whatever execute
 * returns.
 */
package unnamed;

public final class QueryFactory implements Function0 {
    public final QueryCallback callback;
    public final QueryConfig owner;
    public final QueryRequest query;

    public QueryFactory(QueryConfig dBRoomQuery, QueryRequest supportSQLiteQuery, QueryCallback handle) {
        this.owner = dBRoomQuery;
        this.query = supportSQLiteQuery;
        this.callback = handle;
    }

    @Override
    public final Object invoke() {
        QueryConfig config = this.owner;
        return config.database.connection.executor.execute(new BindingInvoker(config, this.query, this.callback));
    }
}
