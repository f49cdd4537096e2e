package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.ixratia.wheely.R

/**
 * Screen inflated into container and shown with show(). While resumed it is registered with the
 * back-press dispatcher.
 */
abstract class BaseScreen(val container: ViewGroup, @LayoutRes layoutId: Int, diComponent: NetworkClient? = null) : BaseViewHolder(), ResolverOwner, BackPressHandler {

    var isTransitioning: Boolean = false
    var isElevated = false

    open val backgroundDrawable: Drawable?
        get() = null

    val context: Context = container.context
    /**
     * Inflated without attaching, so it joins container only in show(). Being clickable, it
     * consumes touches that would otherwise reach views beneath it.
     */
    val view = LayoutInflater.from(container.context).inflate(layoutId, container, false).apply {
        isClickable = true
    }
    /**
     * The constructor argument wins, then a lookup from context. The first read throws if neither
     * gives a resolver; a screen that overrides component never reads it.
     */
    val diComponent: NetworkClient by lazy {
        diComponent
            ?: findDiComponent(context)
            ?: throw IllegalStateException("No DIComponent found for ModalViewHolder")
    }

    /** The scope the screen's dependencies come from. */
    open val component: NetworkClient
        get() = diComponent

    /** The name the screen is reported under. */
    open val screenName: String
        get() = name

    val elevation = 1f

    /**
     * Lazy, so show() adds and hide removes the same instance. Null when backgroundDrawable is
     * null.
     */
    @get:JvmName("lazyBackdropView")
    private val backdropView: View? by lazy {
        backgroundDrawable?.let { drawable -> View(context).apply { background = drawable } }
    }
    val backPressDispatcher by inject<BackPressDispatcher>()

    fun getBackdropView(): View? = backdropView

    open fun createBackdropAnimator(): Animator? {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(BackdropUpdateListener(getBackdropView(), view))
        }
    }

    /**
     * Call before onResume. onPause removes from the list that matches isElevated, so changing the
     * flag while resumed leaves the entry in the other list.
     */
    fun elevate() {
        if (!isElevated) {
            isElevated = true
            view.z = elevation
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        if (isElevated) {
            backPressDispatcher.elevatedHandlers.remove(this)
        } else {
            backPressDispatcher.handlers.remove(this)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        if (isElevated) {
            backPressDispatcher.elevatedHandlers.add(this)
        } else {
            backPressDispatcher.handlers.add(this)
        }
        onShow()
    }

    open fun show(onComplete: ShowListener) {
        // The backdrop is added first so that, at equal z, the content is drawn above it.
        getBackdropView()?.let(container::addView)
        val rootView = view
        container.addView(rootView)

        rootView.setTag(R.id.modal_is_opening, true)

        // The transition flag is only set for the duration of the resume call.
        isTransitioning = true
        // onResume2, the name the screens override (the view stack and InflatedViewHolder call it
        // too); it falls back to onResume.
        onResume2()

        isTransitioning = false

        createContentAnimator()?.let { contentAnimator ->
            contentAnimator.onEnd {
                isTransitioning = true
                view.setTag(R.id.modal_is_opening, false)
                onComplete.invoke()
            }
            contentAnimator.start()
        } ?: run {
            isTransitioning = true
            rootView.setTag(R.id.modal_is_opening, false)
            onComplete.invoke()
        }
    }

    open fun createContentAnimator(): Animator? {
        return AnimatorFactory.createContent(view, getBackdropView())
    }

    /**
     * Always reports the press as handled, so it never passes to other handlers.
     */
    final override fun onBackPressed(): Boolean {
        handleBackPress()
        return true
    }

    override fun getResolver(): NetworkClient = component

    final override val rootView: View
        get() = view

    /** What a back press does while the screen is resumed; nothing unless a screen says. */
    open fun handleBackPress() {}

    /** Told on every resume, after BaseViewHolder's onStart; the screens say what it does. */
    open fun onShow() {}

    fun hideWithAnimation(animate: Boolean = true, afterAnimation: HideListener? = null) {
        // Unregisters before any animation, so back presses during hiding do not reach this
        // screen. onPause2, as on resume: the screens' name, falling back to onPause.
        onPause2()

        // If animate is false or there is no animator, views are removed at once, after
        // afterAnimation runs.
        val set = createBackdropAnimator().takeIf { animate && it != null }

        if (set != null) {
            set.addListener(EndAnimatorListener { afterAnimation?.invoke() })
            set.onEnd {
                with(container) {
                    removeView(view)
                    getBackdropView()?.let(::removeView)
                }
            }
            set.start()

        } else {
            afterAnimation?.invoke()
            with(container) {
                removeView(view)
                getBackdropView()?.let(::removeView)
            }
        }
    }
}

/** The name modal hosts give the screen base. */
typealias ModalViewHolder = BaseScreen

/** BaseScreen under the name the redesign's screens extend it by. */
typealias ComponentScreen = BaseScreen
