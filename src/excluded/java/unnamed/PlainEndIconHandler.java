/*
 * End-icon handler that adds nothing to its base class beyond passing the layout up.
 */
package unnamed;

public final class PlainEndIconHandler extends EndIconHandler {
    public PlainEndIconHandler(com.google.android.material.textfield.cON layout) {
        super(layout);
    }
}
