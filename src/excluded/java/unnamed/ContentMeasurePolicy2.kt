/*
 * Measures a text node in one of two ways. It reads the last stored layout result without
 * observing it, and reuses that result's paragraphs when every compared input field and the
 * relevant constraint parts match. Otherwise it lays the text out again from the intrinsics under
 * capped constraints. A changed result is written back into state and passed to onTextLayout, and
 * the width, height and two rounded values are reported.
 */
package unnamed

class ContentMeasurePolicy2(
    val state: be1,
    val onTextLayout: (pK2) -> Unit,
    val contentLayout: XJ2,
    val layoutRequest: KB1,
    val density: fa0,
    val lineCount: Int,
) : pm1 {

    /**
     * Calls state.C.C with the current layout direction before reading state.C.d, which must be
     * non-null by then or an IllegalStateException is thrown.
     */
    override fun A01.a(
        measurables: List<z01>,
        width: Int
    ): Int {
        state.C.C(layoutDirection)

        val intrinsics = state.C.d
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return fI2.C(intrinsics.Z())
    }

    override fun sm1.b(
        measurables: List<nm1>,
        constraints: Long
    ): qm1 {
        // read the previous layout result without observing it
        val snapshot = zv2.cON.C()
        val readObserver = snapshot?.B()
        val previousSnapshot = zv2.cON.Code(snapshot)
        // The finally block hands the saved snapshot values back to zv2.cON.L even when state.L()
        // throws.
        val layoutResultState: qK2? = try {
            state.L()
        } finally {
            zv2.cON.L(snapshot, previousSnapshot, readObserver)
        }

        val prevLayoutResult: pK2? = layoutResultState?.C

        val textLayoutInput = state.C
        val layoutDirection = this.layoutDirection
        val overflow = textLayoutInput.B
        val softWrap = textLayoutInput.F
        val maxLines = textLayoutInput.Z

        var reusedResult: pK2? = null
        if (prevLayoutResult != null) {
            val multiParagraph = prevLayoutResult.Code
            // Reuse needs the old paragraphs to pass this check and every compared input field,
            // layout direction included, to match; any mismatch falls through to a full layout.
            if (!multiParagraph.C.C()) {
                val prevInput = prevLayoutResult.C
                if (prevInput.C == textLayoutInput.C && prevInput.Code.Z(textLayoutInput.Code) &&
                    prevInput.Z == textLayoutInput.c && prevInput.L == maxLines && prevInput.F == softWrap &&
                    cOm6.o(prevInput.B, overflow) && prevInput.a == textLayoutInput.a &&
                    prevInput.b == layoutDirection && prevInput.c == textLayoutInput.b
                ) {
                    val prevConstraints = prevInput.d
                    // Skip recomputing layout if the constraints that matter haven't changed
                    if (fW.d(constraints) == fW.d(prevConstraints) &&
                        (!softWrap && !cOm6.o(overflow, 2) ||
                                fW.b(constraints) == fW.b(prevConstraints) && fW.a(constraints) == fW.a(prevConstraints))
                    ) {
                        // The reused input takes textLayoutInput.Code and the new constraints, so
                        // the next measure compares against this call's constraints.
                        val input = oK2(
                            prevInput.C, textLayoutInput.Code, prevInput.Z, prevInput.L, prevInput.F,
                            prevInput.B, prevInput.a, prevInput.b, prevInput.c, constraints
                        )
                        val size = Qd0.g(constraints, jA.F(fI2.C(multiParagraph.L), fI2.C(multiParagraph.F)))
                        reusedResult = pK2(input, multiParagraph, size)
                    }
                }
            }
        }

        val finalResult = reusedResult ?: run {
            // Recompute the layout
            textLayoutInput.C(layoutDirection)
            val minWidth = fW.d(constraints)
            // When softWrap is false and cOm6.o(overflow, 2) is false, or fW.L(constraints) is
            // false, the width bound starts as Int.MAX_VALUE.
            var maxWidth = if (!softWrap && !cOm6.o(overflow, 2) || !fW.L(constraints)) {
                Int.MAX_VALUE
            } else {
                fW.b(constraints)
            }
            val finalMaxLines = if (!softWrap && cOm6.o(overflow, 2)) 1 else maxLines
            if (minWidth != maxWidth) {
                val maxIntrinsics = textLayoutInput.d
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = S22.z(fI2.C(maxIntrinsics.Z()), minWidth, maxWidth)
            }
            val intrinsics = textLayoutInput.d
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val maxHeight = fW.a(constraints)
            val min = Math.min(0, 262142)
            // A finite width is clamped to 262142, so 300000 becomes 262142 while 500 stays 500.
            // An unbounded width stays Int.MAX_VALUE, and heightLimit is then derived from min,
            // which is 0.
            val cappedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val heightLimit = Qd0.d(if (cappedMaxWidth == Int.MAX_VALUE) min else cappedMaxWidth)
            val cappedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            val paragraphConstraints = Qd0.L(min, cappedMaxWidth, Math.min(heightLimit, 0), cappedMaxHeight)
            val multiParagraph = bu1(intrinsics, paragraphConstraints, finalMaxLines, cOm6.o(overflow, 2))
            val size = Qd0.g(constraints, jA.F(fI2.C(multiParagraph.L), fI2.C(multiParagraph.F)))
            val input = oK2(
                textLayoutInput.C, textLayoutInput.Code, textLayoutInput.c, textLayoutInput.Z, textLayoutInput.F,
                textLayoutInput.B, textLayoutInput.a, layoutDirection, textLayoutInput.b, constraints
            )
            pK2(input, multiParagraph, size)
        }

        val size = finalResult.Z
        // Width sits in the upper 32 bits and height in the lower: a size of (120 shl 32) or 40
        // gives width 120 and height 40.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()

        // State writes, onTextLayout and XY.a run only when the result differs from the previous
        // one; the new qK2 keeps layoutResultState's coordinates, or null.
        if (prevLayoutResult != finalResult) {
            val coordinates = layoutResultState?.Z
            state.c.value = qK2(coordinates, finalResult)
            state.j = false
            onTextLayout(finalResult)
            XY.a(state, contentLayout, layoutRequest)
        }

        // Only a lineCount of 1 takes its height from finalResult.Code.Code(0); any other count
        // stores a value built from 0.
        val minHeight = if (lineCount == 1) fI2.C(finalResult.Code.Code(0)) else 0
        state.a.value = bf0(this@ContentMeasurePolicy2.density.e(minHeight))

        return C0(
            width,
            height,
            mapOf(
                X6.C to Math.round(finalResult.L),
                X6.Code to Math.round(finalResult.F),
            ),
            NoOpCallback
        )
    }
}
