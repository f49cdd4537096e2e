/*
 * Script function getValue(key, default) that returns the string stored under key in the store map
 * named by the function state, or else the evaluated default.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends ScriptObject {

    public final FunctionState state;

    public GetValueFunction(FunctionState state) {
        super("getValue");
        this.state = state;
    }

    @Override
    public final ExpressionValue call(Environment2 environment, List<ExpressionValue> arguments) {
        FunctionUtils.checkArgumentCount("getValue", 2, arguments);

        ExpressionValue keyExpr = arguments.get(0);
        // Both arguments are evaluated up front, so evaluating the default runs even when the key
        // is found.
        ExpressionValue keyValue = ((CallDispatcher) environment.dispatcher).evaluate(environment, keyExpr);

        ExpressionValue defaultExpr =  arguments.get(1);
        ExpressionValue defaultValue = ((CallDispatcher) environment.dispatcher).evaluate(environment, defaultExpr);

        String key = keyValue.asString();

        FunctionState state = this.state;
        VariableStore store = (VariableStore) state.store;
        String cacheName = (String) state.name;

        Map<String, String> entries = (Map<String, String>) store.entries.get(cacheName);
        // A missing map, missing key or null stored value all fall through to the default.
        String value = entries != null && entries.containsKey(key) ? entries.get(key) : null;

        if (value != null) {
            return new StringValue5(value);
        } else {
            return defaultValue;
        }
    }
}
