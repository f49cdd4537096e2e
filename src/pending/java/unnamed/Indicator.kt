/*
 * Resolves default arguments for the indicator and hands them to ProgressIndicatorBody. Bit groups
 * from changed and changed1 are merged with composerImpl checks into dirtyAll and dirty1, which
 * select one of three paths. The body is skipped when every group reads unchanged, the caller's
 * arguments are kept, or defaults are substituted, including a SnapFling spec and a
 * DefaultScrollConnection over state. On every path the resolved values end up in a restart
 * lambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun ProgressIndicatorContent(
    spacing: Float,
    beyondBoundsCount: Int,
    changed: Int,
    changed1: Int,
    alignment: MotionSpec.Changed,
    content: ComposableContent,
    key: ((Any?) -> Unit)?,
    scrollConnection: ScrollConnection,
    shape: Shape,
    transform: IntTransform,
    state: PageState,
    phase: TransitionPhase2,
    animationSpec: AnimationSpec?,
    composer: Composer,
    modifier: Modifier,
    enabled: Boolean,
    reversed: Boolean
) {
    val composerImpl = composer.j(1870896258)
    // These are vars because the defaults path overwrites them, and their final values are what
    // the restart lambda stores.
    var currentSpacing = spacing
    var currentCount = beyondBoundsCount
    var currentEnabled = enabled
    var currentReversed = reversed
    // If the caller left state's 0x6 pair clear, composerImpl.E(state) sets it to 4 or 2; a
    // nonzero pair is kept. The modifier's 0x30 pair gets 32 or 16 the same way.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.E(state)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.E(modifier)) 32 else 16)
    }
    // Fixed bits fill the slots that are never checked. 0x5b6d80 and 0x1b6d80 differ only in
    // 0x400000, which is added only when the caller's 0xc00000 pair is clear.
    val dirtyAll = 0x36000000 or (if ((changed and 0xc00000) == 0) 0x5b6d80 or dirty else 0x1b6d80 or dirty)
    // A clear 0x30 pair gets 0x16 and a set one gets 6, and 0x180 is always added. The content
    // pair 0xc00 then gets 2048 or 1024 from composerImpl.e(content).
    var dirty1 = (if ((changed1 and 0x30) == 0) changed1 or 0x16 else changed1 or 6) or 0x180
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(content)) 2048 else 1024)
    }
    val currentAlignment: MotionSpec.Changed
    val currentKey: ((Any?) -> Unit)?
    val currentConnection: ScrollConnection
    val currentShape: Shape
    val currentTransform: IntTransform
    val currentPhase: TransitionPhase2
    val currentAnimationSpec: AnimationSpec?
    // Skips when no parameter changed since the last composition.
    if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.m()) {
        composerImpl.q()
        currentAlignment = alignment
        currentKey = key
        currentConnection = scrollConnection
        currentShape = shape
        currentTransform = transform
        currentPhase = phase
        currentAnimationSpec = animationSpec
    } else {
        composerImpl.o0()
        val dirtyDefaults: Int
        val dirty1Defaults: Int
        // Bit 1 of changed with composerImpl.Y() false keeps the caller's arguments but still
        // calls the body. As on the defaults path, bits 0x1c00000 of dirtyAll and 0x70 of dirty1
        // are cleared.
        if ((changed and 1) != 0 && !composerImpl.Y()) {
            composerImpl.q()
            currentAlignment = alignment
            currentKey = key
            currentConnection = scrollConnection
            currentShape = shape
            currentTransform = transform
            currentPhase = phase
            currentAnimationSpec = animationSpec
            dirtyDefaults = dirtyAll and 0xfe3fffff.toInt()
            dirty1Defaults = dirty1 and 0x70.inv()
        } else {
            // Default values
            val zero = 0f
            val defaultShape = InsetShape(zero, zero, zero, zero)
            val defaultTransform = IntTransform.Identity
            currentSpacing = 0f
            val defaultAlignment = MotionSpec.Presets.centered
            // State test: a pair at 4 fails (4 xor 6) > 4 but passes (4 and 6) == 4, and a pair at
            // 2 fails both. A pair at 8 gives 14 > 4 and defers to composerImpl.E(state).
            val stateFlags = dirtyAll and 0xe or 0x30000
            val snapDistance = SnapDistance(0)
            val decaySpec = DecayAnimations.rememberDecay(composerImpl)
            val scrollDefaults = ScrollDefaults.INSTANCE
            val springSpec = AnimationSpecs.spring(0.0f, 400.0f, 1f, 1)
            val density = composerImpl.p(CompositionLocals.density)
            val layoutDirection = composerImpl.p(CompositionLocals.layoutDirection)
            // Boolean or does not short-circuit, so each later composerImpl.E call runs on every
            // pass whatever the earlier results.
            val inputsChanged = ((stateFlags and 0xe xor 6) > 4 && composerImpl.E(state) || (stateFlags and 6) == 4) or
                composerImpl.E(decaySpec) or composerImpl.E(springSpec) or composerImpl.E(snapDistance) or
                composerImpl.E(density) or composerImpl.E(layoutDirection)
            var rememberedFling = composerImpl.B()
            val empty = Composer.cON.C
            // A new SnapFling goes to composerImpl.w only when an input changed or
            // composerImpl.B() returned Composer.cON.C. Otherwise the B() result is reused, and
            // the cast throws if it is not an AnimationSpec.
            if (inputsChanged || rememberedFling === empty) {
                val snapProvider = PageSnapProvider(state, layoutDirection, 0.5f)
                val snapBehavior = PageSnapBehavior(state, snapProvider, snapDistance)
                val threshold = FlingDefaults.threshold
                val fling = SnapFling(snapBehavior, decaySpec, springSpec)
                composerImpl.w(fling)
                rememberedFling = fling
            }
            currentAnimationSpec = rememberedFling as AnimationSpec
            dirtyDefaults = 0xfe3fffff.toInt() and dirtyAll
            val stateFlags1 = dirtyAll and 0xe or 0x1b0
            val stateChanged = (stateFlags1 and 0xe xor 6) > 4 && composerImpl.E(state) || (stateFlags1 and 6) == 4
            var rememberedConnection = composerImpl.B()
            if (stateChanged || rememberedConnection === empty) {
                rememberedConnection = DefaultScrollConnection(state)
                composerImpl.w(rememberedConnection)
            }
            val defaultConnection = rememberedConnection as DefaultScrollConnection
            val defaultPhase = TransitionPhase2.Initial
            currentTransform = defaultTransform
            currentConnection = defaultConnection
            currentPhase = defaultPhase
            currentKey = null
            currentShape = defaultShape
            // Count, enabled and reversed become 0, true and false only on this path; the other
            // two paths keep the caller's values.
            currentCount = 0
            currentEnabled = true
            currentReversed = false
            dirty1Defaults = dirty1 and 0x70.inv()
            currentAlignment = defaultAlignment
        }
        composerImpl.S()
        // Each bit group is moved to a new position in the body's flag words; for example, bits
        // 0xe000 of dirtyDefaults land on 0x1c00000 through the shl 9. 0x6000 and 0x180 are always
        // set.
        val shiftedDirty = dirtyDefaults shl 9
        val shiftedDirty1 = dirty1Defaults shl 6
        ProgressIndicatorBody(
            currentSpacing,
            currentCount,
            ((dirtyDefaults shr 3) and 0xe) or 0x6000 or ((dirtyDefaults shl 3) and 0x70) or (dirtyDefaults and 0x380) or
                ((dirtyDefaults shr 18) and 0x1c00) or ((dirtyDefaults shr 6) and 0x380000) or
                (0x1c00000 and shiftedDirty) or (shiftedDirty and 0xe000000) or ((dirtyDefaults shl 18) and 0x70000000),
            ((dirtyDefaults shr 9) and 0x1c00) or (((dirty1Defaults shl 3) and 0x70) or 0x180) or
                (0xe000 and shiftedDirty1) or (shiftedDirty1 and 0x70000),
            currentAlignment,
            content,
            currentKey,
            currentConnection,
            currentShape,
            currentTransform,
            state,
            currentPhase,
            currentAnimationSpec,
            composerImpl,
            modifier,
            currentReversed,
            currentEnabled
        )
    }
    // The lambda keeps the caller's changed and changed1 but the resolved spacing, count, key and
    // the rest, so defaults picked here come back as explicit arguments.
    val scope = composerImpl.T()
    if (scope != null) {
        scope.restartBlock = ProgressIndicatorRestartLambda(
            currentSpacing,
            currentCount,
            changed,
            changed1,
            currentAlignment,
            content,
            currentKey,
            currentConnection,
            currentShape,
            currentTransform,
            state,
            currentPhase,
            currentAnimationSpec,
            modifier,
            currentEnabled,
            currentReversed
        )
    }
}
