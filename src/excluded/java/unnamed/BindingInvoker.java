/*
 * Wraps one query call so it can run later. invoke builds a serializer context from the bound
 * configuration's owner, then passes that context, the stored arguments and the method's return
 * type to the configuration's request converter, and returns the request it builds.
 */
package unnamed;

public final class BindingInvoker implements uE0 {
  public final QueryMethod method;
  public final QueryConfig binding;
  public final QueryRequest arguments;

  public BindingInvoker(QueryConfig queryConfig, QueryRequest arguments, QueryMethod method) {
    this.binding = queryConfig;
    this.arguments = arguments;
    this.method = method;
  }

  @Override
  public final Object invoke() {
    NestedSerializerContext nestedSerializerContext = this.binding.createContext(this.binding.utilitySql.owner);
    H01.Code(nestedSerializerContext);
    RequestConverter requestConverter = this.binding.utilitySql.components.converter;
    QueryMethod queryMethod = this.method;
    UpperBound upperBound =
        queryMethod.getReturnType();
    H01.L(upperBound, "getReturnType(...)");
    // The converter's result is cast to ValueHolder5 before it is returned as Object, so a result
    // of any other type fails here with a ClassCastException.
    return ((ValueHolder5)requestConverter.buildRequest(nestedSerializerContext, this.arguments, upperBound));
  }
}
