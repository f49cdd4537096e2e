/*
 * A GenericBase2 subtype that carries only a finalException Throwable and adds nothing else.
 */
package unnamed

class FailedResult2<T>(val finalException: Throwable) : GenericBase2<T>() {
}
