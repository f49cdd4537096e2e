package unnamed

class InlineClassRepresentation<Type : Ac2>(
    val underlyingPropertyName: Tv1,
    val underlyingType: Type,
) : uY2<Type>() {
    /**
     * True only when name equals underlyingPropertyName.
     */
    override fun C(name: Tv1) = underlyingPropertyName == name

    override fun toString() = "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
