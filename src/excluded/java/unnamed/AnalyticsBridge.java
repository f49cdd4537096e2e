/*
 * Declares the calls a bridge accepts: logging named events with an origin and a Bundle of
 * parameters, setting a user id and a screen name, reading events and properties, reporting a
 * priority, registering a trigger listener, and sending a PushMessageData. registerListener hands
 * back a RegistrationHandle for the listener it accepted.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public interface AnalyticsBridge {
    ArrayList getEvents();

    int getPriority();

    Map<String, Object> getProperties(boolean internal);

    void logEvent(String origin, String name, Bundle params);

    RegistrationHandle registerListener(String origin, TriggerListener triggerListener);

    void sendMessage(PushMessageData pushMessageData);

    void setScreenName(String screenName);

    void setUserId(String userId);

    /**
     * A plain mutable bag of public fields with no logic or defaults beyond Java's, so sendMessage
     * receives whatever the caller filled in.
     */
    final class PushMessageData {
        public String origin;
        public String campaign;
        public String title;
        public long timestamp;
        public String medium;
        public Object value;
        public Bundle params;
        public String topic;
        public Bundle extras;
        public long expiry;
        public String label;
        public Bundle payload;
        public long ttl;
        public boolean active;
        public long created;
    }

    interface PushCallbackMarker {
    }

    interface TriggerListener {
        void onMessageTriggered(int id, Bundle data);
    }
}
