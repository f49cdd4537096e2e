/*
 * Each get() call asks the factory for a new client under a fixed name, with json encoding and a
 * SharedHelpers built from 25.
 */
package unnamed;

public final class TransportProvider implements ValueSupplier {

    public final SinkFactory clientFactory;

    public TransportProvider(SinkFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public final Object get() {
        EncodingName encodingName = new EncodingName("json");
        SharedHelpers sharedHelpers = new SharedHelpers(25);
        return this.clientFactory.create("FIREBASE_ML_SDK",
                encodingName, sharedHelpers);
    }
}
