/*
 * Read-only holder whose five properties are all vals set at construction.
 */
package unnamed

class SizedRecord<T>(
    val state: Int,
    val index: Int,
    val endState: Int,
    val currentState: M72<T, *>,
    val getValue: PropertyValuesHolder2<Any>
)
