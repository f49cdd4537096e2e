/*
 * Abstract source of a single label string, supplied by subclasses.
 */
package unnamed;

public abstract class LabelSource {

    public abstract String getLabel();
}
