/*
 * Wraps a finished multi-paragraph text layout, with its input and a packed size, and answers
 * geometry and offset queries over the whole text. The constructor works out the first and last
 * baselines once and copies the placeholder rectangles. Each query finds one ParagraphInfo for a
 * global offset or line index and converts the value into that paragraph's local terms. It then
 * asks the paragraph's platform layout and shifts the answer back by the paragraph's startIndex,
 * startLineIndex or top. Equality, hashing and toString cover the three constructor values and the
 * three derived fields.
 */
package unnamed

import android.graphics.RectF
import java.util.ArrayList

internal class TextLayoutResult(
	val layoutInput: TextLayoutInput,
	val multiParagraph: MultiParagraph,
	val size: Long,
) {
	/**
	 * The first paragraph's first baseline, or 0 when there are no paragraphs.
	 */
	val firstBaseline: Float
	/**
	 * Baseline of the last line of the last paragraph, measured from the top of the whole text, or
	 * 0 when there are no paragraphs.
	 */
	val lastBaseline: Float
	val placeholderRects: ArrayList<Rect>

	init {
		val paragraphInfo = multiParagraph.paragraphInfos
		val empty = paragraphInfo.isEmpty()

		this.firstBaseline = if (empty) {
			0.0F
		} else {
			(paragraphInfo[0] as ParagraphInfo).paragraph.getFirstBaseline()
		}

		if (!paragraphInfo.isEmpty()) {
			val lastParagraphInfo = CollectionUtils.last(paragraphInfo) as ParagraphInfo
			// The last paragraph's top plus the baseline of its last line.
			val lastLayout = lastParagraphInfo.paragraph.paragraphLayout
			val lastLine = lastLayout.lineCount - 1
			// Example: wrapper line top 40, platform baseline 55 over platform line top 40,
			// paragraph top 100, giving 40 + 15 + 100 = 155.
			this.lastBaseline =
				lastLayout.getLineTop(lastLine) +
					(lastLayout.layout.getLineBaseline(lastLine) - lastLayout.layout.getLineTop(lastLine)) +
					(lastParagraphInfo.top)
		} else {
			this.lastBaseline = 0.0F
		}

		this.placeholderRects = this.multiParagraph.placeholderRects
	}

	/**
	 * Returns the line index for the given offset; offsets outside the text use the first or last paragraph.
	 */
	public fun getLineIndexForOffset(offset: Int): Int {
		val length = this.multiParagraph.intrinsics.annotatedString.text.length
		val paragraphInfos = this.multiParagraph.paragraphInfos
		// A global offset at or past the text length goes to the last paragraph, and a negative
		// one goes to the first. toLocalOffset then clamps it into that paragraph, so out-of-range
		// offsets report the last or first line.
		val paragraph =
			paragraphInfos[
				if ((offset >= length)) {
					ListUtils.lastIndex(paragraphInfos)
				} else {
					if (offset < 0) {
						0
					} else {
						AppUtils.findRangeIndex(
							offset,
							paragraphInfos,
						)
					}
				}
			] as ParagraphInfo
		return (
			(
				paragraph.paragraph.paragraphLayout.layout.getLineForOffset(paragraph.toLocalOffset(offset))
				) + paragraph.startLineIndex
		)
	}

	/**
	 * Returns the left edge of the given line.
	 */
	public fun getLineLeft(lineIndex: Int): Float {
		this.multiParagraph.checkLineIndex(lineIndex)

		val paragraphIndex = AppUtils.findLineIndex(
			lineIndex,
			this.multiParagraph.paragraphInfos,
		)
		val paragraph =
			this.multiParagraph.paragraphInfos[paragraphIndex] as ParagraphInfo
		paragraph.paragraph.run {
			val localIndex = lineIndex - paragraph.startLineIndex
			val textLayout = paragraphLayout
			return textLayout.layout.getLineLeft(localIndex) + (
				if (localIndex == textLayout.lineCount - 1) {
					textLayout.extraLeft
				} else {
					0.0F
				}
			)
		}
	}

	/**
	 * Returns the right edge of the given line.
	 */
	public fun getLineRight(lineIndex: Int): Float {
		this.multiParagraph.checkLineIndex(lineIndex)

		val paragraphIndex = AppUtils.findLineIndex(
			lineIndex,
			this.multiParagraph.paragraphInfos,
		)
		val paragraph =
			this.multiParagraph.paragraphInfos[paragraphIndex] as ParagraphInfo
		paragraph.paragraph.run {
			val localIndex = lineIndex - paragraph.startLineIndex
			val textLayout = paragraphLayout
			return textLayout.layout.getLineRight(localIndex) + (
				if (localIndex == textLayout.lineCount - 1) {
					// Like getLineLeft, the extra amount applies only on the paragraph's last
					// line.
					textLayout.extraRight
				} else {
					0.0F
				}
			)
		}
	}

	/**
	 * Returns start offset of the given line.
	 */
	public fun getLineStart(lineIndex: Int): Int {
		this.multiParagraph.checkLineIndex(lineIndex)
		val paragraphIndex = AppUtils.findLineIndex(
			lineIndex,
			this.multiParagraph.paragraphInfos,
		)
		val paragraph =
			this.multiParagraph.paragraphInfos[paragraphIndex] as ParagraphInfo
		paragraph.paragraph.run {
			val localIndex = lineIndex - paragraph.startLineIndex
			val localOffset = paragraphLayout.layout.getLineStart(localIndex)
			// Local start offset shifted by the paragraph's startIndex gives the offset in the
			// whole text.
			return localOffset + paragraph.startIndex
		}
	}

	/**
	 * Returns end offset of the given line.
	 */
	public fun getLineEnd(
		lineIndex: Int,
		visibleEnd: Boolean,
	): Int {
		this.multiParagraph.checkLineIndex(lineIndex)
		val paragraphIndex = AppUtils.findLineIndex(
			lineIndex,
			this.multiParagraph.paragraphInfos,
		)
		val paragraph =
			this.multiParagraph.paragraphInfos[paragraphIndex] as ParagraphInfo
		paragraph.paragraph.run {
			val localIndex = lineIndex - paragraph.startLineIndex
			// With visibleEnd, a zero ellipsis start goes through visibleLineEnd and
			// lineEndForVisible. Any other value ends the line where the ellipsis begins, relative
			// to the line start: line start 30 and ellipsis start 12 give local 42.
			val localOffset = if (visibleEnd) {
				val layout = paragraphLayout.layout
				if (layout.getEllipsisStart(localIndex) == 0) {
					val layout2 = paragraphLayout.visibleLineEnd()
					layout2.lineEndForVisible(layout2.layout.getLineEnd(localIndex),
						layout2.layout.getLineStart(localIndex))
				} else {
					val lineStart = layout.getLineStart(localIndex)
					layout.getEllipsisStart(localIndex) + lineStart
				}
			} else {
				paragraphLayout.getLineEnd(localIndex)
			}
			return localOffset + paragraph.startIndex
		}
	}

	/**
	 * True if the text is wider or taller than the available size, or there are more lines
	 * than maxLines.
	 */
	public fun hasVisualOverflow(): Boolean {
		// size packs width into the high 32 bits and height into the low 32. Width 100 against a
		// layout width of 120 reports overflow, as do exceeded max lines or a layout taller than
		// the height.
		return (
			(
				((this.size shr 32).toInt() < this.multiParagraph.width) ||
					this.multiParagraph.didExceedMaxLines
				) || ((this.size and 0xffffffffL).toInt() < this.multiParagraph.height)
			)
	}

	/**
	 * Returns the cursor rectangle at the given offset.
	 */
	public fun getCursorRect(offset: Int): Rect {
		this.multiParagraph.checkOffset(offset)
		val length = this.multiParagraph.intrinsics.annotatedString.text.length
		val paragraphInfos = this.multiParagraph.paragraphInfos
		// An offset equal to the text length, which is the caret after the last character, is sent
		// to the last paragraph rather than looked up by range.
		val paragraph = paragraphInfos[
			if ((offset == length)) {
				ListUtils.lastIndex(paragraphInfos)
			} else {
				AppUtils.findRangeIndex(
					offset,
					paragraphInfos,
				)
			}
		] as ParagraphInfo
		val localIndex = paragraph.toLocalOffset(offset)
		val charSequence = paragraph.paragraph.charSequence
		// The upper bound is inclusive because a caret may sit after the paragraph's last
		// character.
		if (localIndex < 0 || localIndex > charSequence.length) {
			throw IllegalArgumentException(
				StringBuilder("offset(").append(localIndex).append(") is out of bounds [0,")
					.append(charSequence.length).append(']').toString()
			)
		}
		val textLayout = paragraph.paragraph.paragraphLayout
		val x = textLayout.getPrimaryHorizontal(localIndex, false)
		val lineForOffset = textLayout.layout.getLineForOffset(localIndex)
		val top = textLayout.getLineTop(lineForOffset)
		val bottom = textLayout.getLineBottom(lineForOffset)
		val globalOffset = OffsetBuilder.pack(0.0F, paragraph.top)
		return Rect(
			OffsetValue.getX(globalOffset) + x,
			OffsetValue.getY(globalOffset) + top,
			OffsetValue.getX(globalOffset) + x,
			OffsetValue.getY(globalOffset) + bottom,
		)
	}

	/**
	 * Returns the bounding box of the character at the given offset.
	 */
	public fun getBoundingBox(offset: Int): Rect {
		// There is no end-of-text special case here, because the offset must address an actual
		// character.
		this.multiParagraph.checkCharOffset(offset)
		val paragraphInfos = this.multiParagraph.paragraphInfos
		val paragraph = paragraphInfos[
			AppUtils.findRangeIndex(
				offset,
				paragraphInfos,
			)
		] as ParagraphInfo
		val localIndex = paragraph.toLocalOffset(offset)
		val charSequence = paragraph.paragraph.charSequence
		if (localIndex < 0 || localIndex >= charSequence.length) {
			throw IllegalArgumentException(
				StringBuilder("offset(").append(localIndex).append(") is out of bounds [0,")
					.append(charSequence.length).append(')').toString()
			)
		}
		val textLayout = paragraph.paragraph.paragraphLayout
		val layout = textLayout.layout
		val lineForOffset = layout.getLineForOffset(localIndex)
		val top = textLayout.getLineTop(lineForOffset)
		val bottom = textLayout.getLineBottom(lineForOffset)
		// A platform paragraph direction of 1 is left-to-right.
		val ltrParagraph = layout.getParagraphDirection(lineForOffset) == 1
		val rtlChar = layout.isRtlCharAt(localIndex)
		val startX: Float
		val endX: Float
		// An LTR character in an LTR paragraph uses primary positions in order. An RTL character
		// uses secondary positions in an LTR paragraph and primary ones in an RTL paragraph, with
		// offset + 1 supplying startX. An LTR character in an RTL paragraph uses secondary
		// positions in order.
		if (ltrParagraph && !rtlChar) {
			startX = textLayout.getPrimaryHorizontal(localIndex, false)
			endX = textLayout.getPrimaryHorizontal(localIndex + 1, true)
		} else if (ltrParagraph && rtlChar) {
			endX = textLayout.getSecondaryHorizontal(localIndex, false)
			startX = textLayout.getSecondaryHorizontal(localIndex + 1, true)
		} else if (rtlChar) {
			endX = textLayout.getPrimaryHorizontal(localIndex, false)
			startX = textLayout.getPrimaryHorizontal(localIndex + 1, true)
		} else {
			startX = textLayout.getSecondaryHorizontal(localIndex, false)
			endX = textLayout.getSecondaryHorizontal(localIndex + 1, true)
		}
		val rect = RectF(startX, top, endX, bottom)
		val globalOffset = OffsetBuilder.pack(0.0F, paragraph.top)
		// The character box is shifted down by the paragraph top, the same way as in
		// getCursorRect.
		return Rect(
			OffsetValue.getX(globalOffset) + rect.left,
			OffsetValue.getY(globalOffset) + rect.top,
			OffsetValue.getX(globalOffset) + rect.right,
			OffsetValue.getY(globalOffset) + rect.bottom,
		)
	}

	/**
	 * Returns a path covering the text between [start] and [end].
	 */
	public fun getPathForRange(
		start: Int,
		end: Int,
	): Path {
		val annotatedString = this.multiParagraph.intrinsics.annotatedString
		// Start and end must satisfy 0 <= start <= end <= text length, or the call throws with
		// both values in the message.
		if (start < 0 || start > end || end > annotatedString.text.length) {
			StringBuilder().run {
				append("Start(")
				append(start)
				append(") or End(")
				append(end)
				append(") is out of range [0..")
				append(annotatedString.text.length)
				append("), or start > end!")
				throw IllegalArgumentException(toString())
			}
		}
		val path: Path
		// An empty range returns a fresh empty path without visiting any paragraph.
		if (start == end) {
			path = PathFactory.newPath()
		} else {
			path = PathFactory.newPath()
			// The packed global range and a PathRangeCollector holding the path and both global
			// bounds are handed to the paragraph walk that fills the path.
			AppUtils.findParagraphsByRange(
				this.multiParagraph.paragraphInfos,
				TextRangeBuilder.pack(start, end),
				PathRangeCollector(path, start, end),
			)
		}
		return path
	}

	/**
	 * Returns the bidi run direction of the character at the given offset.
	 */
	public fun getBidiRunDirection(offset: Int): BidiDirection {
		this.multiParagraph.checkOffset(offset)
		val paragraphInfos = this.multiParagraph.paragraphInfos
		val paragraph = paragraphInfos[
			if ((offset == this.multiParagraph.intrinsics.annotatedString.text.length)) {
				ListUtils.lastIndex(paragraphInfos)
			} else {
				AppUtils.findRangeIndex(
					offset,
					paragraphInfos,
				)
			}
		] as ParagraphInfo
		// Uses the same end-of-text rule as getCursorRect, then asks the paragraph for the run
		// direction at the local offset.
		return paragraph.paragraph.getBidiRunDirection(paragraph.toLocalOffset(offset))
	}

	/**
	 * Returns the direction of the paragraph containing the given offset.
	 */
	fun getParagraphDirection(offset: Int): BidiDirection {
		this.multiParagraph.checkOffset(offset)
		val paragraphInfos = this.multiParagraph.paragraphInfos
		val paragraph = paragraphInfos[
			if ((offset == this.multiParagraph.intrinsics.annotatedString.text.length)) {
				ListUtils.lastIndex(paragraphInfos)
			} else {
				AppUtils.findRangeIndex(
					offset,
					paragraphInfos,
				)
			}
		] as ParagraphInfo
		val localOffset = paragraph.toLocalOffset(offset)
		val textLayout = paragraph.paragraph.paragraphLayout
		val lineForOffset = textLayout.layout.getLineForOffset(localOffset)
		// The direction comes from the platform layout line that holds the offset: 1 maps to Ltr
		// and anything else to Rtl.
		return if (textLayout.layout.getParagraphDirection(lineForOffset) == 1) BidiDirection.Ltr else BidiDirection.Rtl
	}

	/**
	 * Returns text range of a word around given offset.
	 */
	fun getWordBoundary(offset: Int): Long {
		this.multiParagraph.checkOffset(offset)
		val paragraphInfos = this.multiParagraph.paragraphInfos
		val paragraph = paragraphInfos[
			if ((offset == this.multiParagraph.intrinsics.annotatedString.text.length)) {
				ListUtils.lastIndex(paragraphInfos)
			} else {
				AppUtils.findRangeIndex(
					offset,
					paragraphInfos,
				)
			}
		] as ParagraphInfo
		val localOffset = paragraph.toLocalOffset(offset)
		val wordIterator = paragraph.paragraph.paragraphLayout.getWordIterator()
		wordIterator.checkOffsetIsValid(localOffset)
		val iterator = wordIterator.iterator

		// Walk back to the start of the word or punctuation run
		var start: Int
		// When the boundary before the offset is on punctuation, the loop steps back until it
		// reaches a position that is on punctuation and not after punctuation, which is the start
		// of the run, or until -1.
		if (wordIterator.isOnPunctuation(iterator.preceding(localOffset))) {
			wordIterator.checkOffsetIsValid(localOffset)
			start = localOffset
			while (start != -1 && (!wordIterator.isOnPunctuation(start) || wordIterator.isAfterPunctuation(start))) {
				wordIterator.checkOffsetIsValid(start)
				start = iterator.preceding(start)
			}
		} else {
			wordIterator.checkOffsetIsValid(localOffset)
			// For letters or digits, an offset that is already a boundary and not after a letter
			// or digit starts the word itself; otherwise the preceding boundary is used.
			start = if (wordIterator.isOnLetterOrDigit(localOffset)) {
				if (iterator.isBoundary(localOffset) && !wordIterator.isAfterLetterOrDigit(localOffset)) {
					localOffset
				} else {
					iterator.preceding(localOffset)
				}
			} else if (wordIterator.isAfterLetterOrDigit(localOffset)) {
				iterator.preceding(localOffset)
			} else {
				-1
			}
		}
		// -1 means no start was found, so the range collapses to begin at the offset.
		if (start == -1) {
			start = localOffset
		}

		// Walk forward to the end of the word or punctuation run
		wordIterator.checkOffsetIsValid(localOffset)
		var end: Int
		// The mirror of the backward walk: step forward until a position is after punctuation and
		// not on it, which ends the run.
		if (wordIterator.isAfterPunctuation(iterator.following(localOffset))) {
			wordIterator.checkOffsetIsValid(localOffset)
			end = localOffset
			while (end != -1 && (wordIterator.isOnPunctuation(end) || !wordIterator.isAfterPunctuation(end))) {
				wordIterator.checkOffsetIsValid(end)
				end = iterator.following(end)
			}
		} else {
			wordIterator.checkOffsetIsValid(localOffset)
			end = if (wordIterator.isAfterLetterOrDigit(localOffset)) {
				if (iterator.isBoundary(localOffset) && !wordIterator.isOnLetterOrDigit(localOffset)) {
					localOffset
				} else {
					iterator.following(localOffset)
				}
			} else if (wordIterator.isOnLetterOrDigit(localOffset)) {
				iterator.following(localOffset)
			} else {
				-1
			}
		}

		// -1 for the end also falls back to the offset. toTextRange with false adds startIndex to
		// both ends, so local 3..8 in a paragraph starting at 10 returns 13..18.
		return paragraph.toTextRange(
			TextRangeBuilder.pack(start, if (end != -1) end else localOffset),
			false,
		)
	}

	override operator fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is TextLayoutResult) {
			return false
		} else if (this.layoutInput != other.layoutInput) {
			return false
		} else if (this.multiParagraph != other.multiParagraph) {
			return false
		} else if (!IntSizeValue.sameSize(this.size, other.size)) {
			return false
		} else if ((
				(this.firstBaseline != other.firstBaseline) || (this.lastBaseline != other.lastBaseline)
				)
		) {
			return false
		} else {
			return this.placeholderRects == other.placeholderRects
		}
	}

	override fun hashCode(): Int {
		// Combines the same six fields that equals compares, using a multiply-by-31 chain.
		var result = this.layoutInput.hashCode() * 31
		result = (result + this.multiParagraph.hashCode()) * 31
		result = (result + this.size.hashCode()) * 31
		result = (result + this.firstBaseline.hashCode()) * 31
		result = (result + this.lastBaseline.hashCode()) * 31
		return this.placeholderRects.hashCode() + result
	}

	override fun toString(): String {
		// size is printed through IntSizeValue.describe instead of as the packed Long.
		return (
			"TextLayoutResult(layoutInput=" + this.layoutInput + ", multiParagraph=" +
				this.multiParagraph + ", size=" + IntSizeValue.describe(this.size) +
				", firstBaseline=" + this.firstBaseline + ", lastBaseline=" +
				this.lastBaseline + ", placeholderRects=" + this.placeholderRects + ')'
			)
	}
}
