/*
 * Supplies the colours of a two-state control for each mix of enabled, checked and interaction
 * state, implementing ControlColors. Each method picks one of the constructor's colour values with
 * a when, wraps it in Color2 and returns it as Compose State. Most return that State through
 * rememberUpdatedState. The two interaction-aware methods first collect whether the InputSource is
 * active, and borderStroke alone animates its change while enabled. equals and hashCode cover all
 * 21 colours in one fixed field order.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/**
 * Each colour is an immutable private Long handed to the internal constructor, so instances are
 * created inside the module and do not change after creation.
 */
class K70 internal constructor(
    private val checkedThumbColor: Long,
    private val uncheckedThumbColor: Long,
    private val checkedTrackColor: Long,
    private val uncheckedTrackColor: Long,
    private val disabledCheckedTrackColor: Long,
    private val disabledUncheckedTrackColor: Long,
    private val checkedIconColor: Long,
    private val uncheckedIconColor: Long,
    private val checkedBorderColor: Long,
    private val uncheckedBorderColor: Long,
    private val disabledCheckedBorderColor: Long,
    private val disabledUncheckedBorderColor: Long,
    private val disabledCheckedThumbColor: Long,
    private val disabledUncheckedThumbColor: Long,
    private val disabledThumbColor: Long,
    private val hoverColor: Long,
    private val pressedColor: Long,
    private val focusedColor: Long,
    private val draggedColor: Long,
    private val errorColor: Long,
    private val disabledColor: Long
) : ControlColors {

    /**
     * Returns disabledThumbColor on every call whatever the state; no other colour method reads
     * that field.
     */
    @Composable
    override fun disabledColors(): State<Color2> = rememberUpdatedState(
        newValue = Color2(
            value = this.disabledThumbColor
        )
    )

    @Composable
    override fun disabledBorderColors(
        checked: Boolean
    ): State<Color2> {
        val color = when (checked) {
            true -> this.uncheckedTrackColor
            else -> this.checkedTrackColor
        }

        // rememberUpdatedState keeps one State object for this call site and replaces its value on
        // each recomposition, so holders of the returned State see the newly chosen colour without
        // calling again.
        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    /**
     * Chooses between errorColor and disabledColor by checked alone; enabled plays no part in this
     * method.
     */
    @Composable
    override fun disabledContentColors(checked: Boolean): State<Color2> {
        val color = when (checked) {
            true -> this.errorColor
            else -> this.disabledColor
        }
        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    /**
     * Thumb colour for the enabled case: checkedThumbColor when checked, otherwise
     * uncheckedThumbColor.
     */
    @Composable
    override fun enabledContentColors(
        checked: Boolean
    ): State<Color2> = rememberUpdatedState(
        newValue = Color2(
            value = if (checked) this.checkedThumbColor
            else this.uncheckedThumbColor
        )
    )

    @Composable
    override fun rememberEnabledColors(
        enabled: Boolean,
        checked: Boolean
    ): State<Color2> {

        // Branches are tested top to bottom, so enabled = false wins over checked: (false, true)
        // gives disabledCheckedThumbColor, (true, true) gives disabledUncheckedThumbColor, (true,
        // false) gives disabledUncheckedBorderColor.
        val color = when {
            !enabled -> this.disabledCheckedThumbColor
            checked -> this.disabledUncheckedThumbColor
            else -> this.disabledUncheckedBorderColor
        }

        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    /**
     * Selects exactly as rememberEnabledColors does, branch for branch, so both return the same
     * colour for the same arguments.
     */
    @Composable
    override fun enabledColors(
        enabled: Boolean,
        checked: Boolean
    ): State<Color2> {
        val color = when {
            !enabled -> this.disabledCheckedThumbColor
            checked -> this.disabledUncheckedThumbColor
            else -> this.disabledUncheckedBorderColor
        }

        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    @Composable
    override fun enabledBorderColors(
        enabled: Boolean,
        checked: Boolean
    ): State<Color2> = rememberUpdatedState(
        newValue = Color2(
            value = when {
                // enabled is tested before checked, so a disabled control never reaches the
                // checked branch and gets uncheckedBorderColor either way.
                !enabled -> this.uncheckedBorderColor
                checked -> this.disabledCheckedBorderColor
                else -> this.checkedBorderColor
            }
        )
    )

    /**
     * Repeats the three-way selection of enabledBorderColors for every input, returning it through
     * a separately remembered State.
     */
    @Composable
    override fun rememberBorderColors(
        enabled: Boolean,
        checked: Boolean
    ): State<Color2> {
        val color = when {
            !enabled -> this.uncheckedBorderColor
            checked -> this.disabledCheckedBorderColor
            else -> this.checkedBorderColor
        }

        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    @Composable
    override fun colors(
        enabled: Boolean,
        checked: Boolean,
        interactionState: InputSource
    ): State<Color2> {
        // The active flag is collected on every call, yet it only affects the result when the
        // control is enabled and unchecked, since earlier branches win.
        val isActive = interactionState.collectActiveState()
        // Example: enabled and checked gives draggedColor whatever the interaction; enabled,
        // unchecked and active gives hoverColor; enabled, unchecked and inactive gives
        // pressedColor.
        val color = when {
            !enabled -> this.focusedColor
            checked -> this.draggedColor
            isActive.value -> this.hoverColor

            else -> this.pressedColor
        }

        return rememberUpdatedState(
            newValue = Color2(
                value = color
            )
        )
    }

    @Composable
    override fun borderStroke(
        enabled: Boolean,
        checked: Boolean,
        interactionState: InputSource
    ): State<Color2> {
        val isActive = interactionState.collectActiveState()
        // Same priority as colors: enabled first, then checked, then interaction activity pick the
        // target among the icon and disabled track colours.
        val targetValue = when {
            !enabled -> this.uncheckedIconColor
            checked -> this.checkedIconColor
            isActive.value -> this.disabledCheckedTrackColor

            else -> this.disabledUncheckedTrackColor
        }

        // While enabled, the target is passed to animateColorState with a 150 ms tween, so changes
        // animate; while disabled, the colour switches at once through rememberUpdatedState.
        return when (enabled) {
            true -> targetValue.animateColorState(animationSpec = tween(durationMillis = 150))
            else -> rememberUpdatedState(
                newValue = Color2(
                    value = targetValue
                )
            )
        }
    }

    /**
     * Identity returns true at once and any non-K70, including null, is unequal; otherwise the 21
     * colours are compared with isSameColor and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is K70) return false

        if (!checkedThumbColor.isSameColor(other.checkedThumbColor)) return false
        if (!uncheckedThumbColor.isSameColor(other.uncheckedThumbColor)) return false
        if (!checkedTrackColor.isSameColor(other.checkedTrackColor)) return false
        if (!uncheckedTrackColor.isSameColor(other.uncheckedTrackColor)) return false
        if (!disabledCheckedTrackColor.isSameColor(other.disabledCheckedTrackColor)) return false
        if (!disabledUncheckedTrackColor.isSameColor(other.disabledUncheckedTrackColor)) return false
        if (!checkedIconColor.isSameColor(other.checkedIconColor)) return false
        if (!uncheckedIconColor.isSameColor(other.uncheckedIconColor)) return false
        if (!checkedBorderColor.isSameColor(other.checkedBorderColor)) return false
        if (!uncheckedBorderColor.isSameColor(other.uncheckedBorderColor)) return false
        if (!disabledCheckedBorderColor.isSameColor(other.disabledCheckedBorderColor)) return false
        if (!disabledUncheckedBorderColor.isSameColor(other.disabledUncheckedBorderColor)) return false
        if (!disabledCheckedThumbColor.isSameColor(other.disabledCheckedThumbColor)) return false
        if (!disabledUncheckedThumbColor.isSameColor(other.disabledUncheckedThumbColor)) return false
        if (!disabledThumbColor.isSameColor(other.disabledThumbColor)) return false
        if (!hoverColor.isSameColor(other.hoverColor)) return false
        if (!pressedColor.isSameColor(other.pressedColor)) return false
        if (!focusedColor.isSameColor(other.focusedColor)) return false
        if (!draggedColor.isSameColor(other.draggedColor)) return false
        if (!errorColor.isSameColor(other.errorColor)) return false
        if (!disabledColor.isSameColor(other.disabledColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the 21 Long hash codes with multiplier 31 in the same field order as equals, e.g.
        // two fields a and b give 31 * a.hashCode() + b.hashCode(); Int overflow wraps silently.
        var result = checkedThumbColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + disabledCheckedTrackColor.hashCode()
        result = 31 * result + disabledUncheckedTrackColor.hashCode()
        result = 31 * result + checkedIconColor.hashCode()
        result = 31 * result + uncheckedIconColor.hashCode()
        result = 31 * result + checkedBorderColor.hashCode()
        result = 31 * result + uncheckedBorderColor.hashCode()
        result = 31 * result + disabledCheckedBorderColor.hashCode()
        result = 31 * result + disabledUncheckedBorderColor.hashCode()
        result = 31 * result + disabledCheckedThumbColor.hashCode()
        result = 31 * result + disabledUncheckedThumbColor.hashCode()
        result = 31 * result + disabledThumbColor.hashCode()
        result = 31 * result + hoverColor.hashCode()
        result = 31 * result + pressedColor.hashCode()
        result = 31 * result + focusedColor.hashCode()
        result = 31 * result + draggedColor.hashCode()
        result = 31 * result + errorColor.hashCode()
        result = 31 * result + disabledColor.hashCode()

        return result
    }
}
