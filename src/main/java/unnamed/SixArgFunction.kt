package unnamed

/**
 * A function of six parameters.
 */
interface SixArgFunction<P1, P2, P3, P4, P5, P6, R : Any?> : ResultCallback2<R> {
  /**
   * R may be nullable, so combine may return null.
   */
  fun combine(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6): R
}
