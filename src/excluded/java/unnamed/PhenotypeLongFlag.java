/*
 * Long-valued flag. parse keeps a Long as it is or parses a String as a long; any other input is
 * logged and yields null.
 */
package unnamed;

import android.util.Log;

public final class PhenotypeLongFlag extends PhenotypeFlag {
    public PhenotypeLongFlag(FilterFactory FilterFactory, String str, Object obj) {
        super(FilterFactory, str, obj);
    }

    @Override
    public final Object parse(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof String) {
            try {
                // An unparseable string falls through to the error log below.
                return Long.parseLong((String) obj);
            } catch (NumberFormatException e) {
            }
        }
        String str = this.config.value;
        String str2 = this.name;
        // The label joins the config value with the name, except when the value is empty, where
        // the name alone is used.
        Log.e("PhenotypeFlag", "Invalid long value for " + (str == null || !str.isEmpty() ? DebugTelemetryHandler.concat(str, str2) : str2) + ": " + String.valueOf(obj));
        return null;
    }
}
