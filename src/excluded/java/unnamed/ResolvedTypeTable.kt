/*
 * Reads a protobuf type table into a list where types can be looked up by position. When bit 1 of
 * the table's bitField is set, every type at or after firstNullable is rebuilt as nullable, and
 * earlier types are kept as they are. For example, with three types and firstNullable = 1, types 1
 * and 2 become nullable and type 0 stays unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

class ResolvedTypeTable(typeTable: TypeTableProto) {
    val types: List<TypeProto>

    init {
        var types = typeTable.typeList
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            types = types.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    // Types from firstNullable on are rebuilt as nullable
                    val newBuilder = TypeProto.newBuilder(type)
                    newBuilder.bitField = newBuilder.bitField or 2
                    newBuilder.nullable = true
                    val nullableType = newBuilder.buildPartial()
                    // buildPartial skips the required-field check, so it is done here, and an
                    // incomplete copy throws instead of being stored.
                    if (!nullableType.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                    nullableType
                } else {
                    type
                }
            }
        }
        this.types = types
    }

    fun getType(index: Int): TypeProto = types[index]
}
