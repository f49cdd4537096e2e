/*
 * Builder over a GeneratedMessage that adds nothing to MessageBuilderBase.
 */
package unnamed;

public final class ProtoBuilderAdapter extends MessageBuilderBase implements MessageOr {
    public ProtoBuilderAdapter(GeneratedMessage gm) {
        super(gm);
    }
}
