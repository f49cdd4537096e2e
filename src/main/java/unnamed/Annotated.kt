package unnamed

import java.lang.annotation.Annotation

/**
 * Represents an element that may have associated annotations.
 */
public interface Annotated {
    /**
     * Annotations on this element.
     */
    public val annotations: List<Annotation>
}
