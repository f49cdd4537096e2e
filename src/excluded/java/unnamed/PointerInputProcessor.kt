/*
 * Takes a pointer event and collects, for each change in hitPath, the entries that root.x puts
 * into the reusable pendingEntries buffer, then passes them to pointerHandler. After that it
 * returns a two-bit result. The inProgress flag guards re-entry: a nested processPointerEvent
 * returns 0, and processCancel does nothing while a pass is running.
 */
package unnamed

class PointerInputProcessor(private val root: da1) {

    private val hitTester = nT1()

    private val pendingEntries = ZK0()

    private val pointerHandler = YK0(root.u.Code)

    private var inProgress = false

    fun processPointerEvent(
        pointerEvent: Si0,
        platformHooks: androidx.compose.ui.platform.cON,
        reuseCachedHitResult: Boolean
    ): Int {
        if (inProgress) {

            return 0
        }

        inProgress = true
        val hitResult: s01
        try {
            hitResult = hitTester.C(pointerEvent, platformHooks)
            val hitPath = hitResult.C

            // True when no change in this event is or was pressed
            var isHover = true
            for (index in 0 until hitPath.b()) {
                val change = hitPath.d(index)
                if (change.L || change.b) {
                    isHover = false
                    break
                }
            }

            for (index in 0 until hitPath.b()) {
                val change = hitPath.d(index)

                // If any change is pressed, only changes that pass Qk0.d are handled; in hover
                // mode every change is. For example, with one pressed and one released change,
                // only those passing Qk0.d reach root.x.
                if (!isHover && !Qk0.d(change)) {
                    continue
                }

                val finalResult = gr.k(change.c, 1)

                // pendingEntries is always empty when passed here, because it is cleared after
                // every non-empty use.
                root.x(change.Z, pendingEntries, finalResult, true)

                // Record the nodes hit for this pointer
                if (!pendingEntries.isEmpty()) {
                    val chaneId = change.C
                    pointerHandler.C(
                        Qk0.d(change),
                        chaneId,
                        pendingEntries
                    )

                    // Clearing the buffer keeps one pointer's entries out of the next pointer's
                    // call.
                    pendingEntries.clear()
                }
            }

            pointerHandler.Code.Z()

            val isHierarchical = pointerHandler.Code(hitResult, reuseCachedHitResult)
            // needsUpdate stays false whenever hitResult.Z is true. Otherwise it becomes true on
            // the first change whose Qk0.G value is not HB1-equal to 0L and whose Code() is true.
            val needsUpdate = !hitResult.Z && hitResult.run {
                var hit = false
                for (i in 0 until C.b()) {
                    val change = C.d(i)
                    if (!HB1.Code(Qk0.G(change, true), 0L) && change.Code()) {
                        hit = true
                        break
                    }
                }
                hit
            }

            // Send the result code
            return (if (isHierarchical) 1 else 0) or (if (needsUpdate) 2 else 0)
        } finally {
            // Resetting in finally means an exception thrown during processing does not leave
            // later events stuck returning 0.
            inProgress = false
        }
    }

    fun processCancel() {
        // Suppress sending the events if `processPointerEvent` is being currently
        // run for the same tree.
        if (inProgress) {
            return
        }

        hitTester.C.C()
        val children = pointerHandler.Code.C
        val size = children.F
        // This guard is needed because a do-while runs its body before testing the condition; with
        // size 0 it would read content[0].
        if (size > 0) {
            val content = children.C
            var index = 0
            do {
                (content[index] as uz1).L()
            } while (++index < size)
        }
        this.pointerHandler.run {
            Code.C.d()
        }
    }
}
