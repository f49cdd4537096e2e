/*
 * Turns indexes into text using a string table and a qualified-name table. resolveSegments follows
 * parentQualifiedName_ links up to -1 and puts each short name at the front of the scope list or
 * the name list, by kind, so segments come out outermost first. getLabel joins those segments, and
 * isAvailable returns the flag set when any segment has kind ordinal 2.
 */
package unnamed

import java.util.LinkedList

class StringTableNameResolver(
    val strings: StringTable,
    val qualifiedNames: QualifiedNameTable,
) : ItemTextLookup {

    override fun getString(index: Int): String {
        return strings.string_[index] as String
    }

    override fun getLabel(uindex: Int): String {
        val (scopes, names) = resolveSegments(uindex)
        val shortLabel = names.joinToString(".")
        return if (scopes.isEmpty()) {
            shortLabel
        } else {
            // Scopes ["a", "b"] and names ["C", "D"] give "a/b/C.D"; with no scopes the result is
            // just "C.D".
            scopes.joinToString("/") + "/" + shortLabel
        }
    }

    override fun isAvailable(qname: Int): Boolean {
        return resolveSegments(uindex = qname).third
    }

    fun resolveSegments(uindex: Int): Triple<List<String>, List<String>, Boolean> {
        var currentUIndex = uindex
        var scopeSegments = LinkedList<String>()
        var nameSegments = LinkedList<String>()
        var missing = false

        while (currentUIndex != -1) {
            val name = qualifiedNames.qualifiedName_[currentUIndex]
            val string = strings.string_[name.shortName_] as String

            // Ordinal 0 adds a name segment, 1 adds a scope segment, and 2 adds a name segment and
            // sets the flag. A null kind throws, as does an index outside either table.
            when (name.kind_!!.ordinal) {
                0 -> nameSegments.addFirst(string)
                1 -> scopeSegments.addFirst(string)
                2 -> {
                    nameSegments.addFirst(string)
                    missing = true
                }
                else -> throw NoWhenBranchMatchedException()
            }

            currentUIndex = name.parentQualifiedName_
        }

        return Triple(scopeSegments, nameSegments, missing)
    }
}
