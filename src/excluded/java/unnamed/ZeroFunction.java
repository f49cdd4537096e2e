/*
 * A named script function that ignores its environment and arguments and always returns the number
 * 0.0.
 */
package unnamed;

import java.util.List;

public final class ZeroFunction extends ScriptObject {
    @Override
    public final ExpressionValue call(Environment2 env, List<ExpressionValue> arguments) {
        return new NumberValue(0.0d);
    }

    public ZeroFunction(String name) {
        super(name);
    }
}
