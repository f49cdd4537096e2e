/*
 * Nullability helpers for types, covering intersection types and abbreviations.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Tries TypeNullability.makeWith first. When that yields null, it falls back to
 * extractIntersection, then to withNullability(false).
 */
fun TypeArgument.makeNullable(nullable: Boolean): TypeArgument {
    return when (val make = TypeNullability.Companion.makeWith(this, nullable)) {
        null -> this.extractIntersection()
            ?: this.withNullability(false)
        else -> make
    }
}

fun TypeArgument.extractIntersection(): AnnotatedType? {
    // Only intersection constructors are handled; any other type gives null.
    val v = this.typeConstructor() as? IntersectionConstructor ?: return null
    val supertypes = v.supertypes
    val list = ArrayList<MemberSignature2>(CollectionSizes.sizeOrDefault(supertypes, 10))
    var changed = false
    for (supertype in supertypes) {
        var l: MemberSignature2 = supertype
        if (TypeTests.isNullableType(l)) {
            l = l.unwrap().makeNullable(false)
            changed = true
        }
        list.add(l)
    }
    // If no supertype was nullable, null comes back. Otherwise the supertypes are deduplicated in
    // order and the alternative is made non-null too.
    val rebuilt: IntersectionConstructor?
    if (!changed) {
        rebuilt = null
    } else {
        var alternative = v.alternative
        alternative = if (alternative != null) {
            if (TypeTests.isNullableType(alternative)) alternative.unwrap().makeNullable(false) else alternative
        } else {
            null
        }
        list.isEmpty()
        val set = LinkedHashSet<MemberSignature2>(list)
        set.hashCode()
        rebuilt = IntersectionConstructor(set)
        rebuilt.alternative = alternative
    }
    if (rebuilt == null) {
        return null
    }
    return rebuilt.createType()
}

/**
 * Error types come back unchanged, and any other type is wrapped with its abbreviation.
 */
fun AnnotatedType.withAbbreviation(
    abbreviatedType: AnnotatedType,
): AnnotatedType = when {
    TypeCheckUtils.isError(this) -> this
    else -> AbbreviatedSimpleType(this, abbreviatedType)
}
