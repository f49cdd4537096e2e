/*
 * Functional interface whose single method supplies a RequestBuilder.
 */
package unnamed;

@FunctionalInterface
public interface RequestFactory<REQUEST> {
    RequestBuilder create();
}
