/*
 * Assigns a group's name, then invalidates that group.
 */
package unnamed

object StringSetter : Function2<GroupNode, String, Unit> {
    override fun invoke(group: GroupNode, value: String) {
        group.name = value
        group.invalidate()
    }
}
