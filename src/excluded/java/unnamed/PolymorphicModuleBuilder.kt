/*
 * A TaggedDecoder subclass built with 25 whose lookups yield no serializer: createObject returns
 * null, while findDeserializer and wrapValue call Errors.throwError(1, null) before their null
 * return.
 */
package unnamed

internal class PolymorphicModuleBuilder : TaggedDecoder(
    25
) {
    /**
     * Each later property is assigned from the one before it, so all five refer to the same
     * EmptyMapHolder object.
     */
    val builderActions = EmptyMapHolder
    val baseSerializers = builderActions
    val defaultSerializers = baseSerializers
    val namedSerializers = defaultSerializers
    val defaultDeserializers = namedSerializers

    override fun <T : Any> createObject(
        baseClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>? {
        this.builderActions.javaClass
        return null
    }

    override fun <T : Any> findDeserializer(
        baseClass: KClass<in T>,
        serializedClassName: String?,
    ): PolymorphicSerializer<T>? {
        namedSerializers.javaClass
        defaultDeserializers.javaClass
        Errors.throwError(1, null)
        return null
    }

    override fun <T : Any> wrapValue(
        baseClass: KClass<in T>,
        value: T,
    ): KSerializer<*>? {
        // A value that is not an instance of baseClass returns null before the error call is
        // reached.
        if (!baseClass.isInstance(value)) return null
        baseSerializers.javaClass
        defaultSerializers.javaClass
        Errors.throwError(1, null)
        return null
    }
}
