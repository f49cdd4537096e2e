/*
 * Single callable that picks its work by kind and casts target and payload to the types each case
 * needs, so a mismatched pair throws.
 */
package unnamed

import java.io.ByteArrayInputStream

class ActionFunction(val kind: Int, val payload: Any) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val list = target as List<*>
                // Only the first element is used, and an empty list throws.
                return (payload as ParentStoreCallback).invoke(list[0] as ParentFactory)
            }
            1 -> {
                val item = target as ConvertibleItem
                return (payload as ItemConverter).convert(item)
            }
            2 -> {
                val reference = target as Key
                // Looks up the serialized members stored under this key, parses them, keeps those
                // the outer scope accepts, records them and returns a compacted result.
                val state = payload as MemberScope.MapEntry
                val queue = state.map
                val codec = MemberProto.PARSER
                val content = queue[reference] as kotlin.ByteArray?
                val parent = state.outer
                // When no bytes are stored for the key, the result is an empty list, and
                // completeMembers still runs with no members.
                val source = if (content != null) {
                    val buffer = ByteArrayInputStream(content)
                    // The reader is called repeatedly until it returns null, and every entry it
                    // yields is collected.
                    generateSequence(
                        MemberScope.MapEntry.ProtoReader(codec, buffer, parent)
                    ).toList()
                } else {
                    emptyList()
                }
                val results = source.mapNotNullTo(ArrayList<MemberDescriptor>(source.size)) {
                    parent.context.memberDeserializer.loadMember(it).takeIf(parent::isAvailable)
                }
                parent.completeMembers(reference, results)
                val values = EmptyResult.compact(results)
                return values
            }
            else -> {
                // Any other kind adds two non-null parameters and a nullable return, all for the
                // named field.
                val builder = target as DslBuilder.Element.Defaults
                val fieldName = payload as String
                builder.parameter(fieldName, AnnotationConstants.nonNull)
                builder.parameter(fieldName, AnnotationConstants.nonNull)
                builder.returns(fieldName, AnnotationConstants.nullable)
                return Unit
            }
        }
    }
}
