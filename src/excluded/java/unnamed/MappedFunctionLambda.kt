/*
 * Single Function1 class whose caseIndex picks, on every invoke, which branch of the when runs.
 * One class therefore serves several callbacks, shared as companion singletons.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda

class MappedFunctionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    private val caseIndex: Int

    constructor(arity: Int, caseIndex: Int) : super(arity) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> Unit
        1 -> requestFocus(p1 as FocusTargetNode)
        2 -> Unit
        3 -> {
            val destination = p1 as Destination
            val parent = destination.parent
            // Returns the parent only when its startId equals this destination's id; a null parent
            // or another id gives null.
            if (parent != null && parent.startId == destination.id) parent else null
        }
        4 -> {
            val holder = p1 as MessageHolder
            "position ${holder.position}: '${(holder.message as () -> String)()}'"
        }
        5 -> {
            val value = p1 as EditingValue
            val text = value.annotatedText.text
            val selection = value.packedSelection
            // low 32 bits of the packed selection hold its end offset
            val offset = findNextOffset((selection and 0xffffffffL).toInt(), text)
            // A -1 from findNextOffset gives null. Otherwise the second argument is the distance
            // from the selection end: end 5 and next offset 8 give TextEditCommand(0, 3).
            if (offset != -1) TextEditCommand(0, offset - (value.packedSelection and 0xffffffffL).toInt()) else null
        }
        else -> Unit
    }

    companion object {
        @JvmField
        val IGNORE_MATRIX = MappedFunctionLambda(1, 0)

        @JvmField
        val REQUEST_FOCUS = MappedFunctionLambda(1, 1)

        @JvmField
        val IGNORE_SCOPE = MappedFunctionLambda(1, 2)

        @JvmField
        val START_PARENT = MappedFunctionLambda(1, 3)

        @JvmField
        val POSITION_MESSAGE = MappedFunctionLambda(1, 4)

        @JvmField
        val NEXT_OFFSET_EDIT = MappedFunctionLambda(1, 5)

        /**
         * Index 6 has no branch of its own, so it falls to else and returns Unit.
         */
        @JvmField
        val IGNORE_LIST = MappedFunctionLambda(1, 6)
    }
}
