/*
 * Final TaggedDecoder subclass whose protected constructor passes 0 upward.
 */
package unnamed;

public final class FontLayoutBase extends TaggedDecoder {
    protected FontLayoutBase() { super(0); }
}
