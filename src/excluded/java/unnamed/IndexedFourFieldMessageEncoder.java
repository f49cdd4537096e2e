/*
 * Singleton encoder for IndexedFourFieldMessage. Its static initializer creates the shared
 * instance and registers a descriptor with DescriptorRegistry once, when the class is first
 * initialized.
 */
package unnamed;

import java.io.IOException;

public final class IndexedFourFieldMessageEncoder implements ObjectEncoder3 {

    public static final IndexedFourFieldMessageEncoder INSTANCE;

    static {
        IndexedFourFieldMessageEncoder encoder = new IndexedFourFieldMessageEncoder();
        INSTANCE = encoder;

        // The descriptor nests four levels deep, each level keyed by MarkerAnnotation.class. The
        // innermost map holds Index(1), and each DescriptorRegistry.wrap call adds the numbers 2,
        // 3 and 4 moving outward.
        DescriptorRegistry.register(DebugTelemetryHandler.singletonMap(
                MarkerAnnotation.class,
                DescriptorRegistry.wrap(
                        DebugTelemetryHandler.singletonMap(
                                MarkerAnnotation.class,
                                DescriptorRegistry.wrap(
                                        DebugTelemetryHandler.singletonMap(
                                                MarkerAnnotation.class,
                                                DescriptorRegistry.wrap(
                                                        DebugTelemetryHandler.singletonMap(
                                                                MarkerAnnotation.class,
                                                                new Index(1)
                                                        ),
                                                        2
                                                )
                                        ),
                                        3
                                )
                        ),
                        4
                )
        ));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Because of the cast, any object that is not an IndexedFourFieldMessage fails with
        // ClassCastException.
        IndexedFourFieldMessage message = (IndexedFourFieldMessage) object;
        throw null;
    }
}
