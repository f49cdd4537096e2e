/*
 * Composite factory that asks its factories in array order and hands each request to the first one
 * that supports the class. If none does, create throws UnsupportedOperationException naming the
 * class.
 */
package unnamed;

public final class FactoryDelegate implements MessageFactory {
    public MessageFactory[] factories;

    public final TrackProvider create(Class<?> cls) {
        // Order decides ties: if two factories support a class, the earlier one wins.
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return factory.create(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    public final boolean isSupported(Class<?> cls) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
