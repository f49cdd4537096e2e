/*
 * Exposes a supplier's result to scripts as "internal.appMetadata"; call ignores its arguments and
 * converts whatever the supplier returns into a script value.
 */
package unnamed;

import java.util.List;

public final class AppMetadataFunction extends ScriptObject {
    public final TaskCallable supplier;

    public AppMetadataFunction(TaskCallable taskCallable) {
        super("internal.appMetadata");
        this.supplier = taskCallable;
    }

    @Override
    public final ExpressionValue call(Environment2 environment, List<ExpressionValue> arguments) {
        try {
            return ValueConverter.fromObject(this.supplier.call());
        } catch (Exception ex) {
            // Any exception from the supplier or the conversion becomes UNDEFINED.
            return ExpressionValue.UNDEFINED;
        }
    }
}
