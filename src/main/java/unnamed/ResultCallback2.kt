/*
 * Generic interface with no members; an implementer only fixes the result type R.
 */
package unnamed

interface ResultCallback2<R>
