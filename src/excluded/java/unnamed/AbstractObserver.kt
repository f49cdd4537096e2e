/*
 * Abstract Observer base that declares no members of its own.
 */
package unnamed

abstract class AbstractObserver : Observer
