/*
 * Holds request settings that the no-argument constructor fills with defaults: empty immutable
 * name lists, the shared NameSets.DEFAULT_VALUES set, DebugUtils.DEFAULT, a new ModCountFunction
 * and an AnalyticsEvents built with CapacityHint(4).
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class RequestConfig2<REQUEST, RESPONSE> {
    public final ModCountFunction mapper;
    public final DebugUtils callback;
    public final List<String> includedNames;
    public final List<String> excludedNames;
    public final Set<String> allowedValues;
    public final AnalyticsEvents analytics;

    public RequestConfig2() {
        DebugUtils c = DebugUtils.DEFAULT;
        this.includedNames = Collections.emptyList();
        this.excludedNames = Collections.emptyList();
        this.allowedValues = NameSets.DEFAULT_VALUES;
        this.mapper = new ModCountFunction();
        this.callback = c;
        this.analytics = new AnalyticsEvents(new CapacityHint(4));
    }
}
