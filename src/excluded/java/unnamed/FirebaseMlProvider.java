/*
 * Each get call returns what the factory's C gives for the name FIREBASE_ML_SDK, a proto encoding
 * and the shared Jc.u transformer.
 */
package unnamed;

public final class FirebaseMlProvider implements E12 {
    public final nQ2 factory;

    public FirebaseMlProvider(nQ2 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        final EncodingName encodingName = new EncodingName("proto");
        final Jc payloadTransformer = Jc.u;
        return this.factory.C("FIREBASE_ML_SDK", encodingName, payloadTransformer);
    }
}
