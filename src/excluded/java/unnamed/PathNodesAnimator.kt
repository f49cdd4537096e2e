/*
 * Turns a Boolean transition into a float clock and, in the block passed to n10.j, derives a list
 * of path nodes from that clock. animate builds the clock state first. The block then reads the
 * clock, picks the segment covering the current time, turns the time into a fraction within that
 * segment (folding and mirroring repeats), finds the pair of keyframes around that fraction, and
 * blends their node lists position by position. Each keyframe pair must hold matching node types
 * in the same order, or the block throws.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Animates a list of [PathNode]s by interpolating between the keyframes of the segment
 * that is active at the current play time.
 */
class PathNodesAnimator : AnimatedValueBase<List<PathNode>>() {

    @Composable
    override fun animate(
        transition: AnimatedStateHost<Boolean>,
        label: String,
        duration: Int,
    ): AnimatedFloatState<List<PathNode>> {
        val converter = VectorConverters.floatConverter
        // The clock starts at duration when the current state is true and at 0 when it is false.
        val fromF = if (transition.transitionState.currentState) duration.toFloat() else 0f
        // E.g. with duration 300, going from false to true animates 0 to 300 and going back
        // animates 300 to 0; when current and target agree, both ends are equal.
        val toF = if (transition.targetState.value) duration.toFloat() else 0f
        val currentSegment = transition.segment
        val tweenSpec = AnimationSpecs.tween(durationMillis = duration, easing = MotionTokens.DEFAULT_SPRING)
        // Only a segment whose target state is false gets the tween wrapped in RememberedIntState
        // together with the duration; a true target uses the tween unchanged.
        val animationSpec = if (!currentSegment.targetState) RememberedIntState(tweenSpec, duration) else tweenSpec
        // The animated value is the play time, on the same scale as segment.state and
        // segment.duration, which it is compared with and divided by below.
        val timeState = TransitionAnimations.createTransitionAnimation(transition, fromF, toF, animationSpec, converter)

        return n10.j {
            val time = timeState.valueState.value
            // Takes the last segment in list order whose start state is at or before time, so with
            // segments in ascending start order this is the one that began most recently; when no
            // segment qualifies, the result of JO.l0(segments) is used instead.
            var segment: TransitionSegment<List<PathNode>> =
                segments.lastOrNull { it.state <= time }
                    ?: JO.l0(segments)
            // Fraction of the way through the segment, which exceeds 1 once time passes the
            // segment's length; e.g. state 300, duration 100 and time 450 give 1.5.
            var segF = (time - segment.state) / segment.duration
            // Only segments with a nonzero index fold that fraction back into one repeat; for
            // index 0 a fraction past 1 is left as is and later clamped to the end of the last
            // keyframe pair.
            if (segment.index != 0) {
                var repeats = 0
                // Strips whole repeats: 2.3 becomes 0.3 with repeats 2. An exact 2.0 stops at 1.0
                // with repeats 1, because the test is strictly greater than 1, so a repeat
                // boundary lands on the end of a pass, not the start of the next.
                while (segF > 1.0f) {
                    segF -= 1.0f
                    repeats++
                }
                // Odd repeats run backwards in reverse mode.
                if (segment.layout == RepeatDirection.Reverse && repeats % 2 != 0) {
                    // E.g. 1.3 folds to 0.3 with repeats 1, and reverse mode mirrors it to 0.7, so
                    // that pass runs from end to start.
                    segF = 1.0f - segF
                }
            }
            // The segment's callback must be a PropertyValuesHolderPath or the cast throws
            // ClassCastException; its Code list holds the keyframes, which the search below
            // expects in ascending fraction order.
            val keyFrames: List<p81<List<PathNode>>> = (segment.callback as PropertyValuesHolderPath).Code
            var i = 0
            // Finds the first keyframe whose fraction is at or past segF; i becomes the last
            // keyframe when none is.
            while (true) {
                if (i >= keyFrames.size) {
                    i = keyFrames.size - 1
                    break
                }
                if (keyFrames[i].fraction >= segF) {
                    break
                }
                i++
            }
            // Start is the keyframe before the match, clamped to 0 when the match is the first
            // keyframe.
            var startIndex = i - 1
            // E.g. fractions [0, 0.5, 1] with segF 0.7 stop the search at i = 2, giving start 1
            // and end 2; segF 0 stops at i = 0, which clamps start to 0 and end to 1.
            if (startIndex < 0) {
                startIndex = 0
            }
            // The end is always the keyframe right after the start, so at least two keyframes are
            // needed.
            val endIndex = (startIndex + 1)
            // The easing comes from the end keyframe, so each keyframe's easing shapes the
            // interval leading into it.
            val easing = keyFrames[endIndex].easing
            // Local position between the two keyframes: with [0, 0.5, 1] and segF 0.7 this is (0.7
            // - 0.5) / (1 - 0.5) = 0.4.
            var progress = (segF - keyFrames[startIndex].fraction) / (keyFrames[endIndex].fraction - keyFrames[startIndex].fraction)
            // Clamping keeps progress in 0..1 when segF lies outside the pair, e.g. an index-0
            // segment at 1.5, or a time earlier than the segment's start, which makes segF
            // negative.
            if (progress < 0.0f) {
                progress = 0.0f
            }
            if (progress > 1.0f) {
                progress = 1.0f
            }
            // fr is the one eased weight shared by every lerp below, so all nodes move in step.
            val fr = easing.transform(progress)

            val path = keyFrames[startIndex].value
            val path2 = keyFrames[endIndex].value
            // Builds one blended node per position up to the shorter list; e.g. a start list of 5
            // nodes and an end list of 4 give 4 nodes, and the start's fifth is dropped.
            val lerps = List(
                Math.min(path.size, path2.size),
                { index ->
                    var pathNode2: PathNode
                    // Nodes are paired by index, so both keyframes must list node types in the
                    // same order.
                    val pathNode = path[index]
                    val stopNode = path2[index]
                    // A pair of different types at any index throws IllegalArgumentException out
                    // of the block; every branch below checks its pair the same way.
                    if (pathNode is PathNode.prN) {
                        if (stopNode !is PathNode.prN) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.prN(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.coM9) {
                        if (stopNode !is PathNode.coM9) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.coM9(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.Lpt3) {
                        if (stopNode !is PathNode.Lpt3) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.Lpt3(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.cOm6) {
                        if (stopNode !is PathNode.cOm6) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.cOm6(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.auX) {
                        if (stopNode !is PathNode.auX) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.auX(lerp(pathNode.Z, stopNode.Z, fr))
                    } else if (pathNode is PathNode.CoM3) {
                        if (stopNode !is PathNode.CoM3) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.CoM3(lerp(pathNode.Z, stopNode.Z, fr))
                    } else if (pathNode is PathNode.Lpt7) {
                        if (stopNode !is PathNode.Lpt7) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.Lpt7(lerp(pathNode.Z, stopNode.Z, fr))
                    } else if (pathNode is PathNode.com4) {
                        if (stopNode !is PathNode.com4) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.com4(lerp(pathNode.Z, stopNode.Z, fr))
                    } else if (pathNode is PathNode.LpT8) {
                        if (stopNode !is PathNode.LpT8) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.LpT8(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr),
                                lerp(pathNode.a, stopNode.a, fr),
                                lerp(pathNode.b, stopNode.b, fr)
                            )
                    } else if (pathNode is PathNode.lPt7) {
                        if (stopNode !is PathNode.lPt7) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.lPt7(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr),
                                lerp(pathNode.a, stopNode.a, fr),
                                lerp(pathNode.b, stopNode.b, fr)
                            )
                    } else if (pathNode is PathNode.aux) {
                        if (stopNode !is PathNode.aux) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.aux(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr)
                            )
                    } else if (pathNode is PathNode.COM4) {
                        if (stopNode !is PathNode.COM4) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.COM4(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr)
                            )
                    } else if (pathNode is PathNode.cOm1) {
                        if (stopNode !is PathNode.cOm1) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.cOm1(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr)
                            )
                    } else if (pathNode is PathNode.lpT2) {
                        if (stopNode !is PathNode.lpT2) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.lpT2(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                lerp(pathNode.B, stopNode.B, fr)
                            )
                    } else if (pathNode is PathNode.LpT2) {
                        if (stopNode !is PathNode.LpT2) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.LpT2(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.LPt4) {
                        if (stopNode !is PathNode.LPt4) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        pathNode2 =
                            PathNode.LPt4(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr)
                            )
                    } else if (pathNode is PathNode.cOm4) {
                        if (stopNode !is PathNode.cOm4) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }

                        // Fields B and a are copied from the start node instead of blended, so
                        // they keep the start keyframe's values across the whole interval; the cON
                        // branch below does the same.
                        pathNode2 =
                            PathNode.cOm4(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                pathNode.B,
                                pathNode.a,
                                lerp(pathNode.b, stopNode.b, fr),
                                lerp(pathNode.c, stopNode.c, fr)
                            )
                    } else if (pathNode is PathNode.cON) {
                        if (stopNode !is PathNode.cON) {
                            throw IllegalArgumentException("start and stop path nodes have different types")
                        }
                        pathNode2 =
                            PathNode.cON(
                                lerp(pathNode.Z, stopNode.Z, fr),
                                lerp(pathNode.L, stopNode.L, fr),
                                lerp(pathNode.F, stopNode.F, fr),
                                pathNode.B,
                                pathNode.a,
                                lerp(pathNode.b, stopNode.b, fr),
                                lerp(pathNode.c, stopNode.c, fr)
                            )
                    } else if (pathNode != PathNode.com9) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        pathNode2 = PathNode.com9
                    }
                    pathNode2
                }
            )
            // The blended list is the block's result.
            lerps
        }
    }
}
