/*
 * An editable route-point row that inflates its layout, applies its styled attributes and manages
 * a text field, a leading pin icon, clear, add and remove buttons and a separator. Selection,
 * enabled state, text changes and the requested button state all feed into updateAddRemoveButtons,
 * which recomputes every button's visibility from them. Selecting makes the field editable, places
 * the cursor and shows the keyboard, while unselecting strips its key listener and movement
 * method. Callers hear about selection and error changes through nullable lambdas that fire only
 * on transitions, and about clear clicks through another lambda. matches lets a touch handler tell
 * hits on the cell from hits on a selected cell's text field.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.AddRemoveButton
import unnamed.EditRoutePointWatcher
import unnamed.EditTextState
import unnamed.FloatPairMatcher
import unnamed.clipToRoundedCorners
import unnamed.getPixelSize
import unnamed.inflateInto
import unnamed.setBackgroundFromRes
import unnamed.shake
import unnamed.showKeyboard
import unnamed.simpleNameOf
import unnamed.ClickHandler7
import unnamed.ClickActionListener3

class EditRoutePointCell(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.editRoutePointCellStyle), FloatPairMatcher {

    /**
     * Read only by toString, so cells can be told apart in their string form.
     */
    var typeForLog: String = ""

    /**
     * setSelected invokes this only when the cell goes from unselected to selected, and
     * onCellUnselected only for the reverse change.
     */
    var onCellSelected: (() -> Unit)? = null
    var onCellUnselected: (() -> Unit)? = null
    var onClearButtonClick: (() -> Unit)? = null

    /**
     * setIndicatingError fires this only when indicatingError flips from false to true, and
     * onNotIndicatingError only when it flips back.
     */
    var onIndicatingError: (() -> Unit)? = null
    var onNotIndicatingError: (() -> Unit)? = null

    private val leadingIcon: ImageView
    val editText: ReduxEditText
    private val clearButton: View
    private val verticalSeparator: View
    private val addButton: View
    private val removeButton: View

    /**
     * Holds the field's editable flag with its movement method and key listener, so setSelected
     * can strip them on unselect and put them back on select.
     */
    private val editTextHelper: EditTextState
    /**
     * Written only by setIndicatingError, after it has chosen which callback to fire.
     */
    var indicatingError = false
        private set

    /**
     * When true, disabling the cell fades each child to 0.38 alpha; when false, children stay
     * fully opaque.
     */
    var fadeWhenDisabled = true

    private val errorTextColor = ContextCompat.getColor(context, R.color.negative_text_base)
    private val textColor = ContextCompat.getColor(context, R.color.black)

    /**
     * Z translation the cell animates to while dragged; undragging animates it back to 0.
     */
    private val dragElevation = context.resources.getDimension(R.dimen.route_point_drag_elevation)

    /**
     * Last non-null state passed to updateAddRemoveButtons. It stays null until the first such
     * call, so earlier refreshes fall back to the buttons' current visibility.
     */
    private var requestedButtonState: AddRemoveButton? = null

    init {
        // apply layout
        inflateInto(R.layout.view_edit_route_point_cell)

        // clip children to rounded corners
        clipToRoundedCorners(getPixelSize(R.dimen.edit_route_point_cell_corners_radius).toFloat())

        // init views
        leadingIcon = findViewById<View>(R.id.cell_edit_route_point_leading_icon) as ImageView
        // The watcher is built with the cell itself, and the text starts in the normal color,
        // which setIndicatingError swaps.
        editText = (findViewById<View>(R.id.cell_edit_route_point_text) as ReduxEditText).also {
            it.setTextColor(textColor)
            it.addTextChangedListener(EditRoutePointWatcher(this))
        }
        editTextHelper = EditTextState(editText)

        // Hidden until updateAddRemoveButtons finds a selected, enabled cell with text; a click
        // reaches only onClearButtonClick.
        clearButton = (findViewById<View>(R.id.cell_edit_route_point_text_clear) as View).also {
            it.visibility = GONE
            it.setOnClickListener { _ -> onClearButtonClick?.invoke() }
        }
        verticalSeparator = (findViewById<View>(R.id.cell_edit_route_point_vertical_separator) as View).also {
            it.visibility = GONE
        }

        // Add starts hidden, but remove keeps its layout visibility, which matters for refreshes
        // that run before any state is requested.
        addButton = (findViewById<View>(R.id.cell_edit_route_point_add) as View).also {
            it.visibility = GONE
            it.setOnClickListener(ClickActionListener3(0, this))
        }

        removeButton = (findViewById<View>(R.id.cell_edit_route_point_remove) as View).also {
            it.setOnClickListener(ClickHandler7(0, this))
        }

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.EditRoutePointCell,
            R.attr.editRoutePointCellStyle,
            0
        )

        // Goes through the overridden setEnabled, so children are faded and the buttons refreshed
        // here already, while requestedButtonState is still null.
        isEnabled = attributes.getBoolean(1, true)

        // Icon attribute 0 maps to the pickup pin and 1 to the drop-off pin; any other value
        // throws, so a bad layout fails during inflation.
        setLeadingIcon(
            when (val icon = attributes.getInt(2, 0)) {
                0 -> MapPin.PickupPin
                1 -> MapPin.DropoffPin
                else -> throw IllegalStateException("Unknown editRoutePointLeadingIcon attribute Id: $icon")
            }
        )

        // Text is applied only when the attribute is present; setText also refreshes the buttons.
        attributes.getText(4)?.let(::setText)
        setHint(attributes.getText(0))
        // Values 0, 1 and 2 map to no button, add and remove. This is the first non-null request,
        // and later null refreshes keep it.
        updateAddRemoveButtons(
            when (val action = attributes.getInt(3, 0)) {
                0 -> AddRemoveButton.NONE
                1 -> AddRemoveButton.ADD
                2 -> AddRemoveButton.REMOVE
                else -> error("Unknown editRoutePointShowAddRemoveButton attribute Id: $action")
            }
        )

        // Recycled only after every attribute has been read.
        attributes.recycle()
    }

    fun updateAddRemoveButtons(buttonState: AddRemoveButton?) {
        // A null state keeps the last requested state, so a button hidden only because of the
        // cell's current state still counts as requested.
        if (buttonState != null) requestedButtonState = buttonState
        val requested = requestedButtonState
        val addButtonVisibility = requested?.let { it == AddRemoveButton.ADD } ?: (addButton.visibility == VISIBLE)
        // Clear shows only for a selected, enabled cell with non-empty text. The same condition
        // hides remove and, together with add, shows the separator. Example: REMOVE requested on a
        // selected, enabled cell with text "Main St" gives clear visible and remove, add and
        // separator gone; with empty text, remove shows instead.
        val textNotEmpty = isSelected && isEnabled && !editText.text.isNullOrEmpty()
        val removeButtonVisibility =
            requested?.let { it == AddRemoveButton.REMOVE } ?: (removeButton.visibility == VISIBLE)

        // A disabled cell shows neither add nor remove, whatever was requested.
        val visibleAddButton = addButtonVisibility && isEnabled
        val visibleRemoveButton = removeButtonVisibility && isEnabled && !textNotEmpty
        val showSeparator = visibleAddButton && textNotEmpty

        addButton.visibility = if (visibleAddButton) VISIBLE else GONE
        removeButton.visibility = if (visibleRemoveButton) VISIBLE else GONE
        clearButton.visibility = if (textNotEmpty) VISIBLE else GONE
        verticalSeparator.visibility = if (showSeparator) VISIBLE else GONE
    }

    // True when the point lies inside the cell but outside the text field of a selected cell
    override fun matches(x: Float, y: Float): Boolean {
        // getHitRect gives the cell's bounds in its parent's coordinates.
        val containerBounds = Rect()
        getHitRect(containerBounds)

        val containerContainsPoint = isPointInRect(x, y, containerBounds)

        val textBounds = if (isSelected) {
            // The field's hit rect is relative to the cell, so it is shifted by the cell's left
            // and top. Example: a cell at (10, 100) with field rect (20, 5, 200, 45) gives (30,
            // 105, 210, 145).
            Rect().also { it -> editText.getHitRect(it) }.apply { offset(containerBounds.left, containerBounds.top) }
        } else {
            // An unselected cell uses an empty rect in place of the field's bounds.
            Rect()
        }

        val matches = containerContainsPoint &&
            !isPointInRect(x, y, textBounds)

        return matches
    }

    /**
     * Recolors the text on every call and shakes only when indicating with animate set. The
     * callbacks fire only when the flag actually changes.
     */
    fun setIndicatingError(indicating: Boolean, animate: Boolean) {
        val callback =
            if (indicating) {
                editText.setTextColor(errorTextColor)

                if (animate) shake {}

                if (!indicatingError) onIndicatingError else null
            } else {
                editText.setTextColor(textColor)

                if (indicatingError) onNotIndicatingError else null
            }

        // Set before the callback runs, so a callback that reads indicatingError sees the new
        // value.
        indicatingError = indicating

        callback?.let { it -> it() }
    }

    fun setLeadingIcon(icon: MapPin) {
        setLeadingIconRes(icon.iconRes)
    }

    fun setLeadingIconRes(@DrawableRes res: Int) {
        leadingIcon.setImageResource(res)
    }

    /**
     * Also enables or disables each direct child and refreshes the buttons, because their
     * visibility reads isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        setEnabledForChildren(enabled)
    }

    fun setEnabledForChildren(enabled: Boolean) {
        // Alpha is 0.38 only when disabling with fadeWhenDisabled set; enabling always restores
        // full opacity.
        val alpha = if (!enabled && fadeWhenDisabled) 0.38f else 1f
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.isEnabled = enabled
            child.alpha = alpha
        }

        // The refresh reads the cell's own isEnabled, not the argument. A direct call with a
        // different value therefore leaves button visibility following the cell's state.
        updateAddRemoveButtons(null)
    }

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    override fun setSelected(selected: Boolean) {
        // Captured before super so that the selection callbacks fire only on an actual change.
        val wasSelected = isSelected

        super.setSelected(selected)

        // Must run after super.setSelected, because the clear and remove buttons depend on
        // isSelected.
        updateAddRemoveButtons(null)

        editTextHelper.let { helper ->
            if (selected) {
                // Restores the movement method and key listener kept in the helper so the field
                // becomes editable again; this is skipped when it is already editable.
                if (!helper.editable) {
                    helper.editable = true
                    helper.editText.let { text ->
                        text.movementMethod = helper.movementMethod
                        text.keyListener = helper.keyListener
                    }
                }

                editText.let { textView ->
                    if (!textView.hasFocus()) {
                        val textLength = textView.text?.takeUnless { it.isBlank() }?.length

                        if (textLength != null) textView.setSelection(textLength) else textView.setSelection(0)
                    }

                    // Runs on every select call, even when the cell was already selected.
                    showKeyboard(textView)
                }

                if (!wasSelected) onCellSelected?.invoke()
            } else {
                // Clearing both makes the field read-only while the cell is unselected.
                if (helper.editable) {
                    helper.editable = false
                    helper.editText.let { text ->
                        text.movementMethod = null
                        text.keyListener = null
                    }
                }

                if (wasSelected) onCellUnselected?.invoke()
            }
        }
    }

    /**
     * Both directions run a 100 ms elevation animation and call onDraggedStart when it ends.
     */
    fun setDragged(
        onDraggedStart: () -> Unit,
        dragged: Boolean
    ) {
        if (dragged) {
            // The dragged background is applied at once, before the lift animation starts.
            setBackgroundFromRes(R.drawable.bg_edit_route_point_cell_dragged, context)
            animate()
                .translationZ(dragElevation)
                .setDuration(100)
                .withEndAction { onDraggedStart() }
                .start()
        } else {
            animate()
                .translationZ(0f)
                .setDuration(100)
                .withEndAction {
                    // The resting background is chosen from isSelected when the animation ends,
                    // not when setDragged is called.
                    setBackgroundFromRes(
                        if (isSelected) {
                            R.drawable.bg_edit_route_point_cell_selected
                        } else {
                            R.drawable.bg_edit_route_point_cell_unselected
                        },
                        context
                    )
                    onDraggedStart()
                }
                .start()
        }
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
        // The refresh is needed because the clear and remove buttons depend on whether the text is
        // empty.
        updateAddRemoveButtons(null)
    }

    /**
     * Passes a non-null state, so unlike the internal refreshes this stores a new request.
     */
    fun setAddRemoveButtonState(state: AddRemoveButton) {
        updateAddRemoveButtons(state)
    }

    override fun toString(): String = "${simpleNameOf(EditRoutePointCell::class)}($typeForLog)"

    var onAddButtonClick: (() -> Unit)? = null
    var onRemoveButtonClick: (() -> Unit)? = null

    companion object {
        /**
         * Inclusive on all four edges, so points on the right or bottom border count as inside.
         */
        @JvmStatic
        fun isPointInRect(x: Float, y: Float, rect: Rect): Boolean =
            x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
    }
}
