/*
 * Interface with no methods, usable only as a type marker on implementers.
 */
package unnamed;

public interface MarkerInterface3 {}
