/*
 * Visual transformation that leaves text unchanged and maps every offset to itself.
 */
package unnamed;

public final class PolicyFilterFactory implements VisualTransformation {
    public PolicyFilterFactory() {
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        return new TransformedText(text, OffsetMapping.Companion.Identity);
    }
}
