/*
 * Singleton TroubleshootStatus whose string form is the fixed label Active.
 */
package unnamed

object ActiveState : TroubleshootStatus {
    override fun toString(): String = "Active"
}
