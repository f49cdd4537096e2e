/*
 * Holds the nullability, mutability, definitely-not-null and warning-only flags for a Java type,
 * with value equality over all four fields.
 */
package unnamed

class JavaTypeQualifiers (val nullability: NullabilityKind?,
                          val mutability: MutabilityKind?, val definitelyNotNull: Boolean, val isNullabilityQualifierForWarning: Boolean) {

    /**
     * Shorthand that leaves mutability unset and the warning flag false.
     */
    constructor (nullability: NullabilityKind?, definitelyNotNull: Boolean) : this(nullability, null as MutabilityKind?, definitelyNotNull, false) {
    }


    /**
     * Kinds are compared by reference with === and flags by value; hashCode mixes the same four
     * fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean = this === other || other is JavaTypeQualifiers && this.nullability === other.nullability && this.mutability === other.mutability && this.definitelyNotNull == other.definitelyNotNull && this.isNullabilityQualifierForWarning == other.isNullabilityQualifierForWarning


    override fun hashCode(): Int = (((this.nullability?.hashCode() ?: 0) * 31 + (this.mutability?.hashCode() ?: 0)) * 31 + definitelyNotNull.hashCode()) * 31 + isNullabilityQualifierForWarning.hashCode()


    override fun toString(): String = "JavaTypeQualifiers(nullability=${this.nullability}, mutability=${this.mutability}, definitelyNotNull=${this.definitelyNotNull}, isNullabilityQualifierForWarning=${this.isNullabilityQualifierForWarning})"

    companion object {
        /**
         * Every field is unset or false, so the two-argument constructor called with (null, false)
         * builds an equal value.
         */
        val DEFAULT = JavaTypeQualifiers(null, null, false, false)
    }
}
