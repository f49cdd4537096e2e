/*
 * Orders Scope objects by the natural ordering of their Z fields; any argument that is not a Scope
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        return scope.Z.compareTo(scope2.Z);
    }
}
