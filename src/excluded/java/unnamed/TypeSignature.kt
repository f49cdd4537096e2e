/*
 * Pairs a classifier with its projections and an optional enclosing signature.
 */
package unnamed

class TypeSignature(
    val classifierDescriptor: ClassifierDescriptor,
    val arguments: List<TypeProjection>,
    val outer: TypeSignature?
)
