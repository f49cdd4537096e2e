/*
 * Holds unrelated helpers: a shared open class whose fixed integer mode picks the result of supply
 * and toString, plus a companion of static functions. The companion logs an analytics event, stops
 * a flow after one value, converts durations, fills 4×5 float matrices, creates objects by
 * reflection, builds parser nodes for padded numbers and escapes bytes. Three of its functions
 * walk upward through modifier nodes and one walks down through a subtree, all with the same
 * stack-based delegate walk. Those four walks throw IllegalStateException unless the start node
 * passes its attachment check. Apart from mode, which never changes after construction, no state
 * is shared between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Intent
import android.os.Bundle

import androidx.compose.ui.Modifier.Node
import androidx.media3.common.ParserException

import com.ixratia.wheely.R

import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Each instance keeps its mode for life; only supply and toString read it, and the other overrides
 * build their result without looking at it.
 */
open class SharedHelpers4(@JvmField val mode: Int)
        : Converter3, InstanceConstructor, Callback4, ValueSupplier5, EntryMapper {

    /**
     * The parser argument is ignored and the mode is always 20, which supply sends to its else
     * branch.
     */
    constructor(parser: ValueParser) : this(20)

    companion object {

        // Shared instances for modes 0, 2, 3 and 4; of these, only MODE_THREE gives a different
        // toString result.
        @JvmField
        val MODE_ZERO = SharedHelpers4(0);

        @JvmField
        val MODE_TWO = SharedHelpers4(2);

        @JvmField
        val MODE_THREE = SharedHelpers4(3);

        @JvmField
        val MODE_FOUR = SharedHelpers4(4);


        @JvmStatic
        fun trackAvatarSaveSuccess(source: AvatarSource) {
            // Builds the properties from one "source" pair passed through PropertyFilters.filter,
            // so the map may end up with fewer entries than were given.
            val sequence = PropertySequences.toPairs(
                    PropertyFilters.filter(PairMaps.mapOf(arrayOf(Pair2("source", source))))
            )
            val map = LinkedHashMap<Any?, Any?>()
            // Reads the mapped sequence by hand: each element of sequence.source goes through
            // transformer and must come back as a Pair2, or the cast throws ClassCastException.
            // LinkedHashMap keeps insertion order, and a repeated key keeps its last value.
            val iterator = sequence.source.iterator()
            while (iterator.hasNext()) {
                val pair = sequence.transformer.invoke(iterator.next()) as Pair2<*, *>
                map[pair.first] = pair.second
            }
            val properties = MapUtils.readOnly(map)
            val destinations = ListUtils.listOf(AnalyticsDestination.SNOWPLOW)
            val event = AnalyticsEvent("Profile - Avatar - Save - Success", properties, destinations)
            // The event goes only to the SNOWPLOW destination and is handed to a TrackEventTask
            // launched in AnalyticsHub.scope. Any failure in sending happens inside that task, not
            // in this call.
            CoroutineBuilders.launch(AnalyticsHub.scope, null, null, TrackEventTask(event, null), 3)
        }

        // Never returns normally: after emit returns, an AbortFlowException carrying owner is
        // thrown, so at most one value is sent. If emit itself throws, that exception propagates
        // instead.
        @JvmStatic
        suspend fun <T> emitOnce(emitter: ValueEmitter<T>, value: T, owner: Any) {
            emitter.emit(value)
            throw AbortFlowException(owner)
        }

        // Does nothing when succeeded is true; otherwise s is passed into the ParserException that
        // is thrown.
        @JvmStatic
        @Throws(ParserException::class)
        fun checkParse(s: String, succeeded: Boolean) {
            if (!succeeded) {
                throw ParserException.C(null, s)
            }
        }

        // Rounds away from zero, then negates. For example, 2.3 rounds to 3 and returns -3, -2.3
        // rounds to -3 and returns 3, and 2.0 returns -2. NaN converts to 0.
        @JvmStatic
        fun negateTruncated(value: Float): Int {
            val x = if (value >= 0) ceil(value.toDouble()) else floor(value.toDouble())
            return -x.toInt()
        }

        // Returns a new 20-element array on each call, read as 4 rows of 5 with ones at indexes 0,
        // 6, 12 and 18. Callers may change it without affecting later calls.
        @JvmStatic
        fun identityColorMatrix(): FloatArray {
            return floatArrayOf(
                    1f, 0f, 0f, 0f, 0f,
                    0f, 1f, 0f, 0f, 0f,
                    0f, 0f, 1f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
            )
        }

        // Works with whole-unit factors from TimeUnit.convert, so the result is exact for any pair
        // of units. For example, 2 seconds to milliseconds multiplies by 1000 to give 2000.0,
        // while 1500 milliseconds to seconds divides by 1000 to give 1.5.
        @JvmStatic
        fun convertDuration(
                sourceDuration: Double,
                sourceUnit: UnitOfTime,
                targetUnit: UnitOfTime,
        ): Double {
            // TimeUnit.convert truncates, so this is 0 whenever one source unit is smaller than
            // one target unit; that case falls through to the division. The same unit gives 1.
            val conversionFactor = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)

            if (conversionFactor > 0)
                return sourceDuration * conversionFactor

            // The source unit is finer than the target unit, so divide instead.
            return sourceDuration / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
        }

        // Unlike convertDuration, this truncates toward zero, so 1500 milliseconds becomes 1
        // second. As TimeUnit.convert does, it saturates at Long.MAX_VALUE or Long.MIN_VALUE
        // instead of overflowing.
        @JvmStatic
        fun convertLongDuration(
                sourceDuration: Long,
                sourceUnit: UnitOfTime,
                targetUnit: UnitOfTime,
        ): Long {
            return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
        }

        // Needs a public no-argument constructor. The three reflection failures listed here are
        // wrapped in RuntimeException with the same message. Other exceptions, such as one thrown
        // by the constructor itself, propagate as they are.
        @JvmStatic
        fun <T : BaseViewModel?> createViewModel(modelClass: Class<T>): T {
            try {
                return modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun areEqual(alhs: Int, arhs: Int): Boolean {
            return alhs == arhs
        }

        // 0x40000 is the node kind bit of traversable nodes.
        @JvmStatic
        fun findAncestorModifier(g: ModifierNodeOwner, key: Any): TraversableModifierNode? {
            // Searches upward from g for the first TraversableModifierNode whose traverseKey
            // equals key, checking nodes in the order they are visited, and returns null if none
            // matches. Only the key is compared here, not the type. Each layout node's chain is
            // followed through a, then the search moves to parent().
            if (!g.node().i) throw IllegalStateException("visitAncestors called on an unattached node")
            // The search starts at g.node().a, not at g.node() itself, so g's own node is never
            // tested.
            var currentNode: Node? = g.node().a

            var currentDiffAIntria: LayoutTreeNode? = NodeTraversal.requireLayoutNode(g)

            while (currentDiffAIntria != null) {
                // A layout node whose head lacks the bit is skipped as a whole, and the search
                // goes straight to its parent.
                if (currentDiffAIntria.nodes.head.B and 0x40000 != 0) {
                    while (currentNode != null) {
                        if (currentNode.F and 0x40000 != 0) {
                            // a1 is the node being examined and mutableVector is a stack of
                            // pending nodes. Together they walk a node and its delegates depth
                            // first before currentNode moves on.
                            var a1: Node? = currentNode
                            var mutableVector: NodeVector<Node>? = null
                            while (a1 != null) {
                                if (a1 is TraversableModifierNode) {
                                    val modifierElement = a1 as TraversableModifierNode

                                    if (key == modifierElement.traverseKey()) {
                                        return modifierElement
                                    }

                                } else if ((a1.F and 0x40000 != 0) &&
                                    a1 is DelegatingModifierNode
                                ) {
                                    // Only flagged delegates count. The first one replaces a1
                                    // directly. From the second on, the earlier pick is moved onto
                                    // the stack and each further delegate is pushed too. With
                                    // flagged delegates D1, D2 and D3, a1 becomes D1; then D1 and
                                    // D2 are pushed and a1 is cleared; then D3 is pushed.
                                    var childNode = (a1 as DelegatingModifierNode).delegate
                                    var delegatedNodes = 0
                                    while (childNode != null) {
                                        if (childNode.F and 0x40000 != 0) {
                                            delegatedNodes++
                                            if (delegatedNodes == 1) {
                                                a1 = childNode
                                            } else {
                                                if (mutableVector == null) {
                                                    // The stack is created only on the second flagged
                                                    // delegate, with room for 16 entries, so chains with
                                                    // a single delegate need no allocation.
                                                    mutableVector =
                                                        NodeVector(arrayOfNulls<Node>(16))
                                                }
                                                if (a1 != null) {
                                                    mutableVector!!.add(a1)
                                                    a1 = null
                                                }
                                                mutableVector!!.add(childNode)
                                            }
                                        }
                                        childNode = childNode.b
                                    }
                                    // With exactly one flagged delegate, a1 already holds it and
                                    // is examined next without touching the stack.
                                    if (delegatedNodes == 1) {
                                        continue
                                    }
                                }

                                // This is reached for nodes that neither match nor delegate, or
                                // after several delegates were pushed. The next node comes from
                                // the stack, and the inner loop ends when pop gives null.
                                a1 = NodeTraversal.pop(mutableVector)
                            }
                        }
                        currentNode = currentNode.a
                    }
                }
                currentDiffAIntria = currentDiffAIntria.parent()
                // After moving to the parent, the walk resumes from the tail of the parent's node
                // chain.
                currentNode = currentDiffAIntria?.nodes?.tail
            }
            return null
        }

        // Runs the same upward walk as findAncestorModifier, but a node matches only if it has q's
        // traverseKey and TypeChecks.areSameType accepts it against q. The first such node found
        // is returned, or null if there is none.
        @JvmStatic
        fun findNearestAncestor(q: TraversableModifierNode): TraversableModifierNode? {
            // q must also be an Node, or this cast throws ClassCastException.
            val thisNode = (q as Node).C
            if (!thisNode.i) throw IllegalStateException("visitAncestors called on an unattached node")
            var currentNode: Node? = thisNode.a

            var currentDiffAIntria: LayoutTreeNode? = NodeTraversal.requireLayoutNode(q)

            while (currentDiffAIntria != null) {
                if (currentDiffAIntria.nodes.head.B and 0x40000 != 0) {
                    while (currentNode != null) {
                        if (currentNode.F and 0x40000 != 0) {
                            var a1: Node? = currentNode
                            var mutableVector: NodeVector<Node>? = null
                            while (a1 != null) {
                                if (a1 is TraversableModifierNode) {
                                    val modifierElement = a1 as TraversableModifierNode

                                    // Both conditions must hold; a node with the same key but a
                                    // different type is passed over, and the search goes on.
                                    if (q.traverseKey() == modifierElement.traverseKey() &&
                                        TypeChecks.areSameType(q, modifierElement)
                                    ) {
                                        return modifierElement
                                    }

                                } else if ((a1.F and 0x40000 != 0) &&
                                    a1 is DelegatingModifierNode
                                ) {
                                    var childNode = (a1 as DelegatingModifierNode).delegate
                                    var delegatedNodes = 0
                                    while (childNode != null) {
                                        if (childNode.F and 0x40000 != 0) {
                                            delegatedNodes++
                                            if (delegatedNodes == 1) {
                                                a1 = childNode
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector =
                                                        NodeVector(arrayOfNulls<Node>(16))
                                                }
                                                if (a1 != null) {
                                                    mutableVector!!.add(a1)
                                                    a1 = null
                                                }
                                                mutableVector!!.add(childNode)
                                            }
                                        }
                                        childNode = childNode.b
                                    }
                                    if (delegatedNodes == 1) {
                                        continue
                                    }
                                }

                                a1 = NodeTraversal.pop(mutableVector)
                            }
                        }
                        currentNode = currentNode.a
                    }
                }
                currentDiffAIntria = currentDiffAIntria.parent()
                currentNode = currentDiffAIntria?.nodes?.tail
            }
            return null
        }




        // Runs block on WorkerDispatcher.INSTANCE through InvokeBlockTask. The result is typed
        // Any?, so callers must cast it back to T.
        @JvmStatic
        suspend fun <T> runOnIo(block: () -> T): Any? =
            CoroutineBuilders.withContext(WorkerDispatcher.INSTANCE, InvokeBlockTask(block, null))


        // Writes a 4×5 matrix with row stride 5 into m, which needs at least 19 elements. Anything
        // past the first 20 is zeroed and stays zero. For x = 1 the rows reduce to the identity,
        // and for x = 0 each of the first three rows becomes 0.213, 0.715, 0.072.
        @JvmStatic
        fun setSaturationMatrix(x: Float, m: FloatArray) {
            // Clearing the whole array first means no value from an earlier call survives outside
            // the cells written below.
            Arrays.fill(m, 0, m.size, 0f)
            m[0] = 1f
            m[12] = 1f
            m[5 + 1] = 1f
            m[18] = 1f
            // The first three diagonal cells are set to 1 and then overwritten. Only m[18] keeps
            // that 1, and columns 3 and 4 of the first three rows stay 0.
            val invSat = 1 - x
            val R = 0.213f * invSat
            val G = 0.715f * invSat
            val B = invSat * 0.072f
            m[0] = R + x
            m[1] = G
            m[2] = B
            m[5] = R
            m[5 + 1] = G + x
            m[5 + 2] = B
            m[5 + 5] = R
            m[5 + 5 + 1] = G
            m[5 + 5 + 2] = B + x
        }


        // Builds a parser node that accepts a number padded with spaces. monthsInSegment must not
        // be null, or !! throws. Worked case: monthsInSegment 1, visibleStart 2, visibleEnd 5,
        // hideLabels false gives totalEnd 2 and sum 2. res becomes a choice between exactly 2
        // digits and a space plus 1 digit, and then 3 spaces are put in front.
        @JvmStatic
        fun <T> buildSpacedSegments(
            monthsInSegment: Int?,
            visibleStart: Int?,
            visibleEnd: Int?,
            setter: FieldSetter,
            name: String,
            hideLabels: Boolean,
        ): ParserNode<T> {
            // With hideLabels, both bounds grow by one to make room for the "-" that buildSegment
            // adds and then subtracts again.
            var totalStart = monthsInSegment!! + if (hideLabels) 1 else 0
            // A null visibleStart leaves the upper bound open at Int.MAX_VALUE.
            val totalEnd = visibleStart?.let { it + if (hideLabels) 1 else 0 } ?: Int.MAX_VALUE
            var actualLeadPad = visibleEnd ?: 0
            val sum = min(totalEnd, actualLeadPad)

            // When the minimum already reaches the padded width, no space variants are needed and
            // one segment covers every length from totalStart to totalEnd.
            if (totalStart >= sum) {
                return buildSegment(hideLabels, setter, name, totalStart, totalEnd)
            }

            // Each further length is either an exact number or a space followed by the shorter variants.
            var res: ParserNode<T> = buildSegment(hideLabels, setter, name, totalStart, totalStart)
            // Each pass wraps the previous res. With totalStart 1 and sum 3, the result is "3
            // digits" or " " + ("2 digits" or " " + "1 digit").
            while (totalStart < sum) {
                totalStart++
                res = ParserNode(
                        EmptyElementList.INSTANCE,
                        ListFactory.of(arrayOf(
                                buildSegment<T>(hideLabels, setter, name, totalStart, totalStart),
                                ParserConcat.concat(ListFactory.of(arrayOf(
                                        ParserNode<T>(ListUtils.listOf(PlainTextOperation(" ")), EmptyElementList.INSTANCE),
                                        res
                                )))
                        ))
                )
            }

            // When the pad is wider than the upper bound, the missing width is filled with a fixed
            // run of leading spaces.
            if (actualLeadPad > totalEnd) {
                val count = actualLeadPad - totalEnd
                val padString = " ".repeat(count)
                res = ParserConcat.concat(ListFactory.of(arrayOf(
                        ParserNode<T>(ListUtils.listOf(PlainTextOperation(padString)), EmptyElementList.INSTANCE),
                        res
                )))
            } else if (actualLeadPad != totalEnd) {
                // Otherwise, if the pad is narrower, lengths from pad+1 up to totalEnd are offered
                // as one more choice beside res. For example, pad 3 with an open end adds a
                // segment from 4 to Int.MAX_VALUE.
                actualLeadPad++
                res = ParserNode(
                        EmptyElementList.INSTANCE,
                        ListFactory.of(arrayOf(
                                buildSegment<T>(hideLabels, setter, name, actualLeadPad, totalEnd),
                                res
                        ))
                )
            }

            return res
        }

        // Returns a node holding an optional "-" followed by one number span, with no
        // alternatives. The bounds given to UnsignedNumberConsumer exclude the sign.
        @JvmStatic
        fun <T> buildSegment(
            x: Boolean,
            e: FieldSetter,
            tz: String,
            from: Int,
            to: Int,
        ): ParserNode<T> {
            // The upper bound must leave at least one digit after the sign: 1 without it and 2
            // with it. A smaller value throws IllegalStateException.
            check(to >= (if (x) 1 else 0) + 1)
            val source = ListUtils.newBuilder()

            val lead = if (x) {
                1
            } else {
                0
            }
            // With x true, from 3 and to 3 become 2 and 2, so the "-" plus two digits fills the
            // three positions.
            val fm = from - lead
            val tm = to - lead

            if (x) {
                source.add(PlainTextOperation("-"))
            }
            source.add(NumberSpanOperation(ListUtils.listOf(UnsignedNumberConsumer(fm, tm, e, tz, x))))

            return ParserNode(ListUtils.build(source), EmptyElementList.INSTANCE)
        }


        // Each of these five helpers returns Nothing, so callers can use them in expression
        // positions. The two argument helpers throw IllegalArgumentException and the three state
        // helpers throw IllegalStateException.
        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwInvalidArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String): Nothing {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwUnsupportedState(message: String): Nothing {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwInvalidState(message: String): Nothing {
            throw IllegalStateException(message)
        }

        // Runs the same upward walk as findAncestorModifier, calling predicate on every node that
        // has t's key and passes TypeChecks.areSameType. Nodes that do not match never stop the
        // walk.
        @JvmStatic
        fun visitAncestorsUntil(t: KeyedTraversableNode, predicate: (TraversableModifierNode) -> Boolean) {
            val thisNode = t.C
            if (!thisNode.i) throw IllegalStateException("visitAncestors called on an unattached node")
            var currentNode: Node? = thisNode.a

            var currentDiffAIntria: LayoutTreeNode? = NodeTraversal.requireLayoutNode(t)

            while (currentDiffAIntria != null) {
                if (currentDiffAIntria.nodes.head.B and 0x40000 != 0) {
                    while (currentNode != null) {
                        if (currentNode.F and 0x40000 != 0) {
                            var a1: Node? = currentNode
                            var mutableVector: NodeVector<Node>? = null
                            while (a1 != null) {
                                if (a1 is TraversableModifierNode) {
                                    val modifierElement = a1 as TraversableModifierNode

                                    var shouldContinue = true

                                    // Only nodes with the same key and type are passed to the predicate.
                                    if (t.key == modifierElement.traverseKey()
                                    ) {
                                        if (TypeChecks.areSameType(t, modifierElement)) {
                                            // A false result from predicate ends the whole walk at
                                            // once. A true result carries on to the rest of the
                                            // current chain and the ancestors above it.
                                            shouldContinue = predicate(modifierElement)
                                        }
                                    }

                                    if (!shouldContinue) {
                                        return
                                    }
                                } else if ((a1.F and 0x40000 != 0) &&
                                    a1 is DelegatingModifierNode
                                ) {
                                    var childNode = (a1 as DelegatingModifierNode).delegate
                                    var delegatedNodes = 0
                                    while (childNode != null) {
                                        if (childNode.F and 0x40000 != 0) {
                                            delegatedNodes++
                                            if (delegatedNodes == 1) {
                                                a1 = childNode
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector =
                                                        NodeVector(arrayOfNulls<Node>(16))
                                                }
                                                if (a1 != null) {
                                                    mutableVector!!.add(a1)
                                                    a1 = null
                                                }
                                                mutableVector!!.add(childNode)
                                            }
                                        }
                                        childNode = childNode.b
                                    }
                                    if (delegatedNodes == 1) {
                                        continue
                                    }
                                }

                                a1 = NodeTraversal.pop(mutableVector)
                            }
                        }
                        currentNode = currentNode.a
                    }
                }
                currentDiffAIntria = currentDiffAIntria.parent()
                currentNode = currentDiffAIntria?.nodes?.tail
            }
        }

        // Walks downward from q instead of upward, calling predicate only on nodes with q's key
        // and a type that TypeChecks.areSameType accepts. CancelTraversal ends the call at once.
        @JvmStatic
        fun visitSubtreeWhile(
            q: TraversableModifierNode,
            predicate: (TraversableModifierNode) -> TraversalAction,
        ) {
            if (!q.node().i) {
                throwIllegalState("visitSubtreeIf called on an unattached node")
            }
            // branches is a stack of chain starts still to visit. It is seeded with q.node().b if
            // present, otherwise with the children of q's layout node.
            val branches = NodeVector(arrayOfNulls<Node>(16))
            val child = q.node().b
            if (child == null) {
                NodeTraversal.addLayoutNodeChildren(branches, q.node())
            } else {
                branches.add(child)
            }
            searching@ while (branches.isNotEmpty()) {
                // Taking from the end makes this a depth-first walk: children pushed last are
                // visited first.
                val branch = branches.removeAt(branches.size - 1) as Node

                // Even when a branch lacks the bit and its chain is skipped, its layout children
                // are still added below, so deeper matches are not missed.
                if (branch.B and 0x40000 != 0) {
                    var node: Node? = branch
                    while (node != null) {
                        if (node.F and 0x40000 != 0) {
                            var a1: Node? = node
                            var mutableVector: NodeVector<Node>? = null
                            while (a1 != null) {
                                if (a1 is TraversableModifierNode) {
                                    val modifierElement = a1 as TraversableModifierNode

                                    val result = if (q.traverseKey() == modifierElement.traverseKey() &&
                                        TypeChecks.areSameType(q, modifierElement)
                                    ) {
                                        predicate(modifierElement)
                                    } else {
                                        TraversalAction.ContinueTraversal
                                    }

                                    when (result) {
                                        TraversalAction.CancelTraversal -> return
                                        TraversalAction.SkipSubtreeAndContinueTraversal -> {
                                            // Skipping jumps to the next branch. This leaves the
                                            // rest of this chain unvisited and does not queue this
                                            // branch's layout children, so the whole subtree under
                                            // the match is skipped.
                                            continue@searching
                                        }
                                        else -> {}
                                    }

                                } else if ((a1.F and 0x40000 != 0) &&
                                    a1 is DelegatingModifierNode
                                ) {
                                    var childNode = (a1 as DelegatingModifierNode).delegate
                                    var delegatedNodes = 0
                                    while (childNode != null) {
                                        if (childNode.F and 0x40000 != 0) {
                                            delegatedNodes++
                                            if (delegatedNodes == 1) {
                                                a1 = childNode
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector =
                                                        NodeVector(arrayOfNulls<Node>(16))
                                                }
                                                if (a1 != null) {
                                                    mutableVector!!.add(a1)
                                                    a1 = null
                                                }
                                                mutableVector!!.add(childNode)
                                            }
                                        }
                                        childNode = childNode.b
                                    }
                                    if (delegatedNodes == 1) {
                                        continue
                                    }
                                }

                                a1 = NodeTraversal.pop(mutableVector)
                            }
                        }
                        node = node.b
                    }
                }

                NodeTraversal.addLayoutNodeChildren(branches, branch)
            }
        }

        // Produces a C-style escaped string with one output unit per byte: named escapes for
        // control bytes and quotes, printable ASCII from 0x20 to 0x7e as is, and any other byte as
        // a backslash plus three octal digits.
        @JvmStatic
        fun escapeBytes(input: ByteSequence): String {
            val builder = StringBuilder(input.size())
            for (i in 0..<input.size()) {
                when (val b = input.byteAt(i)) {
                    7.toByte() -> builder.append("\\a")
                    8.toByte() -> builder.append("\\b")
                    12.toByte() -> builder.append("\\f")
                    '\n'.code.toByte() -> builder.append("\\n")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\t'.code.toByte() -> builder.append("\\t")
                    11.toByte() -> builder.append("\\v")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\''.code.toByte() -> builder.append("\\\'")
                    '"'.code.toByte() -> builder.append("\\\"")
                    else -> if (b in 0x20..0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Other bytes are written as three octal digits.
                        builder.append('\\')
                        // Bytes are signed, so toInt sign-extends them. Masking the first digit to
                        // two bits keeps it between 0 and 3. For example, byte 0xFF (-1) gives
                        // "\377" and byte 0 gives "\000".
                        builder.append('0' + ((b.toInt() ushr 6) and 0x3))
                        builder.append('0' + ((b.toInt() ushr 3) and 0x7))
                        builder.append('0' + (b.toInt() and 0x7))
                    }
                }
            }
            return builder.toString()
        }
    }


    /**
     * Each call wraps whatever InjectedDependency the container returns in a new
     * DependencyWrapper.
     */
    override fun convert(h: DependencyContainer): Any {
        return DependencyWrapper(h.get(InjectedDependency::class.java))
    }


    /**
     * Mode 21 reads the client flags and mode 23 the SDK flags. Every other mode, including 20 and
     * the companion modes, reads the service flags. Each supplier result is cast, so a value of
     * another type throws ClassCastException.
     */
    override fun supply(): Any {
        return when (mode) {
            21 -> (ClientFlagsHolder.SUPPLIER.get() as ClientFlags).flagValue()
            23 -> (SdkFlagsHolder.SUPPLIER.get() as SdkFlags).flagValue()
            else -> (ServiceFlagsHolder.SUPPLIER.get() as ServiceFlags).flagValue()
        }
    }

    // Runs the command with a one-second timeout and reads three numbers from its output.
    fun runCommand(cmd: String): Outcome<*>? {
        // The command line is two tokens: the CommandName value followed by cmd. cmd is passed as
        // one argument and is not split on spaces.
        val cmdAndOptions = ListFactory.of(arrayOf(CommandName.INSTANCE.value(), cmd))

        // Any Throwable along the way, including a failed exec, a timeout, a nonzero exit or an
        // interrupted sleep, becomes a FailureOutcome instead of being thrown.
        val commandResult: Outcome<*> = try {
            val proc = Runtime.getRuntime().exec(cmdAndOptions.toTypedArray())
            val timeoutUnit = TimeUnit.MILLISECONDS
            val startTime = System.nanoTime()
            var remainingNanos = timeoutUnit.toNanos(1000L)

            while (true) {
                try {
                    // exitValue throws IllegalThreadStateException while the process is still
                    // running, so this loop polls until it finishes.
                    proc.exitValue()
                    break
                } catch (e: IllegalThreadStateException) {
                    if (remainingNanos > 0L) {
                        // Sleeps for the remaining time plus 1 ms, capped at 100 ms. With 1000 ms
                        // left it sleeps 100 ms, and with 40 ms left it sleeps 41 ms.
                        Thread.sleep(min(TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1L, 100L))
                    }
                    // The time left is measured again from startTime with nanoTime, so time spent
                    // outside the sleep still counts toward the limit.
                    remainingNanos = timeoutUnit.toNanos(1000L) - (System.nanoTime() - startTime)
                    if (remainingNanos <= 0L) {
                        proc.destroy()
                        throw TimeoutException()
                    }
                }
            }

            // A nonzero exit code is turned into a plain Exception, which the outer catch records
            // as a FailureOutcome.
            if (proc.exitValue() != 0) {
                throw Exception()
            }

            // The output is read in full only after the process exits, and the stream is closed by
            // use.
            val output = proc.inputStream.use {
                String(it.readBytes(), DecodingCharsets.charset)
            }
            SuccessOutcome(output)
        } catch (e: Throwable) {
            FailureOutcome(e)
        }

        // The three values are parsed in order, and the first failure is returned as it is. A
        // LongTriple comes back only when all three parse, and each parsed number is narrowed to
        // Long.
        return when (commandResult) {
            is SuccessOutcome<*> -> {
                val output = commandResult.value as String
                when (val first = ValueParser.parseNumber(output, FirstFieldKey.INSTANCE.value())) {
                    is SuccessOutcome<*> -> {
                        val firstValue = (first.value as Number).toLong()
                        when (val second = ValueParser.parseNumber(output, SecondFieldKey.INSTANCE.value())) {
                            is SuccessOutcome<*> -> {
                                val secondValue = (second.value as Number).toLong()
                                when (val third = ValueParser.parseNumber(output, ThirdFieldKey.INSTANCE.value())) {
                                    is SuccessOutcome<*> -> SuccessOutcome(
                                            LongTriple(firstValue, secondValue, (third.value as Number).toLong())
                                    )
                                    is FailureOutcome -> third
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            is FailureOutcome -> second
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is FailureOutcome -> first
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is FailureOutcome -> commandResult
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns null when the arguments Bundle has no Intent under "notification_data". If arguments
     * is not a Bundle, the cast throws ClassCastException.
     */
    override fun fromEntry(h: ArgumentsHolder): Any? {
        return (h.arguments() as Bundle).getParcelable<Intent>("notification_data")?.let {
            NotificationPayload(it)
        }
    }


    /**
     * Each call returns a new ServiceHandle.
     */
    override fun create(): Any {
        return ServiceHandle("IntegrityService");
    }

    /**
     * The TreeSet uses natural ordering, so elements added later must be mutually Comparable.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    /**
     * Mode 3 returns a fixed message; every other mode returns the default Object text.
     */
    override fun toString(): String {
        return when (mode) {
            3 -> "Success: Revocation not enabled for insecure connection"
            else -> super.toString()
        }
    }
}
