/*
 * Serializer subclass with no members; it passes context and options to its superclass.
 */
package unnamed

class LocalizedTextLayout(
	context: SerializerContext,
	options: SerializerOptions
) : Serializer(context, options)
