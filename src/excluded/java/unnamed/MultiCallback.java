/*
 * Bundles small static helpers with several callback implementations that keep no state, each
 * method acting only on its arguments.
 */
package unnamed;

public final class MultiCallback implements ListenerSet3.Event2, androidx.media3.exoplayer.drm.com9.com9_2, ScopeConfigurator, Session.Visitor, ExtractorFactory2, ContinuationStep {

    /**
     * Modular shift: index 5, offset 3, base 1 and size 4 give (5 + 3 − 1) % 4 = 3. Java's % keeps
     * the sign, so a sum below base yields a negative result.
     */
    public static int wrapIndex(int index, int offset, int base, int size) {
        return (index + offset - base) % size;
    }

    /**
     * Integer.hashCode returns the value itself, so this is (value + state) × modifier, for
     * example (2 + 3) × 31 = 155, wrapping on int overflow.
     */
    public static int combineHash(int value, int state, int modifier) {
        return (Integer.hashCode(value) + state) * modifier;
    }

    /**
     * Returns the whole builder content, not just the appended key and delimiter.
     */
    public static String appendPair(StringBuilder sb, String key, char delimiter) {
        sb.append(key);
        sb.append(delimiter);
        return sb.toString();
    }

    /**
     * Ignores the value and yields an already completed task with a null result.
     */
    @Override
    public PendingTask then(Object value) {
        com.google.firebase.remoteconfig.internal.lPt7.cON con = (com.google.firebase.remoteconfig.internal.lPt7.cON) value;
        return TaskFactory.completed(null);
    }

    @Override
    public void C() {
    }

    /**
     * Returns exactly one transport stream reader, built with the unsupported caption factory and
     * a TimeAdjuster created from 0.
     */
    @Override
    public Listener2[] createExtractors() {
        CaptionParser.Factory UNSUPPORTED = CaptionParser.Factory.UNSUPPORTED;
        TimeAdjuster a = new TimeAdjuster(0L);
        com.google.common.collect.ImmutableList.com9 EMPTY_NODE = com.google.common.collect.ImmutableList.Z;
        com.google.common.collect.cOm4 EMPTY_MAP = com.google.common.collect.cOm4.a;
        return new Listener2[]{new TransportStreamReader(1, UNSUPPORTED, a, new CaptionServiceParser(EMPTY_MAP))};
    }

    @Override
    public void dispatch(Session.Handler callback, Session session) {
        callback.handle(session);
    }

    @Override
    public void configure(io.sentry.cOm6 event) {
        event.o(new ScopeUpdate(event));
    }

    @Override
    public void invoke(Object object) {
        ListenerTarget session = (ListenerTarget) object;
        session.getClass();
    }

}
