/*
 * Registry of extension descriptors keyed by the pair (containing type, field number). EMPTY is
 * backed by an immutable empty map, while the no-argument constructor uses a HashMap. Keys compare
 * the containing type by identity.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry{
    /**
     * EMPTY uses the int constructor, whose argument is ignored, so its map rejects modification.
     */
    public final static ExtensionRegistry EMPTY= new ExtensionRegistry(0);

    public static volatile ExtensionRegistry instance;
    public final Map<ExtensionKey, DescriptorHolder.ExtensionDescriptor<?, ?>> extensions;
    public final <ContainingType extends MessageType> DescriptorHolder.ExtensionDescriptor<ContainingType, ?> findExtension(ContainingType containingType, int fieldNumber){
        final var key=new ExtensionKey(containingType,fieldNumber);
        // The map holds descriptors for every containing type, hence the unchecked cast; the
        // result is null when no entry exists.
        return (DescriptorHolder.ExtensionDescriptor<ContainingType, ?>)extensions.get(key);
    }
    public ExtensionRegistry(){
        this.extensions=new HashMap<>();
    }
    public ExtensionRegistry(int dummy){
        this.extensions=Collections.emptyMap();
    }
    public static final class ExtensionKey{
        public final MessageType containingType;
        public final int number;

        public ExtensionKey(MessageType containingType, int number) {
            this.containingType = containingType;
            this.number = number;
        }
        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other=(ExtensionKey)o;
            // Identity comparison agrees with identityHashCode in hashCode, so distinct but equal
            // message types give different keys.
            return containingType==other.containingType
                    && number==other.number;
        }
        @Override
        public final int hashCode() {
            // For example, identity hash 3 and number 5 give 3*65535+5 = 196610; any overflow just
            // wraps.
            return System.identityHashCode(containingType)*65535 + number;
        }
    }
}
