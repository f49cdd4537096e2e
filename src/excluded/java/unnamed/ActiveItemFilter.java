/*
 * Returns a new list that holds, in input order, only the elements whose isActive() reports true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActiveItemFilter implements ListFilter {
    @Override // unnamed.ListFilter
    public final ArrayList filterActive(List it) {
        H01.F(it, "it");
        Iterable iterable = it;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            // Every element must be an Activatable2, or this cast throws ClassCastException.
            if (((Activatable2) item).isActive()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
