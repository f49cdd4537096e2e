/*
 * Looks a command name up in the environment and calls it with the given arguments when the name
 * is bound to a ScriptObject.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionInvoker extends CommandBase  {
    @Override
    public final ExpressionValue callFunction(String name, Environment2 environment, ArrayList args) {
        ExpressionValue value;
        // Null, empty and undefined names all get the same command-not-found error before any
        // lookup.
        if (name == null || name.isEmpty() || !environment.isDefined(name)) {
            throw new IllegalArgumentException(StringUtil.concat("Command not found: ", name));
        }
        value = environment.lookup(name);
        if (value instanceof ScriptObject) {
            return ((ScriptObject) value).call(environment, args);
        }
        // A defined name bound to anything other than a ScriptObject gets a separate not-defined
        // error.
        throw new IllegalArgumentException(ViewHelpers2.concatThree("Function ", name, " is not defined"));
    }
}
