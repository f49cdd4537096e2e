/*
 * Encoder that writes a session event as three named fields into an EncodingContext, using keys
 * created once at class load.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder2 implements ObjectEncoder3 {
    public static final SessionEventEncoder2 INSTANCE = new SessionEventEncoder2();
    public static final zs0 EVENT_TYPE_KEY;
    public static final zs0 APPLICATION_INFO_KEY;
    public static final zs0 SESSION_DATA_KEY;

    static {
        EVENT_TYPE_KEY = zs0.Z("eventType");
        SESSION_DATA_KEY = zs0.Z("sessionData");
        APPLICATION_INFO_KEY = zs0.Z("applicationInfo");
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        Oo2 event = (Oo2) obj;
        EncodingContext encodingContext = (EncodingContext) context;
        // getClass throws on a null event before any field is written.
        event.getClass();

        // eventType is always SESSION_START, whatever the event holds.
        En0 eventType = En0.SESSION_START;
        encodingContext.add(EVENT_TYPE_KEY, eventType);
        // The remaining two fields are copied as they are from event.C and event.Code.
        SessionData sessionData = event.C;
        encodingContext.add(SESSION_DATA_KEY, sessionData);
        ApplicationInfo2 applicationInfo = event.Code;
        encodingContext.add(APPLICATION_INFO_KEY, applicationInfo);
    }
}
