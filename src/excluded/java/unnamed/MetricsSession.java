/*
 * Value identifying a metrics session by a string tag and, from API 31, a wrapped platform
 * LogSessionId. The string-only constructor is for API levels below 31 and leaves the session id
 * null; the other two take or wrap a session id. Each instance also gets its own key object, which
 * equals and hashCode include.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class MetricsSession {
    public final Object instanceKey;
    public final SessionId sessionId;
    public final String tag;

    static {
        if (BinarySearchUtil.SDK_INT < 31) {
            new MetricsSession("");
        } else {
            new MetricsSession(SessionId.NONE, "");
        }
    }

    public MetricsSession(String str) {
        // Fails the state check when run on API 31 or higher.
        CommonUtils2.checkState(BinarySearchUtil.SDK_INT < 31);
        this.tag = str;
        this.sessionId = null;
        // A fresh key per instance means two sessions are equal only when they are the same
        // object, even with matching tag and id.
        this.instanceKey = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof MetricsSession) && Objects.equals(this.tag, ((MetricsSession) obj).tag) && Objects.equals(this.sessionId, ((MetricsSession) obj).sessionId) && Objects.equals(this.instanceKey, ((MetricsSession) obj).instanceKey));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.tag, this.sessionId, this.instanceKey);
    }

    public MetricsSession(LogSessionId logSessionId, String str) {
        this(new SessionId(logSessionId), str);
    }

    public MetricsSession(SessionId sessionId, String str) {
        this.sessionId = sessionId;
        this.tag = str;
        this.instanceKey = new Object();
    }

    public static final class SessionId {
        public static final SessionId NONE = new SessionId(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId logSessionId;

        public SessionId(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}
