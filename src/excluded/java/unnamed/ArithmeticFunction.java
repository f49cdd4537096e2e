/*
 * Evaluates arithmetic operators by name. It picks the operator from the name, checks the argument
 * count, evaluates each argument expression through the environment's dispatcher in list order,
 * and wraps the outcome in a new number or string value. Numbers are doubles throughout, so
 * division and remainder follow Java floating-point rules.
 */
package unnamed;

import java.util.ArrayList;

public final class ArithmeticFunction extends CommandBase {

  @Override
  public final ExpressionValue evaluate(String name, Environment2 env, ArrayList params) {
    switch (FunctionUtils.commandOf(name)) {
      case PRE_INCREMENT:
        FunctionUtils.checkArgCount(name, 1, params);
        // Returns the evaluated first argument itself; this branch assigns nothing.
        return ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
      case POST_INCREMENT:
      case POST_DECREMENT: {
        FunctionUtils.checkArgCount(name, 2, params);
        // The first argument is evaluated before the second is assigned, so the value returned is
        // the one from before the assignment.
        ExpressionValue previous = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
        env.assign((ExpressionValue) params.get(1));
        return previous;
      }
      case PRE_DECREMENT:
        FunctionUtils.checkArgCount(name, 1, params);
        return ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
      case NEGATE: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.NEGATE, 1, params);
        ExpressionValue input = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
        // Multiplying by -1 turns 0 into -0.0 and leaves NaN as NaN.
        Double result = input.asNumber() * -1d;
        return new NumberValue(result);
      }
      case ADD: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.ADD, 2, params);
        ExpressionValue v1 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
        ExpressionValue v2 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(1));
        // Concatenation wins when either side is a string or a primitive value; only when neither
        // operand is a string or primitive are they added as numbers.
        if (v1 instanceof StringValue5 || v1 instanceof ScriptPrimitive
            || v2 instanceof StringValue5 || v2 instanceof ScriptPrimitive) {
          String result = DebugTelemetryHandler.concat(v1.asString(), v2.asString());
          return new StringValue5(result);
        }
        Double result = v1.asNumber() + v2.asNumber();
        return new NumberValue(result);
      }
      case SUBTRACT: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.SUBTRACT, 2, params);
        ExpressionValue v1 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0));
        ExpressionValue v2 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(1));
        // Subtraction is done by adding the negated right operand, so 5 minus 3 becomes 5 + (-3) =
        // 2.
        double negated = v2.asNumber() * -1d;
        Double result = v1.asNumber() + negated;
        return new NumberValue(result);
      }
      case MULTIPLY: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.MULTIPLY, 2, params);
        double v1 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0)).asNumber();
        Double result = v1 * ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(1)).asNumber();
        return new NumberValue(result);
      }
      case DIVIDE: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.DIVIDE, 2, params);
        double v1 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0)).asNumber();
        // Dividing by zero does not throw: 1/0 gives Infinity and 0/0 gives NaN.
        Double result = v1 / ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(1)).asNumber();
        return new NumberValue(result);
      }
      case MODULUS: {
        FunctionUtils.checkOperatorArgCount(ArithmeticOperator.MODULUS, 2, params);
        double v1 = ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(0)).asNumber();
        // The remainder keeps the sign of the left operand, so -5 % 3 gives -2.
        Double result = v1 % ((CallDispatcher) env.dispatcher).evaluate(env, (ExpressionValue) params.get(1)).asNumber();
        return new NumberValue(result);
      }
      default:
        unsupportedFunction(name);
        // Ends the branch for the compiler; if the call above ever returned, throwing null would
        // raise a NullPointerException.
        throw null;
    }
  }
}
