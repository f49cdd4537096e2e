/*
 * Formats tags into a user-agent style string. The fixed tags are formatted once at construction,
 * and C appends whatever tags the shared registry holds at call time.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TagListFormatter implements cV2 {

    public final String userAgent;
    public final SingletonHolder registry;

    public TagListFormatter(Set<je1> set, SingletonHolder codeSer) {
        this.userAgent = format(set);
        this.registry = codeSer;
    }

    /**
     * Joins the tags as C()/Code(), separated by single spaces with no trailing space. Tags giving
     * a and 1, then b and 2, produce "a/1 b/2". An empty set gives "".
     */
    public static String format(Set<je1> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<je1> it = set.iterator();
        while (it.hasNext()) {
            je1 je1 = it.next();
            sb.append(je1.C());
            sb.append('/');
            sb.append(je1.Code());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String C() {
        Set set;
        SingletonHolder codeSer = this.registry;
        // Snapshots the registry's set under its own lock, so the formatting runs without holding
        // that lock.
        synchronized (codeSer.C) {
            set = Collections.unmodifiableSet(new LinkedHashSet(codeSer.C));
        }
        // With no registry tags, the fixed string is returned without an extra space.
        if (set.isEmpty()) {
            return this.userAgent;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.userAgent);
        sb.append(' ');
        sb.append(format(set));
        return sb.toString();
    }
}
