/*
 * Abstract source of a list of name strings, which subclasses supply through getNames.
 */
package unnamed;

import java.util.List;

public abstract class NameProvider {
    public abstract List<String> getNames();
}
