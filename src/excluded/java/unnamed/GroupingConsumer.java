/*
 * Sorts each accepted object into a two-level map, keyed first by the signal meta the mapper
 * derives from it and then by its scope. Each object's proto form is appended to the list at that
 * spot. The map passed in is filled in place, so the caller reads the grouping after feeding
 * objects through accept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class GroupingConsumer implements Consumer {
    public final SignalMapper grouper;
    public final HashMap groups;

    public GroupingConsumer(SignalMapper grouper, HashMap hashMap) {
        this.grouper = grouper;
        this.groups = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        SignalMapper mapper = this.grouper;
        SignalMeta signalMeta = mapper.getSignalMeta(obj);
        SignalScope scopeForSignal = mapper.getScope(obj);
        
        HashMap hashMap = this.groups;
        // Inner maps and lists are created on first use, so a meta or scope appears only once some
        // object maps to it.
        Map map = (Map) hashMap.get(signalMeta);
        if (map == null) {
            map = new HashMap();
            hashMap.put(signalMeta, map);
        }
        List list = (List) map.get(scopeForSignal);
        if (list == null) {
            list = new ArrayList();
            map.put(scopeForSignal, list);
        }
        
        // Duplicates are kept: each accepted object adds one element, even if an equal one is
        // already present.
        list.add(mapper.toProtoSignal(obj));
    }
}
