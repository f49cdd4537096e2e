/*
 * Models a script object as a mutable map from property names to values, and follows script
 * conventions for conversions: a number conversion gives NaN, a boolean conversion gives true, and
 * a string conversion gives "[object Object]". Property reads, writes and key iteration all go
 * through the one map, which also drives equality, hashing and the brace-style text form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonObjectValue implements ScriptPrimitive, ExpressionValue {
    public final HashMap properties = new HashMap();

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public Iterator<ExpressionValue> keyIterator() {
        return new KeyIterator(properties.keySet().iterator());
    }

    @Override
    public ExpressionValue deepCopy() {
        JsonObjectValue copy = new JsonObjectValue();
        // Values that are ScriptPrimitive are shared with the copy. Every other value is copied
        // through its own deepCopy.
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            if (entry.getValue() instanceof ScriptPrimitive) {
                copy.properties.put((String) entry.getKey(), (ExpressionValue) entry.getValue());
            } else {
                copy.properties.put((String) entry.getKey(), ((ExpressionValue) entry.getValue()).deepCopy());
            }
        }
        return copy;
    }

    @Override
    public String asString() {
        return "[object Object]";
    }

    @Override
    public ExpressionValue getProperty(String propertyName) {
        // An absent name yields UNDEFINED rather than null, so only hasProperty tells a missing
        // property from a stored one.
        if (this.properties.containsKey(propertyName)) {
            return (ExpressionValue) this.properties.get(propertyName);
        }
        return ExpressionValue.UNDEFINED;
    }

    @Override
    public void setProperty(String name, ExpressionValue value) {
        // Setting null deletes the property instead of storing a null entry, so values written
        // here never come back from getProperty as null.
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    @Override
    public ExpressionValue invokeMethod(String name, Environment2 interpreterContext, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new StringValue5(toString());
        }
        // Only toString is handled here. Every other method name goes to the shared builtin
        // dispatcher, with this object as the receiver.
        return ScriptOps.invokeBuiltin(this, new StringValue5(name), interpreterContext, arguments);
    }

    @Override
    public boolean hasProperty(String propertyName) {
        return this.properties.containsKey(propertyName);
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonObjectValue)) {
            return false;
        }
        return this.properties.equals(((JsonObjectValue) obj).properties);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            for (Object key : this.properties.keySet()) {
                // Each entry is written as "key: value," and the last comma is removed afterwards,
                // so a map holding a→1 gives "{a: 1}". Entry order follows HashMap iteration and
                // is not fixed.
                sb.append(String.format("%s: %s,", (String) key, this.properties.get((String) key)));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }
}
