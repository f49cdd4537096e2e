/*
 * Subclass of MessageBuilderBase that passes the given GeneratedMessage to the superclass
 * constructor.
 */
package unnamed;

public final class EmptyMessage2 extends MessageBuilderBase implements MessageOrBuilder {
    public EmptyMessage2() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public EmptyMessage2(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
