/*
 * Holds two shared typed attribute keys: the string server address and the long server port.
 */
package unnamed;

public final class ServerAttributes {
    public static final TaggedKey SERVER_ADDRESS_KEY = TaggedKey.create(AttributeType.STRING, "server.address");

    public static final TaggedKey SERVER_PORT_KEY = TaggedKey.create(AttributeType.LONG, "server.port");
}
