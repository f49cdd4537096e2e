/*
 * Wraps an array of values as a named item list; each read of items builds a new list, wrapping
 * every element by its runtime kind, with nested arrays wrapped recursively.
 */
package unnamed

import java.lang.annotation.Annotation

class ArrayValue2(name: Key2?, private val values: Array<out Any?>) : NamedDelegate(name),
	ItemListProvider {

	override val items: ArrayList<NamedDelegate>
		get() = ArrayList<NamedDelegate>(values.size).apply {
			values.forEach { element ->
				element!!
				val elementType = element::class.java
				add(
					when {
						// Enums are matched by class assignability before the instance checks, and
						// elements matching none of the four kinds become constants.
						Enum::class.java.isAssignableFrom(elementType) ->
							EnumValue2(null, element as Enum<*>)
						element is Annotation -> AnnotationReference(null, element)
						element is Array<*> -> ArrayValue2(null, element)
						element is Class<*> -> ClassValue2(null, element)
						else -> ConstantValue2(null, element)
					}
				)
			}
		}
}
