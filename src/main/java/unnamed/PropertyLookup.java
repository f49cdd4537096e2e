/*
 * Interface that maps a string key to an Object through lookup.
 */
package unnamed;

public interface PropertyLookup {
    Object lookup(String str);
}
