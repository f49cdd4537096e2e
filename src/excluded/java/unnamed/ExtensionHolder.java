/*
 * Shared default whose anonymous implementation holds one empty ExtensionSet.
 */
package unnamed;

public interface ExtensionHolder {

    ExtensionHolder DEFAULT = new ExtensionHolder() { public final ExtensionSet value = new ExtensionSet(); };

}
