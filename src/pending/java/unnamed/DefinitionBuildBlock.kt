/*
 * Builder block that registers GroupContent under the single GroupSelector through
 * DefinitionDsl.addGroup.
 */
package unnamed

object DefinitionBuildBlock : (Definition.Builder) -> Unit {
    override fun invoke(builder: Definition.Builder) {
        DefinitionDsl.addGroup(builder, arrayOf(GroupSelector), GroupContent)
    }
}
