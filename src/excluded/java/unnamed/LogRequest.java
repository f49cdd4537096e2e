/*
 * Value object for one log request: request time and uptime values, client info, a log source as a
 * number and as a name, and a list of log events. Its mode is always RequestMode.DEFAULT. Callers
 * read it through the MetricDataSnapshot getters, whose names differ from the fields, so the
 * field-to-getter mapping decides what gets compared and hashed. equals and hashCode take the
 * fields in the same order and accept null in each reference field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends MetricDataSnapshot {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final DefaultClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;
    public final RequestMode mode;

    public LogRequest(long requestTimeMs, long requestUptimeMs, DefaultClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        // Mode is not a constructor parameter, so every instance built by this constructor gets
        // RequestMode.DEFAULT.
        RequestMode mode = RequestMode.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.mode = mode;
    }

    /**
     * getStartTimeNanos returns requestTimeMs exactly as stored, with no unit conversion;
     * getEndTimeNanos does the same with requestUptimeMs.
     */
    @Override
    public final long getStartTimeNanos() {
        return this.requestTimeMs;
    }

    @Override
    public final ClientInfo getAttributes() {
        return this.clientInfo;
    }

    /**
     * This returns the stored list itself, so a caller that changes the list changes this request
     * too.
     */
    @Override
    public final List<ApiResponse2> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public final RequestMode getExemplars() {
        return this.mode;
    }

    @Override
    public final String getName() {
        return this.logSourceName;
    }

    @Override
    public final Integer getCount() {
        // getCount maps to logSource, and getName maps to logSourceName.
        return this.logSource;
    }

    @Override
    public final long getEndTimeNanos() {
        return this.requestUptimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any MetricDataSnapshot is compared through its getters. The two long values are checked
        // first, then each reference field in turn.
        if (obj instanceof MetricDataSnapshot) {
            MetricDataSnapshot other = (MetricDataSnapshot) obj;
            if (this.requestTimeMs == other.getStartTimeNanos() && this.requestUptimeMs == other.getEndTimeNanos()) {
                DefaultClientInfo clientInfoValue = this.clientInfo;
                // Each reference field is compared null-safely: two nulls match, a single null
                // fails, and otherwise equals decides.
                if (clientInfoValue == null ? other.getAttributes() == null : clientInfoValue.equals(other.getAttributes())) {
                    Integer num = this.logSource;
                    if (num == null ? other.getCount() == null : num.equals(other.getCount())) {
                        String str = this.logSourceName;
                        if (str == null ? other.getName() == null : str.equals(other.getName())) {
                            ArrayList list = this.logEvents;
                            if (list == null ? other.getLogEvents() == null : list.equals(other.getLogEvents())) {
                                RequestMode mode = this.mode;
                                RequestMode mode2 = other.getExemplars();
                                return mode == null ? mode2 == null : mode.equals(mode2);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to an int by xoring its high and low halves. The fields are then
        // mixed in equals order with the multiplier 1000003, and a null field adds 0. Example:
        // requestTimeMs 5 folds to 5, and 5 ^ 1000003 = 1000006, which is multiplied by 1000003
        // with int wraparound before the uptime is mixed in.
        int hashCode = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 >>> 32 ^ j2));
        DefaultClientInfo clientInfoValue = this.clientInfo;
        int hashCode2 = (hashCode * 1000003) ^ (clientInfoValue == null ? 0 : clientInfoValue.hashCode());
        int i = hashCode2 * 1000003;
        Integer num = this.logSource;
        int hashCode3 = (i ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode4 = (hashCode3 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        ArrayList list = this.logEvents;
        int hashCode5 = (hashCode4 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        RequestMode modeValue = this.mode;
        return hashCode5 ^ (modeValue != null ? modeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs
                + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource
                + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + this.mode + "}";
    }

    /**
     * The no-argument constructor always throws a NullPointerException from throw null, so
     * instances come only from the full constructor.
     */
    public LogRequest() {
        throw null;
    }
}
