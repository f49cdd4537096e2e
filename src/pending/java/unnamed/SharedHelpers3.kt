/*
 * Collects static helpers in a companion object next to a small class whose integer id picks which
 * settings supplier provideByKind reads. Apart from buildTree's use of mergeNodes and
 * distributeChildren, getSystemInt's use of getSystemLong and compact's use of noValueMarker, the
 * helpers are independent of one another. They cover sparse-array compaction, dependency-tree
 * regrouping, line scanning in text, 4x4 matrix inversion, lazy and name helpers, a
 * table-directory metadata reader, a continuation resume, system-property parsing and two
 * ContentProvider queries.
 */
package unnamed

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.RemoteException

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzgt

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.HashMap

/**
 * Instances differ only by id, which matters only in provideByKind; the shared companion instance
 * uses id 0 and so reads DefaultSettings.
 */
class SharedHelpers3(@JvmField val id: Int) : Factory, Completable, Provider3 {
    /**
     * Ignores the binder and returns a new GenericState on every call.
     */
    override fun convert(binder: ScopeBinder): Any = GenericState()

    /**
     * Ids 24 to 27 pick one of three suppliers, with SharedSettings serving both 26 and 27 through
     * different getters; every other id, including 0, falls through to DefaultSettings.
     */
    override fun provideByKind(): Any {
        return when (id) {
            24 -> PrimarySettings.supplier.get().value()
            25 -> SecondarySettings.supplier.get().value()
            26 -> SharedSettings.supplier.get().firstValue()
            27 -> SharedSettings.supplier.get().secondValue()
            else -> DefaultSettings.supplier.get().value()
        }
    }

    /**
     * Resets the writer only when an error is passed; value and extra are not used, so a
     * successful completion leaves the writer as it is.
     */
    override fun recycle(writer: ResettableWriter, value: Any?, extra: Any?, error: Throwable?) {
        if (error != null) writer.reset()
    }

    companion object {
        /**
         * These FillValue markers are all built with the same first argument 4 and differ only in
         * their label string.
         */
        @JvmField
        val completingAlready = FillValue(4, "COMPLETING_ALREADY")
        @JvmField
        val completingWaitingChildren = FillValue(4, "COMPLETING_WAITING_CHILDREN")
        @JvmField
        val completingRetry = FillValue(4, "COMPLETING_RETRY")
        @JvmField
        val tooLateToCancel = FillValue(4, "TOO_LATE_TO_CANCEL")
        @JvmField
        val sealedState = FillValue(4, "SEALED")
        @JvmField
        val falseFlag = BooleanFlag(false)
        @JvmField
        val trueFlag = BooleanFlag(true)
        @JvmField
        val nullState = FillValue(4, "NULL")
        @JvmField
        val uninitializedState = FillValue(4, "UNINITIALIZED")
        @JvmField
        val doneState = FillValue(4, "DONE")
        /**
         * Sentinel compared by identity in compact: a values slot holding this exact object counts
         * as removed.
         */
        @JvmField
        val noValueMarker = Any()
        @JvmField
        val objectPool = ObjectPool(19)
        /**
         * Shared instance with id 0.
         */
        @JvmField
        val instance = SharedHelpers3(0)

        /**
         * Removes every entry whose value is noValueMarker by sliding live key/value pairs down in
         * place, keeping their order. Example: values [a, M, b] with M the marker become [a, b,
         * null] with size 2. Slots past the new size that were never moved, such as a trailing
         * marker, keep their old contents.
         */
        @JvmStatic
        fun compact(state: SparseArrayState) {
            val size = state.size
            val keys = state.keys
            val values = state.values
            var live = 0

            for (i in 0 until size) {
                val o = values[i]
                if (o !== noValueMarker) {
                    // Copying is skipped until the first removal, because before that each live
                    // entry is already in its slot.
                    if (i != live) {
                        keys[live] = keys[i]
                        values[live] = o
                        // Clears the source slot so a moved value is not held a second time past
                        // the new size.
                        values[i] = null
                    }

                    live++
                }
            }

            state.garbage = false
            state.size = live
        }

        /**
         * Pairs the name with the source wrapped in a SourceWrapper.
         */
        @JvmStatic
        fun createNamedSource(source: g71, name: String): NamedSource {
            return NamedSource(name, SourceWrapper(source))
        }

        /**
         * The size argument packs the bitmap width and height through ColorUtils.packInts; the
         * second argument is 0L, and filterQuality is stored into e after construction.
         */
        @JvmStatic
        fun createTile(image: BitmapInfo, filterQuality: Int): qt {
            val bitmap = image.bitmap
            val size = ColorUtils.packInts(bitmap.width, bitmap.height)
            val painter = qt(image, 0L, size)
            return painter.apply { e = filterQuality }
        }

        /**
         * Composites color at the given alpha over background, then other over that result, and
         * returns (L1 + 0.05) / (L2 + 0.05) for the two composites' luminances. The larger value
         * is always the numerator, so the ratio is at least 1. Example: luminances 1.0 and 0.0
         * give 1.05 / 0.05 = 21.
         */
        @JvmStatic
        fun contrastRatio(color: Long, alpha: Float, other: Long, background: Long): Float {
            val tinted = ButtonMetrics.withAlpha(color, alpha)
            val composited = MathUtils2.blendColors(tinted, background)
            val overlay = MathUtils2.blendColors(other, composited)
            val luminance1 = MathUtils2.luminance(overlay)
            val lum = luminance1 + 0.05f
            val luminance2 = MathUtils2.luminance(composited)
            val luminance3 = luminance2 + 0.05f
            return Math.max(lum, luminance3) / Math.min(lum, luminance3)
        }

        /**
         * Checks only for null; the message uses canonicalName, which Java leaves null for local
         * and anonymous classes.
         */
        @JvmStatic
        fun checkProvided(type: Class<*>, value: Any?) {
            if (value == null) throw IllegalStateException("${type.canonicalName} must be set")
        }

        @JvmStatic
        fun checkNotNullReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Folds the list from last to first, starting from an empty node, so each node is merged
         * in front of everything after it. The result then goes through distributeChildren with no
         * inherited markers. Example: two nodes without branches, with children [x] and [y], yield
         * one node with children [x, y]. An empty list skips the fold and distributes the empty
         * node.
         */
        @JvmStatic
        fun buildTree(list: List<DependencyNode>): DependencyNode {
            var node = DependencyNode(emptyList(), emptyList())
            if (list.isNotEmpty()) {
                val iterator = list.listIterator(list.size)
                while (iterator.hasPrevious()) {
                    node = mergeNodes(iterator.previous(), node)
                }
            }
            return distributeChildren(node, emptyList())
        }

        /**
         * Appends tail after node. A node without branches puts tail's children after its own and
         * adopts tail's branches. A branching node keeps its children and recursively appends tail
         * to each branch, so tail is copied into every path. Example: [a] with branches [b] and
         * [c], merged with tail [t], gives [a] with branches [b, t] and [c, t].
         */
        @JvmStatic
        fun mergeNodes(node: DependencyNode, tail: DependencyNode): DependencyNode {
            return if (node.branches.isEmpty()) {
                DependencyNode(node.children + tail.children, tail.branches)
            } else {
                val iterable = node.branches
                val list = ArrayList<DependencyNode>(ListUtils2.sizeOrDefault(iterable, 10))
                for (branch in iterable) {
                    list.add(mergeNodes(branch, tail))
                }
                DependencyNode(node.children, list)
            }
        }

        /**
         * Merges ElementGroup children into one open group until a plain element closes it, lifts
         * ElementMarker children out and pushes them down to the leaves, and may move a trailing
         * group into the branches. Markers do not close the open group, so groups separated only
         * by markers merge. Example: children [G1, M, G2, e] with no branches give children
         * [G(G1+G2), e] and one leaf whose children are the inherited markers plus M.
         */
        @JvmStatic
        fun distributeChildren(node: DependencyNode, inherited: List<NodeElement>): DependencyNode {
            val result = ArrayList<NodeElement>()
            // Copies inherited, so adding this node's markers never changes the caller's list,
            // which sibling branches share.
            val markers = ArrayList(inherited)
            var pending: MutableList<NodeElement>? = null
            for (element in node.children) {
                if (element is ElementGroup) {
                    if (pending != null) {
                        pending.addAll(element.elements)
                        continue
                    }
                    pending = ArrayList(element.elements)
                } else {
                    if (element is ElementMarker) {
                        markers.add(element)
                        continue
                    }
                    if (pending != null) {
                        result.add(ElementGroup(pending))
                        pending = null
                    }
                    result.add(element)
                }
            }
            val branches = ArrayList<DependencyNode>()
            for (child in node.branches) {
                // Each branch inherits every marker gathered so far, including this node's own,
                // since the child loop has already finished.
                val distributed: DependencyNode = distributeChildren(child, markers)
                // a node without own elements is replaced by its branches, or kept when it has none
                val flattened: List<DependencyNode> =
                    if (distributed.children.isEmpty()) distributed.branches.ifEmpty { listOf(distributed) }
                    else listOf(distributed)
                ListExtensions2.addAllTo(branches, flattened)
            }
            // With no branches left, a single leaf holding the collected markers is made, so
            // markers end up in leaf nodes.
            val newBranches: List<DependencyNode> =
                if (branches.isEmpty()) listOf(DependencyNode(markers, emptyList()))
                else branches
            // A group still open after the last child is either pushed into the branches or
            // appended to this node's own children, as chosen below.
            return if (pending == null) {
                DependencyNode(result, newBranches)
            } else if (
                !newBranches.isEmpty() &&
                newBranches.any { it.children.firstOrNull() is ElementGroup }
            ) {
                // the pending group is prepended to every branch, merged with a leading group
                val merged = ArrayList<DependencyNode>(ListUtils2.sizeOrDefault(newBranches, 10))
                // Example: pending [p] and branches with children [G(q), r] and [s] become [G(p,
                // q), r] and [G(p), s]; a branch with no children gets just [G(p)].
                for (branch in newBranches) {
                    val first = branch.children.firstOrNull()
                    val children = branch.children
                    val subBranches = branch.branches
                    merged.add(
                        if (first is ElementGroup) DependencyNode(
                            listOf<NodeElement>(ElementGroup(pending + first.elements)) + children.drop(1),
                            subBranches
                        )
                        else if (first == null) DependencyNode(
                            listOf<NodeElement>(ElementGroup(pending)),
                            subBranches
                        )
                        else DependencyNode(
                            listOf<NodeElement>(ElementGroup(pending)) + children,
                            subBranches
                        )
                    )
                }
                DependencyNode(
                    result,
                    merged
                )
            } else {
                // No branch starts with a group, so the pending group stays on this node, after
                // the elements already collected.
                result.add(ElementGroup(pending))
                DependencyNode(result, newBranches)
            }
        }

        /**
         * Returns the index of the first newline at or after start, or the length when there is
         * none; a start at or past the end also returns the length.
         */
        @JvmStatic
        fun indexOfLineEnd(sequence: CharSequence, start: Int): Int {
            val length = sequence.length
            for (i in start until length) {
                if (sequence[i] == '\n') return i
            }

            return sequence.length
        }

        /**
         * Returns the index just after the nearest newline before start, or 0. Start must not
         * exceed the length, because sequence[start - 1] is read first. Example: in "ab\ncd" with
         * start 4, index 3 holds 'c' and index 2 the newline, so 3 is returned.
         */
        @JvmStatic
        fun lineStartBefore(sequence: CharSequence, start: Int): Int {
            for (i in start downTo 1) {
                if (sequence[i - 1] == '\n') return i
            }

            return 0
        }

        /**
         * Picks ResolvableApiException when status.F is non-null and plain ApiException otherwise.
         */
        @JvmStatic
        fun toApiException(status: Status): ApiException {
            return if (status.F != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        /**
         * Inverts a 4x4 matrix stored as 16 floats. It uses the twelve 2x2 minors of rows 0-1
         * (b00..b05) and rows 2-3 (b06..b11), whose paired products sum to the determinant. All of
         * src is read into locals before dst is written, so dst may be the same array as src. Only
         * an exact zero determinant returns false, and then dst is left untouched.
         */
        @JvmStatic
        fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
            val m00 = src[0]
            val m01 = src[1]
            val m02 = src[2]
            val m03 = src[3]
            val m10 = src[4]
            val m11 = src[5]
            val m12 = src[6]
            val m13 = src[7]
            val m20 = src[8]
            val m21 = src[9]
            val m22 = src[10]
            val m23 = src[11]
            val m30 = src[12]
            val m31 = src[13]
            val m32 = src[14]
            val m33 = src[15]
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            if (det == 0.0f) return false
            val invDet = 1.0f / det
            dst[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            dst[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            dst[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            dst[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            dst[4] = (-m10 * b11 + m12 * b08 - m13 * b07) * invDet
            dst[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            dst[6] = (-m30 * b05 + m32 * b02 - m33 * b01) * invDet
            dst[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            dst[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            dst[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            dst[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            dst[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            dst[12] = (-m10 * b09 + m11 * b07 - m12 * b06) * invDet
            dst[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            dst[14] = (-m30 * b03 + m31 * b01 - m32 * b00) * invDet
            dst[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
            return true
        }

        /**
         * True only for 1 and 2.
         */
        @JvmStatic
        fun isSpecialState(value: Int): Boolean = value == 1 || value == 2

        /**
         * Chooses the implementation by od.ordinal: 0 builds LazyValue2 directly, 1 a SafeLazy(0)
         * and 2 a LazyValue3. The last two each get the initializer and
         * UninitializedValue.instance as their starting value. Any other ordinal throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun <T> createLazy(od: LazyMode, initializer: uE0<T>): Lazy<T> {
            val ordinal = od.ordinal
            val lazy: Lazy<T>
            if (ordinal != 0) {
                val uninitialized = UninitializedValue.instance
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val unsafe = LazyValue3<T>()
                    lazy = unsafe
                    unsafe.initializer = initializer
                    unsafe.value = uninitialized
                } else {
                    val safe = SafeLazy<T>(0)
                    lazy = safe
                    safe.initializer = initializer
                    safe.value = uninitialized
                }
            } else {
                lazy = LazyValue2(initializer)
            }
            return lazy
        }

        /**
         * Same as createLazy's ordinal 0 case, but typed as LazyValue2.
         */
        @JvmStatic
        fun <T> lazyUnsafe(initializer: uE0<T>): LazyValue2<T> {
            return LazyValue2(initializer)
        }

        @JvmStatic
        fun withHoverIcon(modifier: androidx.compose.ui.Modifier, icon: PointerIcon2): androidx.compose.ui.Modifier =
            modifier.g(PointerHoverIconModifierElement(icon, false))

        /**
         * Uses the class's qualifiedName as the descriptor name and passes kind through unchanged.
         */
        @JvmStatic
        fun createDescriptor(type: ClassKey, kind: ScreenEvent.Paused): PrimitiveDescriptor {
            return DescriptorFactory.create(
                type.qualifiedName ?: throw IllegalArgumentException(
                    "Can't create a descriptor for a local class or an anonymous object"
                ),
                kind
            )
        }

        /**
         * Strips prefix from a non-special name. It returns newPrefix plus the rest, or the rest
         * decapitalized, or the original name when neither applies. Mask bit 4 turns
         * decapitalizing on and bit 8 drops newPrefix; a non-null replacement wins over
         * decapitalizing. Returns null when the name is special, does not start with prefix,
         * equals it, continues with a lowercase ASCII letter, or decapitalizes to an invalid
         * identifier.
         */
        @JvmStatic
        fun decapitalizeName(name: Key2, prefix: String, newPrefix: String?, mask: Int): Key2? {
            val decapitalize = if (mask and 4 != 0) 1 else 0
            val replacement = if (mask and 8 != 0) null else newPrefix
            if (!name.isSpecial) {
                val identifier = name.asString()
                if (StringUtils.startsWith(identifier, prefix, false) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    // The character after the prefix must not fall in 'a'..'z' ('{' follows 'z'),
                    // so prefix "get" does not match "getaway".
                    if ('a' > next || next >= '{') {
                        if (replacement != null) {
                            return Key2.identifier("$replacement${StringUtils2.removePrefix(identifier, prefix)}")
                        }
                        if (decapitalize == 0) return name

                        val s3 = StringUtils2.removePrefix(identifier, prefix)
                        val s4 =
                            if (s3.isNotEmpty() && CharUtils.isUpperCaseAt(0, s3)) {
                                if (s3.length == 1 || !CharUtils.isUpperCaseAt(1, s3)) {
                                    if (s3.isNotEmpty()) {
                                        val ch = s3[0]
                                        if (ch >= 'A' && 'Z' >= ch) {
                                            val charAt =
                                                java.lang.Character.toLowerCase(ch)
                                            val s5 = s3.substring(1)
                                            "${charAt}$s5"
                                        } else s3
                                    } else {
                                        s3
                                    }
                                } else {
                                    // first index whose character is not upper case
                                    var firstNotUpper: Int? = null
                                    for (index in 0..s3.length - 1) {
                                        if (!CharUtils.isUpperCaseAt(index, s3)) {
                                            firstNotUpper = index
                                            break
                                        }
                                    }
                                    // A run of capitals is lowered except its last letter, which
                                    // starts the next word. Example: in "URLValue" the first
                                    // non-capital is at 4, so "URL" is lowered and "Value" kept,
                                    // giving "urlValue". An all-capital rest such as "URL" becomes
                                    // "url".
                                    if (firstNotUpper != null) {
                                        val i2 = firstNotUpper - 1
                                        val s6 = s3.substring(0, i2)
                                        val s7 = CharUtils.toLowerCase(s6)
                                        val s8 = s3.substring(i2)
                                        "$s7$s8"
                                    } else {
                                        CharUtils.toLowerCase(s3)
                                    }
                                }
                            } else {
                                s3
                            }
                        // Any result that Key2.isValidIdentifier rejects gives null instead of a
                        // key.
                        return if (Key2.isValidIdentifier(s4)) Key2.identifier(s4) else null
                    }
                }
            }
            return null
        }

        /**
         * Reads a big-endian table directory from a duplicate of buffer, so the caller's position
         * and byte order stay unchanged. It finds the table with the matching tag, then a data-map
         * entry with one of two tags, and returns a MetadataReader set on that data. A table count
         * over 100, a missing table or a missing entry all throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataReader {
            val buffer: ByteBuffer = buffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            buffer.position(buffer.position() + 4)
            // The count is an unsigned 16-bit field; masking with 65535 keeps values above 32767
            // positive.
            val tableCount: Int = buffer.getShort().toInt() and 65535

            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            } else {
                buffer.position(buffer.position() + 6)
                var metaOffset: Long = -1
                // Each directory record is 16 bytes: tag, a skipped word, the table offset read as
                // unsigned 32-bit, and another skipped word.
                for (tableIndex in 0 until tableCount) {
                    val tag: Int = buffer.getInt()
                    buffer.position(buffer.position() + 4)
                    metaOffset = buffer.getInt().toLong() and 4294967295L
                    buffer.position(buffer.position() + 4)
                    // "meta" table tag
                    if (1835365473 == tag) {
                        break
                    }
                    // Reset so that after the loop metaOffset is -1 unless a matching record broke
                    // out of it.
                    metaOffset = -1
                }
                if (metaOffset != -1L) {
                    // Moves to position metaOffset, the table's start.
                    buffer.position(buffer.position() + (metaOffset - buffer.position()).toInt())
                    buffer.position(buffer.position() + 12)
                    // After 12 skipped bytes comes the unsigned entry count; each entry is 12
                    // bytes: tag, offset from the table start, and an ignored word.
                    val entryCount: Long = buffer.getInt().toLong() and 4294967295L
                    var entryIndex: Long = 0

                    while (entryIndex < entryCount) {
                        val tag: Int = buffer.getInt()
                        val entryOffset: Long = buffer.getInt().toLong() and 4294967295L
                        buffer.getInt()
                        // "Emji" / "emji" data tags
                        if (1164798569 == tag || 1701669481 == tag) {
                            // Entry offsets are relative to the table, so metaOffset is added to
                            // get the absolute position.
                            buffer.position((entryOffset + metaOffset).toInt())
                            val reader = MetadataReader()
                            // The data here is little-endian, unlike the directory; the switch
                            // affects only this duplicate.
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            // Each stored offset is relative to where it is stored: the root
                            // offset to the data position, the table offset back from
                            // reader.offset. The reader's fields therefore end up as absolute
                            // buffer indexes.
                            val rootOffset = buffer.getInt(buffer.position())
                            reader.offset = buffer.position() + rootOffset
                            reader.tableOffset = reader.offset - buffer.getInt(reader.offset)
                            reader.entry = buffer.getShort(reader.tableOffset).toInt()
                            reader.buffer = buffer
                            return reader
                        }

                        ++entryIndex
                    }

                }

                throw IOException("Cannot read metadata.")
            }
        }

        /**
         * Reads the task's state through zD.c and resumes with N92.C of the throwable that task.L
         * returns or, when that is null, with task.F of the state. When undispatched, continuation
         * must be a Pd0, and its delegate a is resumed directly inside the thread context built
         * from dispatched.c.
         */
        @JvmStatic
        fun dispatchResume(task: zD<*>, continuation: cY<Any?>, undispatched: Boolean) {
            val state = zD.c.get(task)
            val exception: Throwable? = task.L(state)
            val result: Any? = if (exception != null) N92.C(exception) else task.F(state)
            if (undispatched) {
                val dispatched = continuation as Pd0<Any?>
                val delegate: cY<Any?> = dispatched.a
                val context = delegate.context
                // The context is installed before resuming and restored in finally, so it is
                // undone even if resumeWith throws. When an updater was found, restoring happens
                // only if its removeThreadLocalAndCheck returns true.
                val oldValue = ThreadContextUtils.updateThreadContext(context, dispatched.c)
                val completion =
                    if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) ThreadContextElementHelper.findThreadLocalUpdater(
                        delegate,
                        context,
                        oldValue
                    ) else null
                try {
                    delegate.resumeWith(result)
                } finally {
                    if (completion == null || completion.removeThreadLocalAndCheck()) {
                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * Returns defaultValue when the property is unset or reading it throws SecurityException;
         * the default itself is not range-checked. A set value must parse as a Long within
         * min..max inclusive, or IllegalStateException is thrown. Example: with min 1 and max 10,
         * "0" and "abc" both throw.
         */
        @JvmStatic
        fun getSystemLong(name: String, defaultValue: Long, min: Long, max: Long): Long {
            val property = try {
                System.getProperty(name)
            } catch (ignored: SecurityException) {
                null
            }

            return if (property == null) {
                defaultValue
            } else {
                val parsed = property.toLongOrNull() ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                if (min <= parsed && parsed <= max ) {
                    parsed
                } else {
                    throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$parsed'" )
                }
            }
        }

        /**
         * Mask bit 4 replaces min with 1, and bit 8 replaces max with Int.MAX_VALUE. Both bounds
         * stay within Int range, so the checked value converts back unchanged. Example: mask 12
         * accepts 1..Int.MAX_VALUE whatever min and max are.
         */
        @JvmStatic
        fun getSystemInt(name: String, defaultValue: Int, min: Int, max: Int, mask: Int): Int {
            return getSystemLong(
                name,
                defaultValue.toLong(),
                (if (mask and 4 != 0) 1 else min).toLong(),
                (if (mask and 8 != 0) Int.MAX_VALUE else max).toLong()
            ).toInt()
        }

        /**
         * Returns store for a JobWrapper whose store is non-null; anything else, including a
         * JobWrapper with a null store, comes back as o.
         */
        @JvmStatic
        fun unwrapJob(o: Any?): Any? = (o as? JobWrapper)?.store ?: o


        /**
         * Queries ProviderUris.BASE_URI with key as the only selection argument and returns column
         * 1 of the first row, or null when there are no rows. A missing client or a null cursor
         * throws zzgt, and a RemoteException is rethrown wrapped in zzgt. The cursor is closed by
         * use, and the client is released in finally on every path.
         */
        @JvmStatic
        @Throws(zzgt::class)
        fun queryStringProperty(resolver: ContentResolver, key: String): String? {
            val uri: Uri = ProviderUris.BASE_URI
            val client: ContentProviderClient =
                resolver.acquireUnstableContentProviderClient(uri)
                    ?: throw zzgt("Unable to acquire ContentProviderClient")
            try {
                val cursor: Cursor? =
                    client.query(uri, null, null, arrayOf(key), null)
                cursor.use {
                    return if (cursor == null) {
                        throw zzgt("ContentProvider query returned null cursor")
                    } else if (!cursor.moveToFirst()) {
                        null
                    } else cursor.getString(1)
                }
            } catch (exception: RemoteException) {
                throw zzgt("ContentProvider query failed", exception)
            } finally {
                client.release()
            }
        }

        /**
         * Queries ProviderUris.PREFIX_URI with prefixes as selection arguments and maps column 0
         * to column 1 for each row; a repeated key keeps the last row's value. Client, cursor and
         * errors are handled as in queryStringProperty.
         */
        @JvmStatic
        @Throws(zzgt::class)
        fun queryPropertyMap(
            resolver: ContentResolver,
            prefixes: Array<String>,
            qd: DispatchedTaskState
        ): HashMap<String, String> {
            val uri: Uri = ProviderUris.PREFIX_URI
            val client: ContentProviderClient =
                resolver.acquireUnstableContentProviderClient(uri)
                    ?: throw zzgt("Unable to acquire ContentProviderClient")
            return try {
                val cursor: Cursor? =
                    client.query(uri, null, null, prefixes, null)
                cursor.use {
                    if (cursor == null) {
                        throw zzgt("ContentProvider query returned null cursor")
                    } else {
                        // A capacity equal to the row count with load factor 1.0 fits every row
                        // without a resize.
                        val map = HashMap<String, String>(
                            cursor.count,
                            1.0f
                        )
                        while (cursor.moveToNext()) {
                            map[cursor.getString(0)] = cursor.getString(1)
                        }
                        // If moveToNext stops before the last row, isAfterLast stays false and the
                        // method throws instead of returning a partial map.
                        if (!cursor.isAfterLast) {
                            throw zzgt("Cursor read incomplete (ContentProvider dead?)")
                        } else {
                            map
                        }
                    }
                }
            } catch (exception: RemoteException) {
                throw zzgt("ContentProvider query failed", exception)
            } finally {
                client.release()
            }
        }

        /**
         * Compares this thread's Looper with the main one; on a thread without a Looper,
         * myLooper() is null and the result is false.
         */
        @JvmStatic
        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()
    }
}
