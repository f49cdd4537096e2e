/*
 * Hosts a sheet driven by a view model inside a CoordinatorLayout. Init inflates the layout, keeps
 * the frame hidden and attaches a BottomSheetBehavior. Bind copies a BottomSheetViewModel into the
 * title, content, buttons and background. Show and animateIn slide the frame in, while animateOut
 * or hideImmediately take it away. The animator field is the shared state that orders these calls:
 * setViewModel defers bind while an animation is pending, and show and animateOut end any running
 * animator before starting their own. Closing goes through dismiss, which only runs the
 * close-attempt dispatch that bind installs in onDismiss.
 */
package com.ixratia.app.design

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import unnamed.BottomSheetAnimatorListener
import unnamed.BottomSheetStateCallback
import unnamed.BottomSheetViewModel
import unnamed.DimAnimationListener
import unnamed.ImageLoader
import unnamed.InflatedViewHolder
import unnamed.InsetsPaddingListener
import unnamed.SlideInAnimationListener
import unnamed.ActionDispatcher
import unnamed.addEndListener
import unnamed.clear
import unnamed.inflateInto
import unnamed.into
import unnamed.prepare
import unnamed.setInsetsListener
import unnamed.viewInstance

class BottomSheet(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs, 0) {

    /**
     * Used to reset the title cell's divider margins when old custom content is unbound.
     */
    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.bottomsheet_horizontal_padding)

    /**
     * No-op until bind replaces it, so dismiss before the first bind does nothing.
     */
    var onDismiss: () -> Unit = { }

    private val imageLoader by viewInstance<ImageLoader>()

    val frame: FrameLayout
    val container: LinearLayout
    val titleCell: Cell
    val closeButton: View
    val buttonContainer: View
    val primaryButton: PAAButton
    val secondaryButton: Cell
    val screenBackground: ImageView
    val bottomShader: ImageView
    val dimmer: View
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Holder of the custom view placed under the title cell; setCustomContent replaces it, and it
     * is destroyed there or in hideImmediately.
     */
    var currentContent: InflatedViewHolder? = null

    var titleVisible: Boolean = true
    var dividerVisible: Boolean = false

    var dimmable = false
    var collapsible = false
    var draggable = false

    /**
     * Non-null while a slide animation is pending; the end callback in animateIn sets it back to
     * null.
     */
    var animator: ValueAnimator? = null


    init {
        inflateInto(R.layout.bottomsheet)

        frame = findViewById(R.id.bottomsheet_frame)
        container = findViewById(R.id.bottomsheet_container)
        titleCell = findViewById(R.id.bottomsheet_title)
        closeButton = titleCell.findViewById(R.id.cell_close)
        buttonContainer = findViewById(R.id.bottomsheet_button_container)
        primaryButton = findViewById(R.id.bottomsheet_primary_button)
        secondaryButton = findViewById(R.id.bottomsheet_secondary_button)
        screenBackground = findViewById(R.id.bottomsheet_screen_background)
        bottomShader = findViewById(R.id.bottomsheet_bottom_shader)
        dimmer = findViewById(R.id.bottomsheet_dimmer)

        frame.prepare()
        container.setInsetsListener(InsetsPaddingListener(this))

        // Starts hidden with no dim, so nothing shows until show runs animateIn.
        frame.visibility = View.GONE
        closeButton.setOnClickListener { dismiss() }
        // A clickable container takes taps on the sheet itself, so they do not reach the
        // outside-tap listener that animateIn sets on this layout.
        container.isClickable = true
        dimmer.alpha = 0f

        // skipCollapsed lets the frame go from expanded straight to hidden, and the callback
        // receives each state change of the frame.
        bottomSheetBehavior = BottomSheetBehavior.from(frame).apply {
            isHideable = true
            skipCollapsed = true
            addBottomSheetCallback(BottomSheetStateCallback(this@BottomSheet))
        }
    }

    private fun setButtonContainerVisible(visible: Boolean) {
        buttonContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The old holder's view is removed first. The new one is created with container as its parent
     * and inserted right after titleCell. The old holder is destroyed only after currentContent
     * points at its replacement. Passing null just clears the content.
     */
    private fun setCustomContent(contentCreator: ((ViewGroup) -> InflatedViewHolder)?) {
        val old = currentContent
        val topCell: View = titleCell
        val rootView: ViewGroup = container
        // unbind
        currentContent?.let {
            rootView.removeView(it.view)
            titleCell.setDividersMargins(horizontalPadding, horizontalPadding)
        }

        // bind
        val ch =
            if (contentCreator != null) {
                val it = contentCreator(rootView)
                // Inserting at titleCell's index plus one keeps the content directly below the
                // title; with titleCell at index 0, the content lands at index 1.
                val topIdx = rootView.indexOfChild(topCell)
                rootView.addView(it.view, topIdx + 1)
                // The scroll callback reports true only while the sheet is fully expanded.
                it.setScrollListener {
                    val hasScrollToTop: Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
                    hasScrollToTop
                }
                it
            } else {
                null
            }
        currentContent = ch
        old?.onDestroy()
    }

    /**
     * Frame and container change height together; assigning layoutParams again makes each view
     * request a new layout, which editing the params object alone would not do.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        val root = container
        val frame = frame
        if (isFullScreen) {
            frame.apply {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
            root.apply {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        } else {
            frame.apply {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
            // wraps the container to its content, which requests a new layout
            root.apply {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        }
    }

    private fun setScreenBackground(viewModel: BottomSheetViewModel) {
        val imageView = screenBackground
        // clear runs before either branch so a previous image does not carry over.
        imageView.clear()
        val bgSource = viewModel.screenBackground
        when (bgSource) {
            BottomSheetViewModel.ScreenBackground.Default -> {
                // Default sets the bottom padding to 0, dropping any bottom padding that
                // BottomSheetImagePadding set for an earlier URL background.
                imageView.setImageResource(R.color.black_400)
                imageView.setPadding(
                    imageView.paddingLeft,
                    imageView.paddingTop,
                    imageView.paddingRight,
                    0
                )
                imageView.setBackgroundColor(Color.TRANSPARENT)

                bottomShader.visibility = View.GONE
            }
            is BottomSheetViewModel.ScreenBackground.ImageFromUrl -> {
                imageLoader.load(
                    data = bgSource.url,
                    transformations = null
                ).into(imageView)
                bottomShader.visibility = View.VISIBLE

                // The padding depends on measured heights, so it is computed once, just before the
                // next draw.
                OneShotPreDrawListener.add(imageView, BottomSheetImagePadding(imageView, imageView, this))
            }
        }
    }

    fun setViewModel(viewModel: BottomSheetViewModel) {
        // A pending animation postpones binding: bind is handed to addEndListener on that animator
        // instead of running now.
        val a = animator
        if (a != null) {
            a.addEndListener {
                bind(viewModel)
            }
        } else {
            bind(viewModel)
        }
    }

    fun animateIn() {
        val root = container
        // Falls back to the sheet's own height while container is unmeasured; with container 0 and
        // sheet 1920, the frame starts 1920 px down.
        val height = (if (root.height != 0) root.height else height).toFloat()
        val a = ValueAnimator.ofFloat(0f, 1f)
        a.addUpdateListener(SlideInAnimationListener(this, height))
        a.addListener(object : AnimatorListenerAdapter() {
            // Translation is set before the frame becomes visible, so it never appears at its
            // final position first.
            override fun onAnimationStart(animation: Animator) {
                frame.apply {
                    translationY = height
                    visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only after the slide-in finishes does a tap outside the sheet start animateOut.
                setOnClickListener { animateOut() }
                animator = null

                bottomSheetBehavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = 0
                }
            }
        })
        a.start()
        animator = a
    }

    fun animateOut() {
        // Already hidden, so there is nothing to animate.
        if (frame.visibility == View.GONE) return

        // Without a layout there are no heights to animate from, so the sheet hides at once.
        if (!isLaidOut) {
            hideImmediately()
            return
        }

        val root = container
        val height = (if (root.height != 0) root.height else height).toFloat()

        // Ending the current animator first fires its end callbacks, including any deferred bind,
        // before the slide-out takes its place.
        animator?.end()

        val a = ValueAnimator.ofFloat(0f, 1f)
        a.addUpdateListener(DimAnimationListener(this, height))
        a.addListener(BottomSheetAnimatorListener(this))
        a.start()
        animator = a
    }

    /**
     * Clears currentContent before calling onDestroy, and drops the outside-tap listener so the
     * hidden sheet takes no clicks.
     */
    fun hideImmediately() {
        frame.visibility = View.GONE
        currentContent?.let {
            container.removeView(it.view)
            currentContent = null
            it.onDestroy()
        }
        setOnClickListener(null)
        isClickable = false
    }

    /**
     * Returns false when the sheet is hidden, so the caller handles back. Otherwise the content
     * gets the first chance, and dismiss runs if the content does not consume the press or there
     * is no content. A visible sheet always returns true.
     */
    fun handleBackPress(): Boolean =
        if (frame.visibility == View.GONE) {
            false
        } else {
            currentContent?.let {
                val consumed = it.onBackPressed()
                if (!consumed) {
                    dismiss()
                }
            } ?: {
                dismiss()
            }()
            true
        }

    /**
     * Reapplies every field from the model, so nothing from a previous bind survives. Both buttons
     * are reset to hidden, untitled, enabled and given an empty click listener, and the button
     * container is hidden.
     */
    fun bind(viewModel: BottomSheetViewModel) {
        setFullScreen(viewModel.fullscreen)

        collapsible = viewModel.showAboveIme
        titleVisible = viewModel.showAboveNavBar

        viewModel.title.let { title ->
            titleCell.apply {
                this.title = title
                // A null title hides the whole title cell.
                visibility = if (title != null) View.VISIBLE else View.GONE
            }
        }

        viewModel.showTitleDivider.let {
            dividerVisible = it
            titleCell.setBottomDividerVisible(it)
        }

        dimmable = viewModel.showTitleBottomDividerOnScroll

        closeButton.visibility = if (viewModel.showCloseButton) View.VISIBLE else View.GONE
        // Closing only dispatches the model's close attempt; hiding is left to whoever handles
        // that action.
        onDismiss = {
            ActionDispatcher.dispatch(viewModel.onCloseAttempt)
        }
        container.setBackgroundResource(viewModel.bgRes)
        setCustomContent(viewModel.customContent)
        setButtonContainerVisible(false)
        primaryButton.apply {
            visibility = View.GONE
            title = null
            isEnabled = true
            setOnClickListener { }
        }
        secondaryButton.apply {
            visibility = View.GONE
            title = null
            isEnabled = true
            setOnClickListener { }
        }
        setScreenBackground(viewModel)
        bottomSheetBehavior.apply {
            // The single isHideable flag controls both hiding and dragging.
            isHideable = viewModel.isHideable
            isDraggable = viewModel.isHideable
        }
        draggable = viewModel.dynamicOpacity

        // Asks for insets to be dispatched again so that the listener on container can pad it for
        // the new layout.
        ViewCompat.requestApplyInsets(container)
    }

    /**
     * Ends any running animation and sets the expanded state with peek height 0. It then slides in
     * now, or at the next pre-draw if the sheet is not laid out yet.
     */
    fun show() {
        animator?.end()
        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 0
        }
        if (isLaidOut) {
            animateIn()
        } else {
            OneShotPreDrawListener.add(this) {
                animateIn()
            }
        }
    }
    /**
     * Does not animate or hide anything itself.
     */
    fun dismiss() {
        onDismiss()
    }
}
