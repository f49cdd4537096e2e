package unnamed

/**
 * Walks the supertypes of [subType] breadth-first and reports whether one of them is a class type that is not
 * marked nullable, or a definitely-not-null type. Supertypes of types marked nullable are not visited; the
 * [supertypesPolicy] transforms every other supertype before it is checked.
 */
fun TypeCheckerContext.isSubtypeByPolicy(
    subType: UiTarget,
    supertypesPolicy: TypeCheckerContext.SupertypesPolicy
): Boolean {
    val s = typeSystemContext

    // This fast path returns before the shared deque and set are touched.
    if ((s.isClassType(subType) && !s.isMarkedNullable(subType)) || s.isDefinitelyNotNullType(subType)) {
        return true
    }

    // Prepares the shared deque and set. Both are cleared on every later exit, so the next call
    // starts empty.
    initialize()

    val suppliedInfo = supertypesDeque!!
    val seenTypes = supertypesSet!!

    with(suppliedInfo) {
        push(subType)

        while (!isEmpty()) {
            val current: UiTarget = pop()!!

            // Skips already-seen types, so cyclic supertype graphs still terminate.
            if (!seenTypes.add(current)) {
                continue
            }

            // Supertypes of a nullable type are never explored. A DoNothing policy stops all
            // expansion past subType.
            val lowerPriorityType =
                if (s.isMarkedNullable(current)) TypeCheckerContext.SupertypesPolicy.DoNothing else supertypesPolicy
            if (lowerPriorityType == TypeCheckerContext.SupertypesPolicy.DoNothing) continue

            for (supertype in s.supertypes(s.typeConstructor(current))) {
                val baseType: UiTarget =
                    lowerPriorityType.transformType(this@isSubtypeByPolicy, supertype)
                // The transformed supertype is tested, not the raw one.
                if ((s.isClassType(baseType) && !s.isMarkedNullable(baseType)) || s.isDefinitelyNotNullType(baseType)) {
                    this@isSubtypeByPolicy.clear()
                    return true
                }
                add(baseType)
            }
        }
    }

    clear()

    return false
}

internal fun TypeCheckerContext.isTrivialSubtype(subType: UiTarget, superType: SheetContainer): Boolean {
    val s = typeSystemContext

    // Nothing is a subtype of every type.
    if (s.isNothing(subType)) return true

    // A nullable subtype is never trivial, even for an equal constructor.
    if (s.isMarkedNullable(subType)) return false

    // When the flag is set, stub types match any supertype.
    if (isStubTypeEqualsToAnything && s.isStubType(subType)) return true

    return s.areEqualTypeConstructors(s.typeConstructor(subType), superType)
}
