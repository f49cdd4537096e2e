/*
 * Implements a script function named require that takes exactly one argument, evaluates it to a
 * name and returns the API object made by the provider's factory registered under that name. A
 * repeat call with a cached name returns the stored object without running any factory again.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ScriptObject {

  public final ApiProvider provider;
  public final HashMap cache;

  public RequireFunction(ApiProvider factory) {
    super("require");
    this.cache = new HashMap<>();
    this.provider = factory;
  }

  @Override
  public final ExpressionValue call(Environment2 environment, List<ExpressionValue> parameters) {

    FunctionUtils.checkArgumentCount("require", 1, parameters);

    ExpressionValue nameExpression = parameters.get(0);
    String name = ((Evaluator) environment.dispatcher).evaluate(environment, nameExpression).asString();

    if (cache.containsKey(name)) {
      return (ExpressionValue) cache.get(name);
    }

    // A name with no registered factory gets UNDEFINED.
    ExpressionValue response = ExpressionValue.UNDEFINED;

    HashMap factories = this.provider.factories;
    if (factories.containsKey(name)) {
      Callable createApi = (Callable) factories.get(name);

      try {
        response = (ExpressionValue) createApi.call();
      } catch (Exception e) {
        // A failing factory surfaces as IllegalStateException naming the API; the original
        // exception is not attached.
        throw new IllegalStateException(StringUtil.concat("Failed to create API implementation: ", name));
      }
    }

    // Only script objects are cached for later lookups
    if (response instanceof ScriptObject) {
      cache.put(name, response);
    }

    return response;
  }
}
