/*
 * Runs a vector animation frame by frame on a frame clock and mirrors every frame into a
 * caller-owned AnimationState before calling a per-frame callback. The entry points animateTo,
 * animateToDefault and animateDecay build a TargetBasedAnimation or DecayAnimation from a start
 * value and velocity, then pass it to runAnimation. runAnimation creates a MutableAnimationState
 * on the first frame, or at an explicit start time, and then calls updateState once per frame
 * until the scope stops running. updateState turns frame time into play time using the coroutine's
 * scale factor, and syncState copies the scope into the shared state. On cancellation the scope is
 * stopped, and the state is stopped too if no later frame has written to it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException

private fun <T, V : AnimationVector> updateState(
    scope: MutableAnimationState<T, V>,
    frameTimeNanos: Long,
    durationScale: Float,
    animation: VectorAnimation<T, V>,
    state: AnimationState<T, V>,
    block: (MutableAnimationState<T, V>) -> Unit,
) {
    // Play time is the elapsed frame time divided by the scale; for example, start 1_000, frame
    // 3_000 and scale 2.0 give 1_000 ns. A scale of 0 skips the division and jumps straight to the
    // animation's full duration.
    val playTimeNanos: Long = if (durationScale == 0.0f) {
        animation.durationNanos
    } else {
        ((frameTimeNanos - scope.startTime) / durationScale).toLong()
    }
    scope.lastFrameTimeNanos = frameTimeNanos
    scope.valueState.value = animation.getValue(playTimeNanos)
    scope.velocityVector = animation.getVelocity(playTimeNanos)
    if (animation.isFinished(playTimeNanos)) {
        // The finish time is this frame's time, and clearing isRunning ends the frame loop in
        // runAnimation.
        scope.finishedTimeNanos = scope.lastFrameTimeNanos
        scope.isRunning.value = false
    }
    // The shared state is brought up to date before the callback runs, so the callback sees both
    // in agreement.
    syncState(scope, state)
    block.invoke(scope)
}

internal suspend fun animateTo(
    initial: Float,
    targetValue: Float,
    initialVelocity: Float,
    animationSpec: AnimationSpec<Float>,
    block: (value: Float, velocity: Float) -> Unit,
) {
    val converter = floatConverter
    // If converting the given velocity yields null, a zero vector shaped like the converted
    // initial value is used instead.
    val velocityVector = converter.forward.invoke(initialVelocity)
        ?: converter.forward.invoke(initial).newZero()
    val animation = TargetBasedAnimation(
        animationSpec,
        converter,
        initial,
        targetValue,
        velocityVector,
    )

    // A start of Long.MIN_VALUE makes runAnimation wait for the next frame; the callback gets the
    // value and only the first velocity component.
    runAnimation(
        AnimationState(converter, initial, velocityVector),
        animation,
        Long.MIN_VALUE,
    ) { block(it.valueState.value, it.velocityVector.get(0)) }
}

internal suspend fun <V : AnimationVector> animateToDefault(
    state: AnimationState<Float, V>,
    target: Float,
    animationSpec: SpringSpec<Float> = AnimationSpecs3.spring(),
    sequentialAnimation: Boolean = false,
    block: (MutableAnimationState<Float, V>) -> Unit = EmptyStateUpdate,
) {
    // Both the spring default and the empty callback default pass straight through to
    // animateWithSpec.
    animateWithSpec(state, target, animationSpec, sequentialAnimation, block)
}

private suspend fun <V : AnimationVector> animateWithSpec(
    state: AnimationState<Float, V>,
    target: Float,
    spec: AnimationSpec<Float>,
    sequentialAnimation: Boolean,
    block: (MutableAnimationState<Float, V>) -> Unit,
) {
    val value = state.valueState.value
    val velocity = state.velocityVector
    val animation = TargetBasedAnimation(spec, state.typeConverter, value, target, velocity)
    // A sequential animation starts at the state's last frame time, so it continues from the
    // previous animation's last frame. Otherwise it waits for the next frame.
    runAnimation(
        state,
        animation,
        if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
        block,
    )
}

internal suspend fun <T, V : AnimationVector> animateDecay(
    state: AnimationState<T, V>,
    decaySpec: DecayAnimationSpec<T>,
    sequentialAnimation: Boolean,
    block: (MutableAnimationState<T, V>) -> Unit,
) {
    val value = state.valueState.value
    val velocity = state.velocityVector
    val animation = DecayAnimation(decaySpec, state.typeConverter, value, velocity)
    runAnimation(
        state,
        animation,
        if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
        block,
    )
}

/**
 * The scale comes from a ScaleFactorElement in the coroutine context and is 1.0 when none is
 * present. A negative scale makes check throw IllegalStateException.
 */
public fun getScaleFactor(context: CoroutineContext): Float {
    val scale = context[ScaleFactorElement.Key]?.scale ?: 1.0f
    check(scale >= 0.0f) { "negative scale factor" }
    return scale
}

/**
 * Velocity is copied element by element into the state's existing vector rather than replacing it,
 * and the loop is bounded by the target vector's size.
 */
private fun <T, V : AnimationVector> syncState(
    scope: MutableAnimationState<T, V>,
    state: AnimationState<T, V>,
) {
    val value = scope.valueState.value
    state.valueState.value = value
    val targetVector = state.velocityVector
    val sourceVector = scope.velocityVector
    var i = 0
    val size = targetVector.size
    while (i < size) {
        targetVector.set(sourceVector.get(i), i)
        ++i
    }
    state.finishedTimeNanos = scope.finishedTimeNanos
    state.lastFrameTimeNanos = scope.lastFrameTimeNanos
    state.isRunning = scope.isRunning.value
}

// A start time of Long.MIN_VALUE means the animation starts on the next frame
private suspend fun <T, V : AnimationVector> runAnimation(
    state: AnimationState<T, V>,
    animation: VectorAnimation<T, V>,
    startTimeNanos: Long,
    block: (MutableAnimationState<T, V>) -> Unit,
) {
    // These play-time-0 values seed every scope that runAnimation creates.
    val initialValue = animation.getValue(0L)
    val initialVelocity = animation.getVelocity(0L)
    var holder: MutableAnimationState<T, V>? = null

    try {
        // With an explicit start, the first update runs at once with frame time equal to the start
        // time, so its play time is 0.
        if (startTimeNanos != Long.MIN_VALUE) {
            val scope = MutableAnimationState(
                initialValue,
                animation.typeConverter,
                initialVelocity,
                startTimeNanos,
                animation.targetValue,
                startTimeNanos,
            ) { state.isRunning = false }
            updateState(
                scope,
                startTimeNanos,
                getScaleFactor(coroutineContext),
                animation,
                state,
                block,
            )
            holder = scope
        } else {
            // The scale is read once before waiting. The first frame's time becomes both the start
            // time and the frame time, so that frame also has play time 0.
            val scale = getScaleFactor(coroutineContext)
            val onFrame: (Long) -> Unit = { frameTimeNanos ->
                val scope = MutableAnimationState(
                    initialValue,
                    animation.typeConverter,
                    initialVelocity,
                    frameTimeNanos,
                    animation.targetValue,
                    frameTimeNanos,
                ) { state.isRunning = false }
                updateState(
                    scope,
                    frameTimeNanos,
                    scale,
                    animation,
                    state,
                    block,
                )
                holder = scope
            }
            // Infinite animations wait through withInfiniteFrameNanos, and finite ones through the
            // context's frame clock.
            if (animation.isInfinite) {
                withInfiniteFrameNanos(onFrame)
            } else {
                coroutineContext.frameClock.withFrameNanos { onFrame(it) }
            }
        }
        // Both branches above have assigned holder by now. The scale is read again on each pass,
        // so a change in the context applies from the next frame.
        while (holder!!.isRunning.value) {
            val scale = getScaleFactor(coroutineContext)
            val onFrame: (Long) -> Unit = { frameTimeNanos ->
                updateState(
                    holder!!,
                    frameTimeNanos,
                    scale,
                    animation,
                    state,
                    block,
                )
            }
            if (animation.isInfinite) {
                withInfiniteFrameNanos(onFrame)
            } else {
                coroutineContext.frameClock.withFrameNanos { onFrame(it) }
            }
        }
    } catch (exception: CancellationException) {
        // The state is marked stopped only if its last frame time still matches this scope's, so
        // an animation that has since taken over the same state keeps running. The exception is
        // rethrown so cancellation continues to propagate.
        val runningScope = holder
        if (runningScope != null) {
            runningScope.isRunning.value = false
        }
        val lastScope = holder
        if (lastScope != null) {
            if (lastScope.lastFrameTimeNanos == state.lastFrameTimeNanos) {
                state.isRunning = false
            }
        }
        throw exception
    }
}
