/*
 * Script function value that keeps parameter names, its own copy of the body expressions, and the
 * scope it was defined in. A call creates a child of that scope, binds each parameter to an
 * argument evaluated in the caller's environment, and then evaluates the body expressions in order
 * until one yields a ReturnValue. toPrimitive returns a copy rather than this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * User defined function.
 */
public final class CustomFunction extends ScriptObject {

  public final ArrayList<String> paramNames;
  public final ArrayList<ExpressionValue> body;
  public final Environment2 scope;

  /**
   * Each parameter expression becomes a name through asString, and the body is copied, so later
   * changes to the caller's list do not affect the function.
   */
  public CustomFunction(String name, ArrayList<ExpressionValue> params, List<ExpressionValue> body, Environment2 scope) {
    super(name);
    this.paramNames = new ArrayList<>();
    this.scope = scope;
    if (!params.isEmpty()) {
      for (ExpressionValue param : params) {
        this.paramNames.add(param.asString());
      }
    }
    this.body = new ArrayList<>(body);
  }

  /**
   * The copy has new lists but shares their elements and the scope with the original.
   */
  public CustomFunction(CustomFunction other) {
    super(other.value);
    this.paramNames = new ArrayList<>(other.paramNames.size());
    this.paramNames.addAll(other.paramNames);
    this.body = new ArrayList<>(other.body.size());
    this.body.addAll(other.body);
    this.scope = other.scope;
  }

  @Override
  public final ExpressionValue call(Environment2 environment2, List<ExpressionValue> params) {
    // Bindings go into a child of the defining scope, not of the caller's environment, so the body
    // sees the variables of the place where it was defined.
    Environment2 env = scope.createChild();
    // define parameter values
    for (int i = 0; i < paramNames.size(); i++) {
      if (i < params.size()) {
        // Each argument is evaluated by the caller's evaluator in the caller's environment.
        // Arguments beyond the parameter count are never evaluated. For example, parameters (a, b)
        // called with one argument bind a to it and b to UNDEFINED.
        env.define(paramNames.get(i), ((Evaluator) environment2.evaluator).evaluate(environment2, params.get(i)));
      } else {
        env.define(paramNames.get(i), ExpressionValue.UNDEFINED);
      }
    }
    // run statements and return result if exists
    for (ExpressionValue expr : body) {
      // Body expressions are evaluated with the new environment's evaluator, unlike the arguments
      // above.
      Evaluator evaluator = (Evaluator) env.evaluator;
      ExpressionValue res = evaluator.evaluate(env, expr);
      if (res instanceof PendingValue) {
        // a pending result is evaluated once more
        res = evaluator.evaluate(env, res);
      }
      // Results other than ReturnValue are discarded, so the call yields UNDEFINED unless some
      // body expression produces a ReturnValue, whose inner value is returned.
      if (res instanceof ReturnValue) {
        return ((ReturnValue) res).value;
      }
    }
    return ExpressionValue.UNDEFINED;
  }

  @Override
  public final ExpressionValue toPrimitive() {
    return new CustomFunction(this);
  }

}
