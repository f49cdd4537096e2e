/*
 * Writes a newline-terminated debug dump of a type: its text, hash code and class, then the name
 * and class of each Supplier3 reached from getBuiltIns() through parent() until null.
 */
package unnamed

fun describeType(type: TypeConstructor): String = StringBuilder().apply {
    "type: $type".appendWithNewline(this)
    "hashCode: ${type.hashCode()}".appendWithNewline(this)
    "javaClass: ${type.javaClass.canonicalName}".appendWithNewline(this)
    var p: Supplier3? = type.getBuiltIns()
    while (p != null) {
        "fqName: ${NameRenderer.DEFAULT.render(p)}".appendWithNewline(this)
        "javaClass: ${p.javaClass.canonicalName}".appendWithNewline(this)
        p = p.parent()
    }
}.toString()

fun String.appendWithNewline(builder: StringBuilder) {
    builder.append(this)
    builder.append('\n')
}
