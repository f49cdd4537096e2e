/*
 * Extends MathUtils with two lookups that each map an Object key to a Field.
 */
package unnamed

interface FieldLookup<Object, Field> : MathUtils<Object, Field> {

    fun request(key: Object): Field

    fun resolve(key: Object): Field
}
