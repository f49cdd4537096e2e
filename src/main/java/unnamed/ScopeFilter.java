/*
 * Holds a name together with a namespace always set to "*".
 */
package unnamed;

public final class ScopeFilter {

    public final String namespace;

    public final String name;

    public ScopeFilter(String s) {
        this.namespace = "*";
        this.name = s;
    }
}
