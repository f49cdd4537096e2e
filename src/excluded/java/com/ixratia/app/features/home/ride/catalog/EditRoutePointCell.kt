/*
 * Shows one editable route point as a row with a leading icon, a text field and clear, add and
 * remove buttons, and lets a drag controller pick it up through DraggableItem. Construction
 * inflates the layout and wires the buttons to the public callback properties. It then reads
 * styled attributes for enabled state, icon, text, hint and the add/remove state. updateVisibility
 * recomputes the buttons whenever the text, the enabled state or the selected state changes, using
 * the remembered addRemoveState. Selecting the cell makes the field editable and shows the
 * keyboard, unselecting strips its key listener and movement method, and both fire the select
 * callbacks only on a change.
 */
package com.ixratia.app.features.home.ride.catalog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.ixratia.app.R
import com.ixratia.coreandroid.ui.ReduxEditText

import unnamed.AddRemoveButtonState
import unnamed.ClassNames
import unnamed.DragReleaseAction
import unnamed.DraggableItem
import unnamed.EditTextInputToggle
import unnamed.KeyboardUtils
import unnamed.LayoutInflation
import unnamed.ResourceColors
import unnamed.ShakeEffect
import unnamed.ViewEffects
import unnamed.ViewExtensions

class EditRoutePointCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editRoutePointStyle
) : LinearLayout(context, attrs, defStyleAttr), DraggableItem {

    /**
     * Text colours for the error and normal states, swapped by applyIndicatingError; dragElevation
     * is the translationZ target while the cell is dragged.
     */
    private val errorColor: Int
    private val normalColor: Int
    private val dragElevation: Float

    private val leadingIconView: ImageView
    val editText: ReduxEditText
    private val editTextHelper: EditTextInputToggle
    private val clearButton: View
    private val addButtonDivider: View
    private val addButton: View
    private val removeButton: View

    var fadeWhenDisabled: Boolean = true

    var onCellSelected: (() -> Unit)? = null
    var onCellUnselected: (() -> Unit)? = null

    var onClearButtonClick: (() -> Unit)? = null

    var onAddButtonClick: (() -> Unit)? = null
    var onRemoveButtonClick: (() -> Unit)? = null

    /**
     * Last applied error state, kept so that onIndicatingError and onNotIndicatingError fire only
     * when it flips.
     */
    private var indicatingError = false

    /**
     * Stays null until a state is passed to updateVisibility; while it is null, the add and remove
     * buttons keep whatever visibility they already have, further gated by the enabled state.
     */
    private var addRemoveState: AddRemoveButtonState? = null

    var onIndicatingError: (() -> Unit)? = null
    var onNotIndicatingError: (() -> Unit)? = null

    /**
     * Only read by toString, to tell cells apart in logs.
     */
    var typeForLog: String = ""

    init {
        errorColor = ResourceColors.get(context, R.color.uiColorDestructive600)
        normalColor = ResourceColors.get(context, R.color.uiColorText300)
        dragElevation = context.resources.getDimension(R.dimen.dimenRoutePointDragged)

        LayoutInflation.inflateInto(this, R.layout.view_edit_route_point)
        ViewExtensions.applyPadding(this, ViewExtensions.dimensionPixelSize(R.dimen.dimenContentEdge, this))

        leadingIconView = findViewById(R.id.view_edit_route_point__icon)

        editText = findViewById<ReduxEditText>(R.id.view_edit_route_point__edit_text).apply {
            setTextColor(normalColor)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit re-evaluates the buttons, so the clear button appears as soon as a
                // selected cell gets text and disappears when the field is emptied.
                override fun afterTextChanged(editable: Editable?) {
                    updateVisibility()
                }
            })
        }

        // Holds the field's movement method and key listener so that setSelected can remove them
        // and later restore them.
        editTextHelper = EditTextInputToggle(editText)

        clearButton = findViewById<View>(R.id.view_edit_route_point__clear_button).apply {
            visibility = View.GONE
            setOnClickListener { onClearButtonClick?.invoke() }
        }

        addButtonDivider = findViewById<View>(R.id.view_edit_route_point__add_button_divider).apply {
            visibility = View.GONE
        }

        addButton = findViewById<View>(R.id.view_edit_route_point__add_button_area).apply {
            visibility = View.GONE
            setOnClickListener { onAddButtonClick?.invoke() }
        }

        // Unlike the other buttons, the remove button keeps its layout visibility here, and that
        // visibility counts while no add/remove state has been stored.
        removeButton = findViewById<View>(R.id.view_edit_route_point__remove_button).apply {
            setOnClickListener { onRemoveButtonClick?.invoke() }
        }

        // Styled attributes are read by index. setEnabled runs first, so the final
        // updateVisibility call already sees the enabled state. An unknown icon or add/remove
        // value throws, so a bad XML value fails at inflation.
        context.obtainStyledAttributes(attrs, R.styleable.EditRoutePointCell, defStyleAttr, 0).apply {
            setEnabled(getBoolean(1, true))

            setLeadingIcon(when (val iconId = getInt(2, 0)) {
                0 -> LeadingIcon.Pickup
                1 -> LeadingIcon.Destination
                else -> throw IllegalArgumentException("Unknown editRoutePointLeadingIcon attribute Id: $iconId")
            })

            // Text is set only when the attribute is present; otherwise the field starts empty.
            getText(4)?.let { text ->
                setText(text)
            }

            setHint(getText(0))

            // Runs last, after every view exists, and stores the initial add/remove state.
            updateVisibility(
                when (val stateId = getInt(3, 0)) {
                    0 -> AddRemoveButtonState.NONE
                    1 -> AddRemoveButtonState.ADD
                    2 -> AddRemoveButtonState.REMOVE
                    else -> throw IllegalArgumentException("Unknown editRoutePointShowAddRemoveButton attribute Id: $stateId")
                }
            )
        }.recycle()
    }

    // True when the point lies on the cell but not on the edit text of a selected cell.
    override fun canStartDrag(pointX: Float, pointY: Float): Boolean {
        // getHitRect gives the cell's bounds in its parent's coordinates, so the point is compared
        // in that space, and points on the edges count as inside.
        val cellRect = Rect()
        getHitRect(cellRect)
        if (contains(pointX, pointY, cellRect)) {
            // The edit text's hit rect is relative to the cell, so it is shifted by the cell's
            // left and top. Example: a cell at (0, 200) with its field at (48, 8)–(300, 56) gives
            // (48, 208)–(300, 256). An unselected cell uses an empty rect, so the whole row can
            // start a drag.
            val editTextRect = if (isSelected) {
                val textRect = Rect()
                editText.getHitRect(textRect)
                Rect(
                    textRect.left + cellRect.left,
                    textRect.top + cellRect.top,
                    textRect.right + cellRect.left,
                    textRect.bottom + cellRect.top
                )
            } else {
                Rect()
            }
            if (!contains(pointX, pointY, editTextRect)) {
                return true
            }
        }
        return false
    }

    /**
     * Raising swaps the background and animates translationZ to dragElevation over 100 ms;
     * lowering animates it back to 0. The end action runs onDragged directly when raising, and
     * when lowering it is a DragReleaseAction built from this cell and onDragged.
     */
    fun setDragged(onDragged: () -> Unit, dragged: Boolean) {
        when(dragged) {
            true -> {
                ViewExtensions.setBackgroundRes(this, 2131230877, context)

                val index = 100L
                this.animate().translationZ(dragElevation).setDuration(index).withEndAction { onDragged() }.start()
            }
            false -> {
                val index = 100L
                this.animate().translationZ(0f).setDuration(index).withEndAction(DragReleaseAction(this, onDragged)).start()
            }
        }
    }

    /**
     * The shake plays on every call with indicating and animated both true, even when the error is
     * already shown, while the callbacks run only on a change.
     */
    fun applyIndicatingError(indicating: Boolean, animated: Boolean) {
        var callback: (() -> Unit)? = null

        when(indicating) {
            true -> {
                editText.setTextColor(errorColor)
                if (animated)
                    ViewEffects.play(this, ShakeEffect(2))
                if (!indicatingError) {
                    callback = onIndicatingError
                }
            }
            false -> {
                editText.setTextColor(normalColor)

                if (indicatingError) {
                    callback = onNotIndicatingError
                }
            }
        }

        // The state is stored before the callback runs, so a callback that calls back in with the
        // same value sees the new state and does not fire again.
        indicatingError = indicating

        callback?.invoke()
    }

    // A null state keeps the last set add/remove state.
    private fun updateVisibility(state: AddRemoveButtonState? = null) {
        if (state != null) addRemoveState = state
        val current = addRemoveState
        // Add shows only when the cell is enabled and in the ADD state. Remove shows only in the
        // REMOVE state, when enabled, and not while the cell is selected with text, where the
        // clear button takes its place. Example: ADD, enabled, selected, text "abc" shows add,
        // divider and clear and hides remove; the same with empty text shows only add.
        val showAddButton = (if (current != null) current == AddRemoveButtonState.ADD else addButton.visibility == View.VISIBLE) && isEnabled
        val isSelectedAndNotEmpty = isSelected && isEnabled && !editText.text.isNullOrEmpty()
        val removeBtnVisible = (if (current != null) current == AddRemoveButtonState.REMOVE else removeButton.visibility == View.VISIBLE) && isEnabled && !isSelectedAndNotEmpty
        val showAddBtnDivider = showAddButton && isSelectedAndNotEmpty

        addButton.visibility = if (showAddButton) View.VISIBLE else View.GONE
        removeButton.visibility = if (removeBtnVisible) View.VISIBLE else View.GONE
        clearButton.visibility = if (isSelectedAndNotEmpty) View.VISIBLE else View.GONE
        addButtonDivider.visibility = if (showAddBtnDivider) View.VISIBLE else View.GONE
    }

    /**
     * Stores the state and refreshes the buttons at once.
     */
    fun setAddRemoveButtonState(state: AddRemoveButtonState) {
        updateVisibility(state)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledForChildren(enabled)
    }

    private fun setEnabledForChildren(enabled: Boolean) {
        // Disabled children are dimmed to 0.38 alpha unless fadeWhenDisabled is false. Changing
        // fadeWhenDisabled alone does not re-dim; it takes effect on the next setEnabled.
        val alpha = if (enabled || !fadeWhenDisabled) 1f else 0.38f
        (0 until childCount).forEach { i ->
            getChildAt(i).let { child ->
                child.isEnabled = enabled
                child.alpha = alpha
            }
        }

        // The enabled state gates every button in updateVisibility, so the buttons are recomputed
        // here.
        updateVisibility()
    }

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    fun setLeadingIcon(icon: LeadingIcon) {
        setLeadingIconRes(icon.drawableRes())
    }

    private fun setLeadingIconRes(drawableRes: Int) {
        leadingIconView.setImageResource(drawableRes)
    }

    override fun setSelected(selected: Boolean) {
        // Read before super changes it, so the select callbacks fire only on a real change, while
        // the keyboard is shown on every call that selects.
        val wasSelected = isSelected
        super.setSelected(selected)
        // Runs after super, so updateVisibility reads the new isSelected.
        updateVisibility()

        val helper = editTextHelper

        if (selected) {
            // Restores the movement method and key listener kept by the helper, which makes the
            // field editable again. Unselecting sets both to null, so the field cannot be typed
            // into.
            if (!helper.active) {
                val movementMethod = helper.movementMethod
                val keyListener = helper.keyListener

                helper.active = true
                helper.editText.apply {
                    setMovementMethod(movementMethod)
                    setKeyListener(keyListener)
                }
            }

            editText.apply {
                // Without focus, the cursor goes to the end of non-blank text and otherwise to 0:
                // "Main St" puts it at 7 and "   " puts it at 0. A focused field keeps its own
                // cursor.
                if (!hasFocus()) {
                    val text = this.text
                    if (text != null) {
                        val nonBlank = if (text.isBlank()) null else text

                        if (nonBlank != null)
                            setSelection(nonBlank.length)
                        else
                            setSelection(0)
                    } else {
                        setSelection(0)
                    }
                }
                KeyboardUtils.showKeyboard(this)
            }

            if (!wasSelected)
                onCellSelected?.invoke()
        } else {
            if (helper.active) {
                helper.active = false
                helper.editText.apply {
                    setMovementMethod(null)
                    setKeyListener(null)
                }
            }

            if (wasSelected)
                onCellUnselected?.invoke()
        }
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
        updateVisibility()
    }

    override fun toString(): String = "${ClassNames.simpleNameOf(EditRoutePointCell::class)}($typeForLog)"

    companion object {

        const val NO_STATE = 0

        /**
         * Inclusive on all four edges and takes floats, unlike Rect.contains, which excludes the
         * right and bottom edges.
         */
        private fun contains(pointX: Float, pointY: Float, rect: Rect): Boolean =
            pointX >= rect.left && pointX <= rect.right && pointY >= rect.top && pointY <= rect.bottom
    }
}
