/*
 * A deferred computation that builds a response from a query when invoke is called. It resolves a
 * ProtoContainer from the config context's owner, passes it to H01.Code, gets the callback's
 * return type, and hands all three to the context's RequestConverter.
 */
package unnamed;

public final class ResultConvertingInvoker implements uE0 {
    public final QueryConfig config;
    public final QueryRequest request;
    public final QueryCallback callback;

    public ResultConvertingInvoker(QueryConfig config, QueryRequest request, QueryCallback callback) {
        this.config = config;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        QueryConfig queryConfig = this.config;
        ProtoContainer container = queryConfig.resolveContainer(queryConfig.context.owner);
        H01.Code(container);
        RequestConverter converter = queryConfig.context.components.converter;
        UpperBound returnType = this.callback.getReturnType();
        // The return type is passed to H01.L with the text "getReturnType(...)" before it is
        // handed to the converter.
        H01.L(returnType, "getReturnType(...)");
        return converter.buildResponse(container, this.request, returnType);
    }
}
