/*
 * IndexedMessageBase subclass whose two-argument constructor passes the id and initializing
 * message unchanged to the base class.
 */
package unnamed;

public final class DefaultMessage extends IndexedMessageBase {

    public DefaultMessage() {
        super(0, null);
        // This constructor always fails.
        throw null;
    }

    public DefaultMessage(final int id, final GeneratedMessage initializer) {
        super(id, initializer);
    }


}
