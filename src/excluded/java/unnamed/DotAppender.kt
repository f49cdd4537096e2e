/*
 * A shared one-argument callback that passes '.' to the sheet's content, then hides the sheet.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DotAppender(arity: Int) : Lambda<Unit>(arity), (SheetViewContract) -> Unit {
    override fun invoke(sheet: SheetViewContract) {
        sheet.content('.')
        sheet.hideSheet()
    }

    companion object {
        @JvmField
        val instance = DotAppender(1)
    }
}
