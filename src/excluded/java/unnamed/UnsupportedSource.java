package unnamed;

/** Provider whose accessors are never meant to be called; each one throws. */
public final class UnsupportedSource implements SchemaProvider {

    @Override
    public final SchemaMessage getDefaultMessage() {
        // Throwing null raises a NullPointerException, so every accessor fails on each call.
        throw null;
    }

    @Override
    public final int getSyntax() {
        throw null;
    }

    @Override
    public final boolean isMessageSetFormat() {
        throw null;
    }
}
