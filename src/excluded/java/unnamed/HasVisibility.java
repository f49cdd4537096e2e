/*
 * Declarations that expose a visibility level through getVisibility.
 */
package unnamed;

public interface HasVisibility extends Declaration {
    VisibilityLevel getVisibility();
}
