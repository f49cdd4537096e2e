/*
 * Setters for the identifying attributes of a scope, each assigning one value.
 */
package unnamed;

import java.util.Map;

public interface TrackerSetters {

    void setName(String name);

    void setTags(Map<String, String> tags);

    void setUser(io.sentry.protocol.LpT2 user);

    void setServerName(String serverName);

    void setDist(String dist);

    void setEnvironment(String environment);
}
