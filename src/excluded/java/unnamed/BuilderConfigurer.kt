/*
 * Turns on a list builder's default total, then its default title.
 */
package unnamed

object BuilderConfigurer : (ListScreen.ListViewContract) -> Unit {
    override fun invoke(builder: ListScreen.ListViewContract) {
        builder.showDefaultTotal()
        builder.showDefaultTitle()
    }
}
