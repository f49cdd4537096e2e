/*
 * Makes a layout node clickable by pointer, focus and keys, reporting press, hover and release
 * interactions to an interaction source and handing visual indication, focus and pressed state to
 * child delegate nodes. The indication delegate is created by ensureDelegate, either at attach or,
 * when the node has an indication factory but no source of its own, lazily on the first pointer,
 * focus or key-down event, with a default source made on demand. update compares the new
 * parameters with the stored ones, clears interactions when the source changes and rebuilds the
 * delegate when indication inputs change. The interaction fields are shared by the event handlers
 * and emptied together by clearInteractions.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.launch

abstract class AbstractClickableNode(
    interactionSource: PointerInputSource?,
    indicationNode: IndicationFactory?,
    enabled: Boolean,
    contentDescription: String?,
    onClickLabel: NodeRole?,
    onClick: () -> Unit
) : DelegatingNode(), PointerInputNode, KeyInputNode, FocusEventNode, SemanticsNode, TraverseKeyNode {

    var interactionSource: PointerInputSource? = interactionSource

    var indicationNode: IndicationFactory? = indicationNode

    var enabled: Boolean = enabled

    var onClickLabel: NodeRole? = onClickLabel

    var onClick: () -> Unit = onClick

    var contentDescription: String? = contentDescription

    open fun applySemantics(semantics: ComposeScope) {}

    /**
     * One shared key returned by provide, so every instance answers with the same Companion
     * object.
     */
    val defaultKey: Companion = Companion

    var pointerInput: PointerHandlerNode? = null

    /**
     * Holds the source the owner passed in, while interactionSource may later hold a default
     * source made by ensureDelegate, so update compares against this field.
     */
    var currentInteractionSource: PointerInputSource? = interactionSource

    var delegate: ModifierNode? = null

    var pressInteraction: Action.TimedAction? = null

    var hoverInteraction: ReadOnlyMarker? = null

    val pressedState: PressedStateNode = PressedStateNode()

    val focusState: FocusTargetNodeHolder = FocusTargetNodeHolder(interactionSource)

    /**
     * Presses started by keys, one per key id, so a repeated down for a held key is ignored and
     * each release finds its own press.
     */
    val pressedInteractions: LinkedHashMap<KeyId, Action.TimedAction> = LinkedHashMap()

    /**
     * Center of the node's bounds from the last pointer event, used as the position of key
     * presses; it stays zero until a pointer event arrives.
     */
    var pressPosition: Long = 0L

    /**
     * True when the indication delegate is deferred: no source was supplied but an indication
     * factory was, so ensureDelegate waits for the first interaction.
     */
    var isAttached: Boolean = currentInteractionSource == null && indicationNode != null

    /**
     * Builds the indication delegate right away unless it is deferred, then adds the pressed and
     * focus delegates only while enabled.
     */
    final override fun onAttach() {
        if (!isAttached) {
            ensureDelegate()
        }
        if (enabled) {
            addDelegate(pressedState)
            addDelegate(focusState)
        }
    }

    fun update(
        interactionSource: PointerInputSource?,
        indicationNode: IndicationFactory?,
        enabled: Boolean,
        contentDescription: String?,
        onClickLabel: NodeRole?,
        onClick: () -> Unit
    ) {
        var shouldInvalidateIndication = false
        if (currentInteractionSource != interactionSource) {
            // Runs before the source is replaced, so cancel and exit interactions go to the old
            // source.
            clearInteractions()
            currentInteractionSource = interactionSource
            this.interactionSource = interactionSource
            shouldInvalidateIndication = true
        }
        if (this.indicationNode != indicationNode) {
            this.indicationNode = indicationNode
            shouldInvalidateIndication = true
        }
        if (this.enabled != enabled) {
            if (enabled) {
                addDelegate(pressedState)
                addDelegate(focusState)
            } else {
                removeDelegate(pressedState)
                removeDelegate(focusState)
                clearInteractions()
            }
            NodeUtils.requireLayoutNode(this).invalidateSemantics()
            this.enabled = enabled
        }
        if (this.contentDescription != contentDescription) {
            this.contentDescription = contentDescription
            NodeUtils.requireLayoutNode(this).invalidateSemantics()
        }
        if (this.onClickLabel != onClickLabel) {
            this.onClickLabel = onClickLabel
            NodeUtils.requireLayoutNode(this).invalidateSemantics()
        }
        // Stored without a comparison because the semantics click action and the key handler both
        // read this field at call time.
        this.onClick = onClick
        val wasPreviouslyAttached = isAttached
        val shouldBeAttached = currentInteractionSource == null && this.indicationNode != null
        if (wasPreviouslyAttached != shouldBeAttached) {
            isAttached = shouldBeAttached
            // A delegate that is no longer lazily created has to be set up again
            if (!isAttached && delegate == null) {
                shouldInvalidateIndication = true
            }
        }
        if (shouldInvalidateIndication) {
            // A deferred node that has not yet built its delegate stays lazy; otherwise the old
            // delegate is removed and a new one is built from the current factory and source.
            // Example: the source changes from null to a supplied one while a delegate exists, so
            // the delegate is rebuilt against the new source.
            if (delegate != null || !isAttached) {
                delegate?.let { removeDelegate(it) }
                delegate = null
                ensureDelegate()
            }
        }
        // Passes whatever source is now held, which may be a default one from ensureDelegate.
        focusState.updateNode(this.interactionSource)
    }

    final override fun onDetach() {
        clearInteractions()
        // Drops a default source built by ensureDelegate so a later attach creates a fresh one; a
        // source supplied by the owner is kept.
        if (currentInteractionSource == null) {
            interactionSource = null
        }
        delegate?.let { removeDelegate(it) }
        delegate = null
    }

    final override fun onPointerEvent(pointerEvent: PointerEventData, pass: PointerPass, packedSize: Long) {
        // Center of the bounds: half width in the high word, half height in the low word
        val center = (packedSize shr 33 shl 32) or ((packedSize shl 32 shr 33) and 0xffffffffL)
        pressPosition = MiscUtils.packOffset((center shr 32).toInt(), (center and 0xffffffffL).toInt())
        ensureDelegate()
        if (enabled) {
            when (pass) {
                PointerPass.Main -> {
                    val eventType = pointerEvent.type
                    when {
                        // Type 4 starts a hover interaction only if none is held, so repeated
                        // events emit once; type 5 emits an exit for the held one and clears it.
                        ValueCodec.isSameType(eventType, 4) -> nodeScope().launch {
                            if (hoverInteraction == null) {
                                val newInteraction = ReadOnlyMarker()
                                interactionSource?.let { src ->
                                    nodeScope().launch {
                                        src.emit(newInteraction)
                                    }
                                }
                                hoverInteraction = newInteraction
                            }
                        }

                        ValueCodec.isSameType(eventType, 5) -> nodeScope().launch {
                            hoverInteraction?.let { oldInteraction ->
                                val exitInteraction = StateWrapper(oldInteraction)
                                interactionSource?.let { src ->
                                    nodeScope().launch {
                                        src.emit(exitInteraction)
                                    }
                                }
                                hoverInteraction = null
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // The suspending pointer handler is built on the first event, and every event, this one
        // included, is forwarded to it; handleInteraction supplies its gesture logic.
        if (pointerInput == null) {
            val handler = SuspendingPointerHandlerNode(null, null, null) { pointerInputScope ->
                handleInteraction(pointerInputScope)
            }
            addDelegate(handler)
            pointerInput = handler
        }
        pointerInput?.onPointerEvent(pointerEvent, pass, packedSize)
    }

    /**
     * Gaining focus is another trigger for building a deferred indication delegate.
     */
    final override fun onFocusEvent(state: FocusStateInfo) {
        if (state.hasFocus()) {
            ensureDelegate()
        }
        if (enabled) {
            focusState.onFocusEvent(state)
        }
    }

    /**
     * Semantics invalidation is done by hand in update rather than automatically, and children's
     * semantics merge into this node.
     */
    final override fun shouldAutoInvalidate(): Boolean = false

    final override fun shouldMergeDescendants(): Boolean = true

    final override fun provide(): Any = defaultKey

    final override fun onCancelPointerInput() {
        // tryEmit is used because this callback does not suspend; with no held hover nothing is
        // emitted.
        interactionSource?.let { src ->
            hoverInteraction?.let { interaction ->
                src.tryEmit(StateWrapper(interaction))
            }
        }
        hoverInteraction = null
        pointerInput?.onCancelPointerInput()
    }

    final override fun configureSemantics(semantics: ComposeScope) {
        val role = onClickLabel
        if (role != null) {
            semantics.setRole(role.value)
        }
        val label = contentDescription
        // The click action reads onClick when it is invoked and always reports itself as handled.
        semantics.set(ActionKeys.click, LabeledAction(label) {
            onClick()
            true
        })
        if (enabled) {
            focusState.configureSemantics(semantics)
        } else {
            semantics.set(StateKeys.disabled, Unit)
        }
        // The subclass hook runs last, so its settings can replace those set above.
        applySemantics(semantics)
    }

    final override fun handleKeyDown(event: KeyEvent): Boolean {
        ensureDelegate()
        // Both key phases are handled here, while handleKeyUp always returns false. For key action
        // type 2 and keys 23, 66 or 160, the first event for a key records a press at
        // pressPosition and returns true; a repeat finds the key already held and returns false.
        if (enabled && ScriptOps.isSameType(AnalyticsEvents.keyActionType(event), 2)) {
            val keyCode = AnalyticsEvents.getKeyId(event) shr 32
            val keyKey = keyCode.toInt()
            when (keyKey) {
                23, 66, 160 -> {
                    val keyId = KeyIds.fromNativeCode(event.keyCode)
                    if (!pressedInteractions.containsKey(KeyId(keyId))) {
                        val interaction = Action.TimedAction(pressPosition)
                        val interactionId = KeyIds.fromNativeCode(event.keyCode)
                        pressedInteractions[KeyId(interactionId)] = interaction
                        if (interactionSource != null) {
                            nodeScope().launch {
                                interactionSource?.emit(interaction)
                            }
                        }
                        return true
                    }
                    return false
                }
            }
        }
        // For action type 1 with one of the same keys, the held press is removed and released,
        // then onClick runs and true is returned even if no press had been recorded.
        if (!enabled || !ScriptOps.isSameType(AnalyticsEvents.keyActionType(event), 1)) {
            return false
        }
        val releasedKey = (AnalyticsEvents.getKeyId(event) shr 32).toInt()
        if (releasedKey != 23 && releasedKey != 66 && releasedKey != 160) {
            return false
        }
        val releasedId = KeyIds.fromNativeCode(event.keyCode)
        val interaction = pressedInteractions.remove(KeyId(releasedId))
        if (interaction != null && interactionSource != null) {
            nodeScope().launch {
                interactionSource?.emit(Action.ReleasedAction(interaction))
            }
        }
        onClick()
        return true
    }

    final override fun handleKeyUp(event: KeyEvent): Boolean = false

    /**
     * Emits cancel or exit for every held interaction with the non-suspending tryEmit, so it can
     * run from update and onDetach; the fields are emptied even when there is no source.
     */
    fun clearInteractions() {
        val src = interactionSource
        if (src != null) {
            pressInteraction?.let { interaction ->
                val cancelInteraction = Action.ResolvedAction(interaction)
                src.tryEmit(cancelInteraction)
            }
            hoverInteraction?.let { interaction ->
                val exitInteraction = StateWrapper(interaction)
                src.tryEmit(exitInteraction)
            }
            pressedInteractions.values.forEach { interaction ->
                src.tryEmit(Action.ResolvedAction(interaction))
            }
        }
        pressInteraction = null
        hoverInteraction = null
        pressedInteractions.clear()
    }

    /**
     * Does nothing while a delegate exists or no indication factory is set; otherwise it makes a
     * default source if needed, so the factory always receives one, and passes it to focusState
     * before adding the delegate.
     */
    fun ensureDelegate() {
        if (delegate != null) return
        val node = indicationNode
        if (node != null) {
            if (interactionSource == null) {
                interactionSource = DefaultPointerInputSource()
            }
            focusState.updateNode(interactionSource)
            val delegateNode = node.create(interactionSource!!)
            addDelegate(delegateNode)
            delegate = delegateNode
        }
    }

    // Abstract suspend function
    abstract suspend fun handleInteraction(scope: ViewConfigurationProvider): Any?

    companion object
}
