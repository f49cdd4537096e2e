/*
 * Builds a CursorAnchorInfo from the current text field value, text layout and bounds, and sends
 * it to the input method manager. Callers set the public fields first and then call
 * updateCursorAnchorInfo2. That call does nothing if the input method is not active for the view
 * or if any of the value, offset mapping, layout result, inner bounds or cursor rect is null. The
 * builder, matrix and matrix value array are kept across calls, and the builder is reset on each
 * run. Each run fills in the transform, selection, optional insertion marker, composing-character
 * bounds, editor bounds and visible lines, then sends the result and clears isDirty.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class CursorAnchorInfoUpdater(
  private val owner: TextFieldOwner,
  private val host: InputHost
) {
  var showInsertionMarker = false
  var isDirty = false
  var pendingUpdate = false
  var showComposingText = false
  var includeEditorBounds = false
  var includeVisibleLines = false
  var textFieldValue: TextFieldState? = null
  var layoutResult: TextLayoutResult? = null
  var offsetMapping: OffsetMapping? = null
  var innerBounds: Rect? = null
  var cursorRect: Rect? = null
  private val lock = Any()
  private val infoBuilder = CursorAnchorInfo.Builder()
  private val matrixValues = MatrixFactory.newMatrixValues()
  private val matrix = Matrix()

  fun updateCursorAnchorInfo2() {
    val manager = host.inputMethodManager
    val view = host.view
    val state = this.textFieldValue
    val offsetMapping = this.offsetMapping
    val layoutResult = this.layoutResult
    val innerBounds = this.innerBounds
    val cursorRect = this.cursorRect
    // An early return leaves isDirty unchanged, so a skipped update still reads as pending.
    if (!manager.isActive(view) ||
      state == null ||
      offsetMapping == null ||
      layoutResult == null ||
      innerBounds == null ||
      cursorRect == null
    ) {
      return
    }
    val matrixValues = this.matrixValues
    // The values start as identity, so with no attached layout coordinates only the translation
    // below is applied.
    MatrixFactory.setIdentity(matrixValues)
    owner.node.layoutCoordinates?.takeIf(LayoutCoordinates::isAttached)?.transformToScreen(matrixValues)
    // Applies a translation by the negated top-left of cursorRect; for example, left 10 and top 20
    // give (-10, -20).
    MatrixFactory.translate(matrixValues, -cursorRect.left, -cursorRect.top, 0f)
    val matrix = this.matrix
    Matrices.setValues(matrix, matrixValues)
    val selection = state.selection
    val builder = this.infoBuilder
    builder.reset()
    builder.setMatrix(matrix)
    // Using min and max means a reversed selection, such as start 5 and end 2, is reported as
    // 2..5.
    val selectionStart = selection.min
    val selectionEnd = selection.max
    builder.setSelectionRange(
      selectionStart,
      selectionEnd
    )
    if (showInsertionMarker && selectionStart >= 0) {
      var offset = selectionStart
      // The layout works in transformed offsets, so the original selection offset is mapped before
      // it is measured.
      offset = offsetMapping.originalToTransformed(offset)
      val local = layoutResult.getCursorRect(offset)
      // Clamps the marker x into [0, layout width]; with width 200, a left of 215 becomes 200.
      val x = local.left.coerceIn(0f, layoutResult.size.width.toFloat())
      val containsStart =
        innerBounds.containsRange(x, local.top)
      val containsEnd =
        innerBounds.containsRange(
          x,
          local.bottom
        )
      val isRtl =
        layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl
      // 0x01 is set if the top or bottom point lies in innerBounds, and 0x02 if either does not. A
      // fully visible marker gives 0x01, a partly visible one 0x03 and a fully hidden one 0x02.
      val flags =
        when {
          // Visible region
          containsStart || containsEnd -> 0x01
          else -> 0x00
        } or
          when {
            // Invisible region
            !containsStart || !containsEnd -> 0x02
            else -> 0x00
          } or
          when {
            // RTL character
            isRtl -> FLAG_HAS_RTL_CHAR_AT_INSERTION
            // LTR character
            else -> 0x00
          }
      // The bottom of the cursor rect is passed as both the baseline and the bottom argument.
      builder.setInsertionMarkerLocation(
        x,
        local.top,
        local.bottom,
        local.bottom,
        flags
      )
    }
    if (showComposingText) {
      val composition = state.composition
      val compositionStart =
        if (composition != null) composition.min else -1
      val compositionEnd =
        if (composition != null) composition.max else -1
      // A null composition gives -1 for both ends and is skipped, as is an empty or negative
      // range.
      if (compositionStart in 0..<compositionEnd) {
        builder.setComposingText(
          compositionStart,
          state.annotatedString.text.subSequence(compositionStart, compositionEnd)
        )
        val transformedCompositionStart =
          offsetMapping.originalToTransformed(compositionStart)
        val transformedCompositionEnd =
          offsetMapping.originalToTransformed(compositionEnd)
        // Holds four floats (left, top, right, bottom) per transformed character; a transformed
        // range of 3..7 gives 16 floats.
        val boxes =
          FloatArray(4 * (transformedCompositionEnd - transformedCompositionStart))
        layoutResult.multiParagraph.fillBoundingBoxes(
          TextRange(
            transformedCompositionStart,
            transformedCompositionEnd
          ),
          boxes,
          0
        )
        // Walks the original offsets and maps each one so it can index the transformed boxes,
        // while the bounds are reported under the original offset.
        var offset = compositionStart
        while (offset < compositionEnd) {
          var transformedOffset = offset
          transformedOffset =
            offsetMapping.originalToTransformed(transformedOffset)
          val fromIndex = (transformedOffset - transformedCompositionStart) * 4
          val left = boxes[0 + fromIndex]
          val top = boxes[1 + fromIndex]
          val right = boxes[2 + fromIndex]
          val bottom = boxes[3 + fromIndex]
          // 0x01 is set when the box overlaps innerBounds, with touching edges not counted, and
          // 0x02 unless both corners are inside. A box that sticks out on one side gets 0x03.
          val flags =
            (
              if (innerBounds.right <= left ||
                right <= innerBounds.left ||
                innerBounds.bottom <= top ||
                bottom <= innerBounds.top
              ) 0 else 0x01
              ) or
              (
                if (innerBounds.containsRange(
                    left,
                    top
                  ) &&
                  innerBounds.containsRange(
                    right,
                    bottom
                  )
                ) 0x00 else 0x02
                ) or
              (
                if (layoutResult.getBidiRunDirection(
                    transformedOffset
                  )
                  == ResolvedTextDirection.Rtl
                ) {
                  FLAG_HAS_VISIBLE_RTL_TEXT
                } else {
                  0
                }
                )
          builder.addCharacterBounds(
            offset,
            left,
            top,
            right,
            bottom,
            flags
          )
          ++offset
        }
      }
    }
    // Editor bounds are added only on API 33 or later, and only when includeEditorBounds is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && includeEditorBounds) {
      EditorBoundsHelper.setEditorBoundsInfo(builder, cursorRect)
    }
    // Visible line bounds need API 34 or later and includeVisibleLines.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && includeVisibleLines) {
      VisibleLineBoundsHelper.addVisibleLineBounds(
        builder,
        layoutResult,
        innerBounds
      )
    }
    val cursorAnchorInfo = builder.build()
    host.inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    // Cleared only after the info has actually been sent.
    isDirty = false
  }

  private companion object {
    /**
     * Both constants are 0x04; one is used for composing characters and the other for the
     * insertion marker.
     */
    const val FLAG_HAS_VISIBLE_RTL_TEXT = 0x04
    const val FLAG_HAS_RTL_CHAR_AT_INSERTION = 0x04
  }
}
