/*
 * A named script function that ignores its environment and arguments and always returns
 * ExpressionValue.UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class UndefinedFunction extends ScriptObject {
    public UndefinedFunction(String str) {
        super(str);
    }

    @Override
    public final ExpressionValue call(Environment2 environment, List<ExpressionValue> list) {
        return ExpressionValue.UNDEFINED;
    }
}
