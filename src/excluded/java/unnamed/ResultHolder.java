/*
 * Read-only contract exposing a count, an attribute map and a status holder.
 */
package unnamed;

public interface ResultHolder {
    int getCount();

    AttributeMap getAttributes();

    FlagHolder getStatus();
}
