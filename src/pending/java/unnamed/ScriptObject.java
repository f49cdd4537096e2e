/*
 * Base for script objects that pair a string value with a property map. Lookups through get fall
 * back to UNDEFINED, and put with null deletes a key, so the map never holds null values. Equality
 * and hash depend only on value, never on properties. invokeMethod answers toString with that
 * value and sends every other name to ScriptOps.callMethod.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptPrimitive, ExpressionValue {

    public final HashMap properties;
    public final String value;

    public ScriptObject(String s) {
        properties = new HashMap();
        value = s;
    }

    /**
     * As a number every script object is NaN, and as a boolean it is always true.
     */
    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final ExpressionValue invokeMethod(String s, Environment2 environment2, ArrayList arraylist) {
        if ("toString".equals(s))
            return new StringValue5(value);
        else
            return ScriptOps.callMethod(this, new StringValue5(s), environment2, arraylist);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ScriptObject))
            return false;
        obj = (ScriptObject)obj;
        // A null value makes equals false against any other object, even one whose value is also
        // null, while hashCode returns 0 for it.
        if (value != null)
            return value.equals(((ScriptObject) (obj)).value);
        else
            return false;
    }

    @Override
    public final ExpressionValue get(String s) {
        if (properties.containsKey(s))
            return (ExpressionValue)properties.get(s);
        else
            return ExpressionValue.UNDEFINED;
    }

    @Override
    public final boolean has(String s) {
        return properties.containsKey(s);
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        int i;
        if (value != null)
            i = value.hashCode();
        else
            i = 0;
        return i;
    }

    @Override
    public final Iterator<ExpressionValue> keyIterator() {
        return new KeyIterator(properties.keySet().iterator());
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final void put(String s, ExpressionValue expressionvalue) {
        if (expressionvalue == null)
            properties.remove(s);
        else
            properties.put(s, expressionvalue);
    }

    /**
     * Returns the same instance, so properties put through a copy are seen by the original.
     */
    @Override
    public ExpressionValue copy() {
        return this;
    }

    public abstract ExpressionValue call(Environment2 environment2, List<ExpressionValue> arguments);
}
