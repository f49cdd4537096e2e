/*
 * DataRequest subclass that adds no behaviour. It passes the name, value and channel extender
 * straight to the parent.
 */
package unnamed;

public final class NamedDataRequest extends DataRequest {
    public NamedDataRequest(String name, Object value, ChannelExtender channelExtender) {
        super(name, value, channelExtender);
    }
}
