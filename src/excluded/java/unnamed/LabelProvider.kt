/*
 * Turns a value of type T plus RequestOptions into a String.
 */
package unnamed

interface LabelProvider<T> {

    fun describe(value: T, options: RequestOptions): String
}
