/*
 * Functional interface that maps a ResolverFactory to a FrameTransform.
 */
package unnamed;

@FunctionalInterface
public interface ResultTransformer {
    FrameTransform transform(ResolverFactory factory);
}
