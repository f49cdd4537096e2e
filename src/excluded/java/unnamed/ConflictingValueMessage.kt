/*
 * Builds, only when invoked, an error message that quotes both conflicting values and then the
 * name of the field they were assigned to.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConflictingValueMessage(
    private val firstValue: Any?,
    private val secondValue: String?,
    private val conflictOwner: MappedField.ConflictOwner
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val append = StringBuilder("Attempting to assign conflicting values '")
            .append(firstValue)
            .append("' and '")
            .append(secondValue as Any?)
            .append("' to field '")

        // The builder already ends with an opening quote, so the field name and the quote
        // character are added after it.
        return append(append, conflictOwner.field.name, '\'')
    }
}
