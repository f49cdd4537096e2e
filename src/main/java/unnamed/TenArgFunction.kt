/*
 * Declares nine parameter types and a result R, adding no members to ResultCallback2.
 */
package unnamed

interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : ResultCallback2<R>
