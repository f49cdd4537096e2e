/*
 * Builds a CursorAnchorInfo for a text field and sends it to the input method. Callers fill the
 * state, layout, offset-mapping and bounds fields and the include flags, then call
 * updateCursorAnchorInfo. That method combines monitorTransform with the owner view's
 * local-to-screen mapping into one matrix. It then fills a reused builder with the selection, an
 * optional caret, composing-text character boxes, editor bounds and visible line bounds. Offsets
 * sent to the input method stay in original text positions, while layout queries use positions
 * mapped through the offset mapping.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.functions.Function1

@ApiMarker
class CursorAnchorInfoController(
    val platformOwner: AndroidComposeView,
    val inputMethodHolder: InputMethodHolder
) {
    // 用于同步的锁对象
    val lock = Any()
    
    // 文本状态、布局与边界
    var textFieldState: TextFieldState? = null
    var textLayoutResult: TextLayoutResult? = null
    var textFieldToOriginal: OffsetMapping? = null
    var decorationBoxBounds: Rect? = null
    var innerTextFieldBounds: Rect? = null
    
    // 状态标记
    var includeCharacterBounds = false
    var includeEditorBounds = false
    var includeInsertionMarker = false
    var includeLineBounds = false
    var isMonitorActive = false
    var isDirty = false
    
    // 内部转换
    var monitorTransform: Function1<MatrixFactory, Unit> = MappedFunctionLambda.FLOAT_ARRAY_MAPPER
    
    // 缓存工具
    val cursorAnchorInfoBuilderCache = CursorAnchorInfo.Builder()
    /**
     * The two matrices and the builder are shared by every update, so each call overwrites the
     * values left by the previous one.
     */
    val matrixCache = MatrixFactory()
    val androidMatrixCache = Matrix()
    
    // 使用 InputMethodManager 更新游标锚点位置信息
    fun updateCursorAnchorInfo() {
        val inputMethodManager = inputMethodHolder.inputMethodManager.value
        val view = inputMethodHolder.view
        
        // 如果输入法未激活，则不进行更新
        if (!inputMethodManager.isActive(view)) return
        
        // 通过 matrixCache 进行矩阵计算
        val matrix = matrixCache
        // monitorTransform fills the cached matrix first, then localToScreen maps it into screen
        // coordinates, so the builder receives one combined matrix.
        monitorTransform(matrix)
        platformOwner.localToScreen(matrix)
        
        // 将矩阵值写入 Android 矩阵
        val androidMatrix = androidMatrixCache
        MatrixConversions.setFrom(androidMatrix, matrix)
        
        // 提取关键数据
        val textState = textFieldState!!
        // All five values must be set before calling, even those whose include flag is off; a null
        // here throws NullPointerException.
        val transformMapping = textFieldToOriginal!!
        val layoutResult = textLayoutResult!!
        val decorationBounds = decorationBoxBounds!!
        val innerTextBounds = innerTextFieldBounds!!
        val showMarker = includeInsertionMarker
        val showCharBounds = includeCharacterBounds
        val showEditorBounds = includeEditorBounds
        val showLineBounds = includeLineBounds
        
        // 获取构建器对象并重置它
        val builder = cursorAnchorInfoBuilderCache
        // Clears the previous call's values; without this, old composing text and character bounds
        // would carry into this one.
        builder.reset()
        
        // 设置转换矩阵
        builder.setMatrix(androidMatrix)
        
        // 设置选择范围
        val selectionStart = textState.selection
        // min and max order the selection, so a backward selection 7..3 is sent as 3, 7.
        val originalSelectionStart = TextRange.min(selectionStart)
        val originalSelectionEnd = TextRange.max(selectionStart)
        builder.setSelectionRange(originalSelectionStart, originalSelectionEnd)
        
        // 处理插入标记位置信息
        if (showMarker && originalSelectionStart >= 0) {
            // Layout queries for the caret use the transformed offset, not the original selection
            // start.
            val transformSelectionStart = transformMapping.originalToTransformed(originalSelectionStart)
            val cursorRect = layoutResult.getCursorRect(transformSelectionStart)
            // The caret x is clamped between zero and the value in the upper 32 bits of the packed
            // layout size: with 300 there, left -4 becomes 0 and left 312 becomes 300.
            val cursorXCoordinate =
                (layoutResult.size shr 32).toInt().toFloat().let { maxWidth ->
                    cursorRect.left.coerceIn(0f, maxWidth)
                }
            val inBoundingBox =
                CursorAnchorInfoBuilderHelper.containsInclusive(decorationBounds, cursorXCoordinate, cursorRect.top)
            val inBoundingBox2 =
                CursorAnchorInfoBuilderHelper.containsInclusive(decorationBounds, cursorXCoordinate, cursorRect.bottom)
            val textRtlInfo = layoutResult.getBidiRunDirection(transformSelectionStart)
            var flags = 0
            
            // The caret is visible if its top or bottom point lies inside the decoration bounds
            // and invisible if either lies outside, so a caret cut by an edge carries both flags.
            if (inBoundingBox || inBoundingBox2) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            if (!inBoundingBox || !inBoundingBox2) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (textRtlInfo == ResolvedTextDirection.Rtl) {
                flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            }
            
            builder.setInsertionMarkerLocation(
                cursorXCoordinate,
                cursorRect.top,
                cursorRect.bottom,
                cursorRect.bottom,
                flags
            )
        }
        
        // 处理组合文本的字符边界
        if (showCharBounds) {
            val composition = textState.composition
            // A null composition gives -1 for both ends and an empty one has start equal to end;
            // either case skips character bounds.
            val compositionStart = composition?.let { TextRange.min(it.packed) } ?: -1
            val compositionEnd = composition?.let { TextRange.max(it.packed) } ?: -1
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                val charSequenceFragment = textState.annotatedString.text.subSequence(compositionStart, compositionEnd)
                builder.setComposingText(compositionStart, charSequenceFragment)
                
                val transformStart = transformMapping.originalToTransformed(compositionStart)
                val transformEnd = transformMapping.originalToTransformed(compositionEnd)
                
                // 计算转换后的位置信息
                val boundsSize = (transformEnd - transformStart) * 4
                val bounds = FloatArray(boundsSize)
                val transformRange = TextRanges.pack(transformStart, transformEnd)
                layoutResult.multiParagraph.fillBoundingBoxes(transformRange, bounds)
                
                for (originalPosition in compositionStart until compositionEnd) {
                    val transformPortion = transformMapping.originalToTransformed(originalPosition)
                    // Each original offset is mapped on its own: if original 4 maps to transformed
                    // 5 with transformStart 2, its box starts at index (5 - 2) * 4 = 12.
                    val characterStartIndex = (transformPortion - transformStart) * 4
                    val left = bounds[characterStartIndex + 0]
                    val top = bounds[characterStartIndex + 1]
                    val right = bounds[characterStartIndex + 2]
                    val bottom = bounds[characterStartIndex + 3]
                    
                    // 计算标志
                    var boundsFlags = 0
                    // Strict overlap test, so a box that only touches an edge of the decoration
                    // bounds is not marked visible.
                    if (!(decorationBounds.right <= left) &&
                        !(right <= decorationBounds.left) &&
                        !(decorationBounds.bottom <= top) &&
                        !(bottom <= decorationBounds.top)) {
                        boundsFlags = boundsFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    // A box is invisible when its top-left or bottom-right corner falls outside
                    // the inclusive bounds, so a partly clipped box gets both flags.
                    if (!CursorAnchorInfoBuilderHelper.containsInclusive(decorationBounds, left, top) ||
                        !CursorAnchorInfoBuilderHelper.containsInclusive(decorationBounds, right, bottom)) {
                        boundsFlags = boundsFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    
                    val textRtl = layoutResult.getBidiRunDirection(transformPortion)
                    if (textRtl == ResolvedTextDirection.Rtl) {
                        boundsFlags = boundsFlags or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    
                    // 为每个字符添加边界框
                    builder.addCharacterBounds(originalPosition, left, top, right, bottom, boundsFlags)
                }
            }
        }
        
        // 处理编辑器位置信息
        val apiVersion = Build.VERSION.SDK_INT
        // Editor bounds need API 33 and line bounds need API 34; older platforms send neither,
        // whatever the include flags say.
        if (apiVersion >= 33) {
            // 在 API 33 及以上支持编辑器位置信息
            if (showEditorBounds) CursorAnchorInfoApi33Helper.setEditorBoundsInfo(builder, innerTextBounds)
        }
        
        // 处理行位置信息
        if (apiVersion >= 34) {
            if (showLineBounds) {
                CursorAnchorInfoApi34Helper.addVisibleLineBounds(builder, layoutResult, decorationBounds)
            }
        }
        
        // 构建并更新输入法的位置信息
        val cursorAnchorInfo = builder.build()
        inputMethodHolder.inputMethodManager.value.updateCursorAnchorInfo(view, cursorAnchorInfo)
        // Cleared only after sending; the early return for an inactive input method leaves it as
        // it was.
        isDirty = false
    }
}
