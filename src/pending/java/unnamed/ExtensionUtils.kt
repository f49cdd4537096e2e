/*
 * Gathers unrelated static helpers: JSON token naming, line-range checks, text-selection slicing,
 * annotation wrapping and attribute merging, serial-descriptor hashing and a 128-bit string hash.
 * They sit alongside a single class whose integer kind is fixed at construction. One instance
 * implements many interfaces, and most of its overrides return fixed results, such as a sample
 * input that is always ready and marks every read as end of stream. The size and write overrides
 * share state through a ReusableBuffer, so sizing must happen before writing. The companion holds
 * preset instances and the price formatter that formatDebt uses.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.media3.common.C
import androidx.media3.decoder.DecoderInputBuffer
import com.ixratia.app.obj.Credit
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

/**
 * Only hashCode, createInstance and toString branch on kind, so instances of different kinds
 * otherwise behave identically.
 */
class ExtensionUtils(@JvmField val kind: Int) : ComponentCreator, NameTagBuilder, SampleInput, FieldEncoder,
    ValueSupplier, ViewTransitionFactory, ResultMarker {
    /**
     * Presets include instances of kinds 0, 2, 3 and 5, a PriceFormatter used by formatDebt, and a
     * default InheritableSetting.
     */
    companion object {
        @JvmField
        val zeroKind = ExtensionUtils(0)

        @JvmField
        val emptyFormat = PriceFormatter(0)

        @JvmField
        val kindTwo = ExtensionUtils(2)

        @JvmField
        val kindThree = ExtensionUtils(3)

        @JvmField
        val defaultSettings = InheritableSetting(SecurePolicy.Inherit, true)

        @JvmField
        val kindFive = ExtensionUtils(5)

        @JvmStatic
        fun fromList(annotations: AnnotationSet): TypeAttrs {
            // An empty set maps to the shared EMPTY attributes, not to a new object holding an
            // empty annotations attribute.
            return if (annotations.isEmpty()) TypeAttrs.EMPTY else TypeAttrs.create(listOf(AnnotationsAttr(annotations)))
        }

        @JvmStatic
        fun describeJsonToken(xb: Byte): String {
            // Maps a token code to text for messages; a code with no case, such as 0 or 3, reads
            // as "valid token".
            return when (xb.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }

        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {
            // Example: (0, 5) fails the first check, (3, 2) fails the second, and (2, 2) passes;
            // both messages include the values given.
            if (minLines <= 0 || maxLines <= 0) {
                throw IllegalArgumentException(
                    "both minLines ".plus(minLines).plus(" and maxLines ")
                        .plus(maxLines).plus(" must be greater than zero").toString()
                )
            } else if (minLines > maxLines) {
                throw IllegalArgumentException(
                    "minLines ".plus(minLines).plus(" must be less than or equal to maxLines ").plus(
                        maxLines
                    ).toString()
                )
            }
        }

        @JvmStatic
        fun alphaLayer(modifier: Modifier, alpha: Float): Modifier {
            // At full opacity the modifier is returned unchanged, so no layer is added; any other
            // alpha adds a clipping graphics layer.
            return if (alpha != 1.0f) modifier.graphicsLayer(alpha = alpha, clip = true) else modifier
        }

        @JvmStatic
        fun charToJsonToken(byte: Char): Byte {
            // Only chars below '~' are looked up, so the table must cover indices 0 to 125; '~'
            // (126) and every higher char give 0.
            return if (byte < '~') JsonCharTables.tokens[byte.code] else 0
        }

        @JvmStatic
        fun closeWithSuppressed(autoCloseable: Closeable?, th: Throwable?) {
            // A null closeable does nothing. With no pending throwable a close failure propagates;
            // with one, it is attached as suppressed so th stays the primary error.
            if (autoCloseable != null) {
                if (th == null) {
                    autoCloseable.close()
                } else {
                    try {
                        autoCloseable.close()
                    } catch (closeException: Throwable) {
                        th.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun zipWithTransform(
            first: DataStream,
            transform: (Any?) -> Any?
        ): ContentDebugged {
            // The continuation and the suspend object both capture the same transform, and the
            // continuation is chained onto first through TransformFlowContinuation.
            val cOntinuation = CollectCatchingContinuation(transform, null)
            val transformFlowContinuation = TransformFlowContinuation(first, cOntinuation, 0)
            val cePun = CollectCatchingSuspend(transform, null)
            return ContentDebugged(transformFlowContinuation, cePun)
        }

        @JvmStatic
        fun formatDebt(credits: List<Credit?>): String? {
            // The default locale is read on each call. The result is null when the credits yield
            // no debt or the debt carries no price.
            val locale = Locale.getDefault()
            val price = credits.getDebt()?.asPrice
            return if (price != null) emptyFormat.format(price, locale) else null
        }

        @JvmStatic
        fun findAnnotation(
            annotations: Array<Annotation>,
            fqName: QualifiedName
        ): AnnotationInstance? {
            var wrappedAnnotation: AnnotationInstance?
            for (annotation in annotations) {
                // Matches on the annotation class's fully qualified name; the first match in array
                // order wins, and no match yields null.
                if (annotation.annotationClass.java.classId.toFqName() == fqName) {
                    wrappedAnnotation = AnnotationInstance(annotation)
                    return wrappedAnnotation
                }
            }
            wrappedAnnotation = null
            return wrappedAnnotation
        }

        @JvmStatic
        fun createLazyFlow(block: (Any?) -> Any?): Payment3<*> {
            return Payment3<Any?>(LazyFlowBlock(block, null))
        }

        @JvmStatic
        fun wrapAnnotations(anns: Array<Annotation>): ArrayList<AnnotationInstance> {
            // Wraps every annotation in array order, with capacity preset to the array size.
            val arrayList = ArrayList<AnnotationInstance>(anns.size)
            for (ann in anns) {
                arrayList.add(AnnotationInstance(ann))
            }
            return arrayList
        }

        @JvmStatic
        fun getDrawable(context: Context, i: Int): Drawable? {
            return DrawableProvider.instance().get(context, i)
        }

        @JvmStatic
        fun selectedText(textFieldState: TextEditState): StyledText {
            // min and max give a backward selection the same slice as a forward one; a collapsed
            // selection gives empty text.
            val selection = textFieldState.selection
            return textFieldState.text.subSequence(
                PackedRange.min(selection),
                PackedRange.max(selection)
            )
        }

        @JvmStatic
        fun textAfterSelection(
            textFieldState: TextEditState,
            charsCount: Int
        ): StyledText {
            val selection = textFieldState.selection
            // The end is clamped to the text length: with text length 10, selection end 8 and
            // charsCount 5, the range is 8..10, two characters.
            return textFieldState.text.subSequence(
                PackedRange.max(selection),
                Math.min(
                    PackedRange.max(selection) + charsCount,
                    textFieldState.text.content.length
                )
            )
        }

        @JvmStatic
        fun textBeforeSelection(
            textFieldState: TextEditState,
            charsCount: Int
        ): StyledText {
            val selection = textFieldState.selection
            // The start is clamped at 0: with selection start 3 and charsCount 5, the range is
            // 0..3.
            return textFieldState.text.subSequence(
                Math.max(0, PackedRange.min(selection) - charsCount),
                PackedRange.min(selection)
            )
        }

        @JvmStatic
        fun computeTypeHash(sm: SerialDescriptor_1, typeParams: Array<out SerialDescriptor_1>): Int {
            // The seed mixes the serial name with the content hash of the type parameters, so
            // descriptors that differ only in type arguments hash apart.
            val it = sm.serialName.hashCode() * 31 + typeParams.contentHashCode()
            var range = sm.elementsCount
            var namesHash = 1
            // range counts down, so the index elementsCount - range walks upward from 0: with 2
            // elements, range 2 reads index 0 and range 1 reads index 1. A null name adds 0.
            while (range > 0) {
                val element = sm.getElementDescriptor(sm.elementsCount - range)
                range -= 1
                namesHash = namesHash * 31 + (element.serialName?.hashCode() ?: 0)
            }
            range = sm.elementsCount
            var kindsHash = 1
            // A second pass walks the same indices over element kinds, so names and kinds are
            // hashed separately and then combined.
            while (range > 0) {
                val kind = sm.getElementDescriptor(sm.elementsCount - range).kind
                range -= 1
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (it * 31 + namesHash) * 31 + kindsHash
        }

        @JvmStatic
        fun inflateInto(
            viewGroup: ViewGroup,
            i: Int
        ): View {
            val from = LayoutInflater.from(viewGroup.getContext())
            // attachToRoot is true, so the layout is added to viewGroup and LayoutInflater returns
            // viewGroup itself, not the root of the inflated layout.
            val layout = from.inflate(i, viewGroup, true)
            return layout
        }

        @JvmStatic
        fun inflateStub(
            viewStub: ViewStub,
            i: Int
        ): View {
            // The layout must be set before inflate. Inflation replaces the stub in its parent, so
            // a second call on the same stub fails.
            viewStub.setLayoutResource(i)
            val inflate = viewStub.inflate()
            return inflate
        }

        @JvmStatic
        fun isPrintableText(buffer: Buffer2): Boolean {
            try {
                var i = 0
                val buffer2 = Buffer2()
                // Checks a copy of at most 64 bytes and at most 16 code points, so a long input is
                // judged by its start; an empty buffer yields true.
                buffer.copyTo(buffer2, 0, buffer.size.coerceAtMost(64L))
                while (i < 16 && !buffer2.exhausted()) {
                    val readUtf8CodePoint = buffer2.readUtf8CodePoint()
                    // Control characters such as NUL fail the check, while whitespace controls
                    // such as tab and newline pass.
                    if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun filterKeys(map: LinkedHashMap<String, FilterFlags?>, predicate: (String) -> Boolean): ArrayList<String> {
            // The first pass keeps only entries whose flags are non-null and neither disabled nor
            // hidden, in insertion order; the predicate then runs only on those keys.
            val linkedHashMap = LinkedHashMap<String, FilterFlags?>()
            for (element in map) {
                val value = element.value
                if (value != null && !value.disabled && !value.hidden) {
                    linkedHashMap[element.key] = element.value
                }
            }
            val collection = ArrayList<String>()
            for (element in linkedHashMap.keys) {
                if (predicate(element)) {
                    collection.add(element)
                }
            }
            return collection
        }

        @JvmStatic
        fun createTimerFlow(
            earliestVisibleTimeInMs: Long,
            callback: (Any?) -> Any?,
        ): Payment3<*> {
            return Payment3<Any?>(TimerFlowBlock(0L, callback, earliestVisibleTimeInMs, null))
        }

        @JvmStatic
        fun withAnnotations(attrs: TypeAttrs, annotations: AnnotationSet): TypeAttrs {
            var result = attrs
            // When the annotation set is the same object, nothing changes and attrs is returned as
            // is.
            if (result.annotationSet === annotations) {
                return result
            }
            // Any existing annotations attribute is removed first, so the new set replaces it
            // instead of joining it.
            val existing = result.annotationsAttr
            if (existing != null) {
                if (!result.isEmpty()) {
                    val kept = ArrayList<TypeAttr>()
                    for (attr in result.attributes) {
                        if (attr != existing) {
                            kept.add(attr)
                        }
                    }
                    // The attributes are rebuilt only when one was actually dropped; otherwise the
                    // original object is kept.
                    if (kept.size != result.attributes.size) {
                        result = TypeAttrs.create(kept)
                    }
                }
            }
            // With no new annotations, the result is attrs without the old annotations attribute.
            if (!annotations.iterator().hasNext() && annotations.isEmpty()) {
                return result
            }
            val attribute = AnnotationsAttr(annotations)
            val key = attribute.key()
            val name = key.qualifiedName!!
            // idFor maps the key's qualified name to a slot index in attributes.
            val index = TypeAttrs.idFor(TypeAttrs.idPerType, name, KeyIdComputer(3, TypeAttrs))
            // only add the attribute when no attribute of its kind is present yet
            if (result.attributes[index] == null) {
                result = if (result.isEmpty()) {
                    TypeAttrs(listOf(attribute))
                } else {
                    TypeAttrs.create(result.toList() + attribute)
                }
            }
            return result
        }

        // bits 1, 2 and 4 of defaults select the default value of the matching optional argument
        @JvmStatic
        fun createFilterSpec(
            s: UsageKind,
            isForAnnotationParameter: Boolean,
            isRaw: Boolean,
            ib: TypeParamRef?,
            defaults: Int
        ): LongName {
            // Example: defaults 5 (bits 1 and 4) forces forAnnotation to false and parameter to
            // null, while isRaw is kept.
            val forAnnotation = if ((defaults and 1) != 0) false else isForAnnotationParameter
            val raw = if ((defaults and 2) != 0) false else isRaw
            val parameter = if ((defaults and 4) != 0) null else ib
            val set = if (parameter != null) setOf(parameter) else null
            // LongName takes raw before forAnnotation, the reverse of this method's parameter
            // order. A null parameter passes a null set, not an empty one.
            return LongName(s, raw, forAnnotation, set, 34)
        }
    }

    override fun hashCode(): Int {
        return when (this.kind) {
            // Kind 21 throws NullPointerException when hashed, so such an instance cannot serve as
            // a hash key; every other kind uses the identity hash.
            21 -> throw NullPointerException()
            else -> super.hashCode()
        }
    }

    override fun createInstance(): Any {
        return when (this.kind) {
            // Kinds 24 and 25 read different flags from the AppState2 held by AvailabilityHolder,
            // and every other kind reads FlagHolder's FlagState. A holder of any other type throws
            // ClassCastException at the cast.
            24 -> (AvailabilityHolder.INSTANCE.get() as AppState2).readFlag()
            25 -> (AvailabilityHolder.INSTANCE.get() as AppState2).readSecondFlag()
            else -> (FlagHolder.INSTANCE.get() as FlagState).currentValue()
        }
    }

    override fun withName(name: String): NameTagBuilder {
        // The name and label are ignored and the same instance is returned, so a builder chain
        // changes nothing.
        return this
    }

    override fun withLabel(label: String): NameTagBuilder {
        return this
    }

    override fun convert(rh: ScopeBinder): Any {
        // Wraps the Marker binding that the scope returns.
        return TypedConverter(rh.get(Marker::class.java))
    }

    override fun computeSize(
        typeToken: Any,
        typeParameterToken: Any,
        context: ReusableBuffer
    ): Int {
        // These casts throw ClassCastException unless given a ScopeRecord and a List.
        typeToken as ScopeRecord
        typeParameterToken as List<*>
        // The snapshot is stored in context here and read back by writeTo, so computeSize must run
        // on the same ReusableBuffer before writeTo.
        val snapshot = SerializedRecordBody.fromSource(typeToken)
        context.addObject(snapshot)
        val scopeSize = MessageSizes.messageSize(SpanFieldKeys.scopeKey, snapshot)
        val sum = WireSizes.repeatedSize(
            SpanFieldKeys.attributesKey,
            typeParameterToken,
            ElementAdapter.INSTANCE,
            context
        ) + scopeSize
        // The total is the scope message size plus the repeated attributes plus the schema URL
        // value.
        return WireSizes.valueSize(
            SpanFieldKeys.schemaUrlKey,
            typeToken.description,
            context
        ) + sum
    }

    override fun createAnimator(
        handler: View,
        targetView: View
    ): TransitionSpec2 {
        return SlideTransition3(handler, targetView)
    }

    /**
     * Always ready; maybeThrowError never throws, and skipData skips nothing and returns 0.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {
    }

    override fun build(): BuildResult {
        return Empty.INSTANCE
    }

    override fun skipData(bytesToSkip: Long): Int {
        return 0
    }

    @Throws(IOException::class)
    override fun writeTo(
        apply: Writer2,
        typeToken: Any,
        sizeHint: Any,
        buffer: ReusableBuffer
    ) {
        typeToken as ScopeRecord
        sizeHint as List<*>
        // Reads back the snapshot that computeSize stored. Fields are written in the same order
        // their sizes were computed: scope, attributes, schema URL.
        val snapshot = buffer.readObject(SerializedRecordBody::class.java)
        apply.writeField(SpanFieldKeys.scopeKey, snapshot)
        apply.writeList(SpanFieldKeys.attributesKey, sizeHint, ElementAdapter.INSTANCE, buffer)
        apply.writeValue(SpanFieldKeys.schemaUrlKey, typeToken.description, buffer)
    }

    override fun readData(
        d: EnvelopeData,
        bytes: DecoderInputBuffer,
        u: Int
    ): Int {
        // Every read delivers an end-of-stream buffer.
        bytes.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        // d and u are ignored, and the buffer gets only the flag, with no sample bytes.
        return C.RESULT_BUFFER_READ
    }

    // 128-bit MurmurHash3 (x64) mix of the UTF-8 bytes, finalized with the character count;
    // returns both halves as hex
    fun cityHash(flowText: String): String {
        // Hashes the UTF-8 bytes read little-endian, so a multi-byte character contributes every
        // one of its bytes.
        val bArr = flowText.toByteArray(Charsets.UTF_8)
        // Counts characters, not bytes: for "é" it is 1 while bArr holds 2 bytes, so the
        // finalization mixes in 1.
        val length = flowText.length
        val byteBuffer = ByteBuffer.wrap(bArr)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        var h1 = 0L
        var h2 = 0L
        // Each full 16-byte block is read as two longs and mixed into h1 and h2.
        while (byteBuffer.remaining() >= 16) {
            val k1 = byteBuffer.long
            val k2 = byteBuffer.long
            val mixed = java.lang.Long.rotateLeft(
                java.lang.Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L xor h1,
                27
            ) + h2
            h1 = 1390208809L + mixed * 5L
            h2 = (java.lang.Long.rotateLeft(
                java.lang.Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L xor h2,
                31
            ) + h1) * 5L + 944331445L
        }
        // compact and then flip move the 0 to 15 leftover bytes to index 0, so the tail can be
        // read with absolute gets starting at 0.
        byteBuffer.compact()
        (byteBuffer as Buffer).flip()
        if (byteBuffer.remaining() > 0) {
            var num4 = 0L
            var num5 = 0L
            // Tail bytes are assembled little-endian, with bytes 0-7 going to num5 and bytes 8-14
            // to num4. Example: 9 bytes give num4 = byte 8 and num5 = bytes 0-7 read as one long.
            when (byteBuffer.remaining()) {
                1 -> {
                    num5 = byteBuffer.get(0).toLong() and 255L
                    num4 = 0L
                }

                2 -> {
                    num5 =
                        (((byteBuffer.get(1).toLong() and 255L) shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L))
                    num4 = 0L
                }

                3 -> {
                    num5 =
                        ((byteBuffer.get(2).toLong() and 255L) shl 16) xor (byteBuffer.get(1)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L)
                    num4 = 0L
                }

                4 -> {
                    num5 =
                        ((byteBuffer.get(3).toLong() and 255L) shl 24) xor ((byteBuffer.get(2)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(1)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L)
                    num4 = 0L
                }

                5 -> {
                    num5 =
                        ((byteBuffer.get(4).toLong() and 255L) shl 32) xor ((byteBuffer.get(3)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(2)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(1)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L)
                    num4 = 0L
                }

                6 -> {
                    num5 =
                        ((byteBuffer.get(5).toLong() and 255L) shl 40) xor ((byteBuffer.get(4)
                            .toLong() and 255L) shl 32) xor ((byteBuffer.get(3)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(2)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(1)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L)
                    num4 = 0L
                }

                7 -> {
                    num5 =
                        ((byteBuffer.get(6).toLong() and 255L) shl 48) xor ((byteBuffer.get(5)
                            .toLong() and 255L) shl 40) xor ((byteBuffer.get(4)
                            .toLong() and 255L) shl 32) xor ((byteBuffer.get(3)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(2)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(1)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(0)
                            .toLong() and 255L)
                    num4 = 0L
                }

                8 -> {
                    num5 = byteBuffer.long
                    num4 = 0L
                }

                9 -> {
                    num4 = byteBuffer.get(8).toLong() and 255L
                    num5 = byteBuffer.long
                }

                10 -> {
                    num4 = (((byteBuffer.get(9).toLong() and 255L) shl 8) xor (byteBuffer.get(8)
                        .toLong() and 255L))
                    num5 = byteBuffer.long
                }

                11 -> {
                    num4 =
                        (((byteBuffer.get(10).toLong() and 255L) shl 16) xor (byteBuffer.get(9)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(8)
                            .toLong() and 255L))
                    num5 = byteBuffer.long
                }

                12 -> {
                    num4 =
                        (((byteBuffer.get(11).toLong() and 255L) shl 24) xor ((byteBuffer.get(10)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(9)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(8)
                            .toLong() and 255L))
                    num5 = byteBuffer.long
                }

                13 -> {
                    num4 =
                        ((byteBuffer.get(12).toLong() and 255L) shl 32) xor ((byteBuffer.get(11)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(10)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(9)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(8)
                            .toLong() and 255L)
                    num5 = byteBuffer.long
                }

                14 -> {
                    num4 =
                        ((byteBuffer.get(13).toLong() and 255L) shl 40) xor ((byteBuffer.get(12)
                            .toLong() and 255L) shl 32) xor ((byteBuffer.get(11)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(10)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(9)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(8)
                            .toLong() and 255L)
                    num5 = byteBuffer.long
                }

                15 -> {
                    num4 =
                        ((byteBuffer.get(14).toLong() and 255L) shl 48) xor ((byteBuffer.get(13)
                            .toLong() and 255L) shl 40) xor ((byteBuffer.get(12)
                            .toLong() and 255L) shl 32) xor ((byteBuffer.get(11)
                            .toLong() and 255L) shl 24) xor ((byteBuffer.get(10)
                            .toLong() and 255L) shl 16) xor (byteBuffer.get(9)
                            .toLong() and 255L shl 8) xor (byteBuffer.get(8).toLong() and 255L)
                    num5 = byteBuffer.long
                }

                else -> throw AssertionError("Code should not reach here!")
            }
            // The tail words get the same multiply-and-rotate steps as the body, but without the
            // extra rounds each block adds.
            h1 = h1 xor (java.lang.Long.rotateLeft(num5 * -8663945395140668459L, 31) * 5545529020109919103L)
            h2 = h2 xor (java.lang.Long.rotateLeft(num4 * 5545529020109919103L, 33) * -8663945395140668459L)
        }
        val len = length.toLong()
        val mixedHigh = len xor h2
        val mixedLow = (h1 xor len) + mixedHigh
        val summedHigh = mixedHigh + mixedLow
        val lowStep = (mixedLow xor (mixedLow ushr 33)) * -49064778989728563L
        val lowFinal = (lowStep xor (lowStep ushr 33)) * -4265267296055464877L
        val highStep = (summedHigh xor (summedHigh ushr 33)) * -49064778989728563L
        val highFinal = (highStep xor (highStep ushr 33)) * -4265267296055464877L
        val highMixed = highFinal xor (highFinal ushr 33)
        val first = (lowFinal xor (lowFinal ushr 33)) + highMixed
        val second = highMixed + first
        val parts = longArrayOf(first, second)
        val builder = StringBuilder()
        // toHexString omits leading zeros, so each half is 1 to 16 hex digits and the string's
        // length varies.
        for (index in 0 until 2) {
            builder.append(java.lang.Long.toHexString(parts[index]))
        }
        return builder.toString()
    }

    override fun toString(): String {
        // Only kind 5, as in the kindFive preset, has its own string. Other kinds use the default
        // form, which calls hashCode, so for kind 21 it throws.
        return when (this.kind) {
            5 -> "No trusted log server found for SCT"
            else -> super.toString()
        }
    }
}
