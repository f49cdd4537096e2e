/*
 * Supplies optional map insets, per receiver key or as current padding.
 */
package unnamed

public interface MapInsetsProvider {
    fun insetsFor(key: ReceiverHolder): MapInsets?
    fun getPadding(): MapInsets?
}
