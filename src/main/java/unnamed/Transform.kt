/*
 * Names a function from P to R; any instance works as (P) -> R.
 */
package unnamed

interface Transform<P, R> : (P) -> R
