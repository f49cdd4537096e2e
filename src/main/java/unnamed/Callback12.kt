/*
 * Declares a callback with twelve parameter types and result type R, extending ResultCallback2.
 */
package unnamed

interface Callback12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : ResultCallback2<R> {
}
