package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ComposeLambda4(private val kind: Int, private val captured: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Variant 2: wraps the function that produces the list to save
    constructor(ke: Function2<*, *, *>) : this(2, ke)

    /**
     * kind selects the branch, and captured must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        /* 0: true when both phases are PostExit and the exit is not held */
        0 -> run {
            val current = p1 as TransitionPhase
            val target = p2 as TransitionPhase
            if (!(current === TransitionPhase.PostExit &&
                        target === TransitionPhase.PostExit)
            ) return@run false
            // Even when both phases are PostExit, hold makes this false.
            !((captured as ExitSpec).transitionData.hold)
        }

        /* 1: composable content that invokes the function held in the captured state */
        1 -> run {
            val composer = p1 as Composer
            // Low bits equal to 2 on a skipping composer mean the inputs are unchanged, so the
            // group is skipped.
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (captured as MutableValue<Function2<Composer, Int, Unit>>).value.invoke(composer, 0)
            }
            Unit
        }

        /* 2: saves a list, checking that every item can be saved */
        else -> run {
            val uf = p1 as Predicate3
            val list = (captured as Function2<Any?, Any?, Any?>).invoke(uf, p2) as List<Any?>
            val size = list.size
            var i = 0
            while (i < size) {
                val item = list[i]
                // Null items are let through without a check.
                if (item != null && !uf.canBeSaved(item)) {
                    throw IllegalArgumentException("item can't be saved")
                }
                i = i + 1
            }

            // An empty list is saved as null. Otherwise a new ArrayList copy is returned.
            if (list.isEmpty()) {
                null
            } else {
                ArrayList<Any?>(list)
            }
        }

    }
}
