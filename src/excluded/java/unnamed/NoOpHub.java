/*
 * Hub whose methods record and send nothing. Setters, both flushes and close have empty bodies,
 * every capture method returns com4.Z, and getTransport and getSpan return null. It reports itself
 * disabled but healthy, and one shared INSTANCE serves all callers.
 */
package unnamed;

import io.sentry.COm4;
import io.sentry.LPt4;
import io.sentry.Lpt7;
import io.sentry.cON;
import io.sentry.lpt3;
import io.sentry.protocol.coM8;
import io.sentry.protocol.com4;
import io.sentry.transport.auX;

/**
 * Implementation that don't do anything.
 */
public final class NoOpHub implements HubApi {

    /**
     * clone returns this same object, so every clone is the shared instance.
     */
    public static final NoOpHub INSTANCE = new NoOpHub();

    /**
     * Built once per hub from lpt3.empty() and returned unchanged by getScope.
     */
    public final lpt3 scope = lpt3.empty();

    @Override
    public void setEnabled(boolean enabled) {
        // nothing
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isHealthy() {
        return true;
    }

    @Override
    public void flush(long timeoutMillis) {
        // nothing
    }

    @Override
    public void flush() {
        // nothing
    }

    @Override
    public com4 captureEvent(Lpt7 event, Hint hint) {
        return com4.Z;
    }

    @Override
    public void addBreadcrumb(cON breadcrumb, Hint hint) {
        // nothing
    }

    @Override
    public void setUser(UserInfo user) {
        // nothing
    }

    @Override
    public lpt3 getScope() {
        return scope;
    }

    @Override
    public auX getTransport() {
        return null;
    }

    @Override
    public SpanHandle getSpan() {
        return null;
    }

    @Override
    public void setSession(cON session) {
        // nothing
    }


    @Override
    public HubApi clone() {
        return INSTANCE;
    }

    @Override
    public com4 captureTransaction(
            coM8 transaction,
            COm4 traceState,
            Hint hint,
            LPt4 profilingTraceData) {
        return com4.Z;
    }

    @Override
    public SpanHandle startTransaction(
            TransactionContext transactionContext, SamplingContext samplingContext) {
        // Returns the shared NoOpTransaction instance rather than null, unlike getSpan.
        return NoOpTransaction.INSTANCE;
    }

    @Override
    public com4 captureEnvelope(
            EnvelopeData envelope, Hint hint) {
        return com4.Z;
    }

    @Override
    public void close() {
        // nothing
    }
}
