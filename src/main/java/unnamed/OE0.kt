/*
 * Function type with four typed arguments that can be invoked with call syntax.
 */
package unnamed

interface Function4<P1, P2, P3, P4, R> : Function<R> {
  operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
