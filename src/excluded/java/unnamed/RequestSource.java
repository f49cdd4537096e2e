/*
 * Functional interface that supplies an ExecutionContext for a request of type REQUEST.
 */
package unnamed;

@FunctionalInterface
public interface RequestSource<REQUEST>{
    ExecutionContext provide();
}
