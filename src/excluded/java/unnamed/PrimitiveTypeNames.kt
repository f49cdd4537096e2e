/*
 * Builds, once, an insertion-ordered set of class identifiers. It holds one per primitive kind
 * under the built-in base package, then three added class names, each split into parent and short
 * name.
 */
package unnamed

import java.util.LinkedHashSet

object PrimitiveTypeNames {
    @JvmField
    val primitiveFqNames: LinkedHashSet<ClassIdentifier> =
        PrimitiveKind.kindSet
            .map { primitiveType ->
                BuiltInNames.basePackage.child(primitiveType.typeName)
            }.plus(BuiltInNames.ClassNames.firstAddedName.toSafe())
            .plus(BuiltInNames.ClassNames.secondAddedName.toSafe())
            .plus(BuiltInNames.ClassNames.thirdAddedName.toSafe())
            .mapTo(LinkedHashSet<ClassIdentifier>()) { ClassIdentifier(it.parent(), it.unsafeName.shortName()) }
}
