/*
 * Empty final class declaring no fields or methods, only the implicit constructor.
 */
package unnamed;

public final class EmptyStub {}
