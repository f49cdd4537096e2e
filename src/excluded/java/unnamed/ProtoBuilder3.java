/*
 * Adds nothing to MessageBuilderBase; the constructor only hands the parent message up.
 */
package unnamed;

public final class ProtoBuilder3 extends MessageBuilderBase implements MessageOrBuilder {
    public ProtoBuilder3(GeneratedMessage parent) {
        super(parent);
    }

}
