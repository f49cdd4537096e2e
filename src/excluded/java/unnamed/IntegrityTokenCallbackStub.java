/*
 * Binder callback stub that registers itself under the integrity service callback descriptor and
 * holds a listener, a result holder and a tagged logger.
 */
package unnamed;

public final class IntegrityTokenCallbackStub extends IntegrityCallbackBinder {
    public final f93 listener;
    public final PlayCoreLogger logger;
    public final pH2 resultHolder;

    public IntegrityTokenCallbackStub(f93 listener, pH2 resultHolder) {
        super();
        this.listener = listener;
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process get it without marshalling.
        this.attachInterface(this, "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
        this.logger = new PlayCoreLogger("OnRequestIntegrityTokenCallback");
        this.resultHolder = resultHolder;
    }
}
