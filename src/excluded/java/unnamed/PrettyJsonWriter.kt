/*
 * Adds newlines and indentation to the base writer's output, tracking nesting depth in
 * indentLevel, which enableComma raises and flush lowers.
 */
package unnamed

class PrettyJsonWriter(buffer: StringAccumulator, val json: Serializer) : JsonWriter2(buffer) {
    var indentLevel = 0

    override fun enableComma() {
        isFirstItem = true
        indentLevel++
    }

    override fun newLineWithIndent() {
        isFirstItem = false
        writeRawString("\n")
        // Writes the configured indent once per level, so at level 2 two copies follow the
        // newline.
        for (i in 0 until indentLevel) {
            writeRawString(json.configuration.indent)
        }
    }

    override fun beginObject() {
        if (isFirstItem) {
            isFirstItem = false
        } else {
            newLineWithIndent()
        }
    }

    override fun endObject() {
        writeChar(' ')
    }

    override fun flush() {
        indentLevel--
    }
}
