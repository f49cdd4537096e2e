/*
 * Supplies a ClassAdapter for a class and reports whether a class is supported.
 */
package unnamed;

public interface ClassAdapterProvider {
   ClassAdapter adapterFor(Class type);

   boolean supports(Class type);
}
