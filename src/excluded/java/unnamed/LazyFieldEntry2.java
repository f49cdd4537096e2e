/*
 * Map entry view over an entry whose value is a LazyField, exposed with a plain Object value type.
 * setValue accepts only MessageType values; it stores the new value in the LazyField and clears
 * its encoded form.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry2<K> implements Map.Entry<K, Object>{
    public Map.Entry<K,LazyField> entry;
    @Override
    public final K getKey(){
        return entry.getKey();
    }
    @Override
    public final Object getValue(){
        final var value=entry.getValue();
        if(value!=null){
            throw new NoSuchMethodError();
        }
        return null;
    }
    @Override
    public final Object setValue(final Object value) {
        if(!(value instanceof MessageType)){
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        final var lf=entry.getValue();
        final var v=(MessageType) value;
        final var oldValue=lf.value;
        // Dropping the encoded form keeps the LazyField from holding bytes that disagree with the
        // new value.
        lf.encoded=null;
        lf.value=v;
        // Returns the LazyField's previous value field, not the LazyField itself.
        return oldValue;
    }
}
