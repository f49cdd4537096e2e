/*
 * Builds a chain of message-info factories: HF0.C first, then androidx's
 * DescriptorMessageInfoFactory when it can be loaded by reflection, or else a factory that accepts
 * nothing. FactoryChain asks its factories in array order and uses the first whose Code accepts
 * the message type, so earlier entries take precedence. A type that no factory accepts makes C
 * throw UnsupportedOperationException, so callers can check Code first.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageInfoFactoryRegistry {

    public static final class FactoryChain implements Fp1 {
        public Fp1[] factories;

        @Override
        public final boolean Code(Class<?> messageType) {
            Fp1[] factories = this.factories;

            // Returns true as soon as any factory accepts the type; an empty array gives false.
            for (Fp1 factory : factories) {
                if (factory.Code(messageType)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final Ep1 C(Class<?> messageType) {
            for (Fp1 factory : this.factories) {
                if (factory.Code(messageType)) {
                    return factory.C(messageType);
                }
            }

            throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
        }
    }

    public static final Fp1 EMPTY_FACTORY = new Fp1() {
        @Override
        public final boolean Code(Class<?> messageType) {
            return false;
        }

        @Override
        public final Ep1 C(Class<?> messageType) {
            throw new IllegalStateException("This should never be called.");
        }
    };
    public final FactoryChain factories;

    public MessageInfoFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Falls back to EMPTY_FACTORY when the descriptor-based factory cannot be loaded.
        Fp1 descriptorFactory;
        try {
            // Any failure, including a missing class, is caught, so construction does not fail at
            // this step despite the declared checked exceptions.
            descriptorFactory = (Fp1) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            descriptorFactory = EMPTY_FACTORY;
        }

        Fp1[] factories = {HF0.C, descriptorFactory};
        FactoryChain chain = new FactoryChain();
        chain.factories = factories;
        Charset charset = androidx.datastore.preferences.protobuf.aux.C;
        this.factories = chain;
    }
}
