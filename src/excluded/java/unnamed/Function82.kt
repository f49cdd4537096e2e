/*
 * Generic type with eight contravariant inputs, adding no members of its own.
 */
package unnamed

interface Function82<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> : ResultCallback2<R>
