/*
 * Function type from P to R; instances are callable wherever (P) -> R is expected.
 */
package unnamed

public interface Transformer<in P,out R>: (P) -> R
