/*
 * Lazily builds a value chosen by kind. Kind 0 creates a Holder inner instance of the target. Any
 * other kind maps class names from a package fragment's connection table. In that mapping, each
 * entry's state kind decides the outcome: ordinal 2 maps the name to itself, ordinal 5 maps it to
 * the name stored in the state, and every other ordinal drops the entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FacadeNameMapper implements uE0 {

    public final int kind;
    public final Object target;

    public FacadeNameMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((u61) this.target).new Holder();
            default:
                HashMap hashMap = new HashMap();
                PackageFragment packageFragment = (PackageFragment) this.target;
                packageFragment.getClass();
                // Reads the map held under property 0 of the fragment through I91.o; its keys are
                // class name strings and its values are connections.
                Set<Map.Entry> entrySet = ((Map) I91.o(packageFragment.g, PackageFragment.properties[0])).entrySet();
                for (Map.Entry entry : entrySet) {
                    String str = (String) entry.getKey();
                    ProtocolConnection protocolConnection = (ProtocolConnection) entry.getValue();
                    I51 className = I51.Z(str);
                    State2 state = protocolConnection.getState();
                    int ordinal = state.C.ordinal();
                    if (ordinal == 2) {
                        hashMap.put(className, className);
                    } else if (ordinal == 5) {
                        State2.Kind multifileKind = State2.Kind.MULTIFILE_CLASS_PART;
                        State2.Kind stateKind = state.C;
                        String str2 = null;
                        // An ordinal-5 entry is stored only when its kind is MULTIFILE_CLASS_PART
                        // and B is non-null; otherwise nothing is put for that name.
                        if (stateKind == multifileKind) {
                            str2 = state.B;
                        }
                        if (str2 != null) {
                            hashMap.put(className, I51.Z(str2));
                        }
                    }
                }
                return hashMap;
        }
    }
}
