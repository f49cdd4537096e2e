/*
 * Declares an empty generic class with no members.
 */
package unnamed

class Box3<T>
