/*
 * Callback contract that receives a TypedRegistry of any element type to configure.
 */
package unnamed;

public interface Configurer {
    void configure(TypedRegistry<?> registry);
}
