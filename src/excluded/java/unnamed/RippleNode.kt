/*
 * Abstract ripple node that, once attached, collects interactions from its source and splits them
 * by type. Action interactions add or remove ripples through the subclass. All other interactions
 * go to a StateLayer that is created on first need. Actions that arrive before onTimestamp
 * supplies the size are queued and replayed in arrival order once size and radius are known.
 * Drawing renders the content, then the state layer, then the subclass ripples.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

public abstract class RippleNode(
  private val interactionSource: PointerInputSource,
  private val bounded: Boolean,
  private val configuredRadius: Float,
  private val colorProvider: TimeSource,
  private val colorProducer: () -> Any?,
) : Modifier.Node(), Keyed2, RouteListener, PlaybackListener {

  private var state: StateLayer? = null
  private var radius = 0f
  private var hasSize = false
  /**
   * Packed size value taken from the timestamp argument; it is passed to addRipple as the bounds.
   */
  private var size = 0L
  private val pendingInteractions = mutableVectorOf<Action>()

  override fun onAttach() {
    // Actions add / remove ripples; every other interaction goes to the state layer.
    coroutineScope.launch {
      interactionSource.getState().collect { interaction ->
        when (interaction) {
          is Action -> {
            // Actions are queued until the node has a size.
            if (hasSize) {
              handleInteraction(interaction)
            } else {
              pendingInteractions += interaction
            }
          }

          else -> {
            var state = state
            if (state == null) {
              // The layer and the dispatch happen only on the first non-Action interaction; later
              // ones reuse the stored layer.
              state = StateLayer(colorProducer, bounded)
              FlagDispatcher.dispatch(this@RippleNode)
              this@RippleNode.state = state
            }
            state.addInteraction(interaction, this@launch)
          }
        }
      }
    }
  }

  override fun onTimestamp(l: Long) {
    hasSize = true
    val density = requireLayoutNode().density
    size = ColorUtils.unpackInts(l)
    // A NaN configured radius means the radius is computed from density, boundedness and size; any
    // other value is converted from density units to pixels.
    radius =
      if (configuredRadius.isNaN()) RippleRadius.calculate(density, bounded, size)
      else density.toPx(configuredRadius)
    for (i in 0 until pendingInteractions.size) {
      handleInteraction(pendingInteractions[i])
    }
    // Clearing after the replay stops queued actions from running again on a later size update.
    // Since hasSize stays true, later actions are handled at once.
    pendingInteractions.clear()
  }

  override fun handleEvent(drawScope: DrawScope) {
    drawScope.drawContent()
    state?.draw(drawScope, radius, colorProvider.getTimestamp())
    drawRipples(drawScope)
  }

  /**
   * Failed and resolved actions both remove the ripple that was started by their original timed
   * action.
   */
  private fun handleInteraction(interaction: Action) {
    when (interaction) {
      is Action.TimedAction ->
        addRipple(
          interaction,
          size,
          radius
        )
      is Action.FailedAction ->
        removeRipple(
          interaction.timedAction
        )
      is Action.ResolvedAction ->
        removeRipple(
          interaction.timedAction
        )
    }
  }

  override val shouldAutoInvalidate: Boolean
    get() = false

  abstract fun addRipple(
    interaction: Action.TimedAction,
    bounds: Long,
    radius: Float
  )

  abstract fun removeRipple(
    interaction: Action.TimedAction
  )

  abstract fun drawRipples(scope: Navigator)
}
