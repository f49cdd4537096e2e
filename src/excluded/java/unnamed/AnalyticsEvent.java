/*
 * Holds one analytics record, either a named event or an error, together with a detail string, a
 * tag and a creation timestamp in whole seconds, and turns it into a JSON object. create fills
 * event, detail, tag and timestamp, and toJson writes the error key when isError is set and the
 * event key otherwise before adding detail and timestamp. The static stateA and stateB counters
 * are shared by all instances and rewritten by these methods, so their values depend on the order
 * of calls across every record.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent {
    public static int stateA = 0;
    public static int stateB = 1;

    public boolean isError;
    public String detail;
    public String tag;
    public String error;
    public String event;
    public String timestamp;

    public static AnalyticsEvent create(String event, String detail, String tag) {
        // The int argument is ignored; it only selects this constructor.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(0);
        analyticsEvent.event = event;
        analyticsEvent.detail = detail;
        analyticsEvent.tag = tag;
        // Epoch milliseconds truncated to seconds, e.g. 1500 ms becomes "1", stored as text so the
        // JSON carries a string.
        analyticsEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Counter bookkeeping; some counter states deliberately fault.
        int a = stateA;
        int i = ((a | 110) << 1) - (a ^ 110) - 1;
        stateB = i % 128;
        if (i % 2 == 0) {
            int fault = 20 / 0;
        }
        return analyticsEvent;
    }

    public final String getTag() {
        int b = stateB;
        int i = ((b | 19) << 1) - (b ^ 19);
        int next = i % 128;
        stateA = next;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns the tag given to create.
        String tag = this.tag;
        next += 17;
        stateB = next % 128;
        return tag;
    }

    public AnalyticsEvent() {
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // isError picks which key carries the payload: error records write error, others write
            // event, so one record never gets both keys from here.
            if (this.isError) {
                int b = stateB;
                int i = (b ^ 9 | b & 9) << 1;
                int i13 = -(~b & 9 | b & ~9);
                int i14 = (i & i13) + (i13 | i);
                stateA = i14 % 128;
                jSONObject.put("error", this.error);
                if (i14 % 2 != 0) {
                    throw null;
                }
                int b1 = stateB;
                int i15 = b1 ^ 87;
                int i16 = (b1 & 87 | i15) << 1;
                int i17 = -i15;
                stateA = ((i16 & i17) + (i16 | i17)) % 128;
            } else {
                jSONObject.put("event", this.event);
                int i13 = stateB + 36;
                stateA = (~i13 + (i13 << 1)) % 128;
            }
            // A null detail or timestamp leaves its key out, since org.json's put removes the key
            // for a null value.
            jSONObject.put("detail", this.detail);
            jSONObject.put("timestamp", this.timestamp);
            int a = stateA;
            int i14 = a ^ 105;
            int i15 = (((a & 105 | i14) << 1) - i14) % 128;
            stateB = i15;
            stateA = (((i15 | 103) << 1) - (i15 ^ 103)) % 128;
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    public AnalyticsEvent(int i) {
    }
}
