/*
 * Script object whose call ignores the environment and the arguments and returns the object
 * itself.
 */
package unnamed;

import java.util.List;

public final class SelfReturningFunction extends ScriptObject {
    public SelfReturningFunction(String str) {
        super(str);
    }

    @Override
    public final ExpressionValue call(Environment2 environment2, List<ExpressionValue> list) {
        return this;
    }
}
