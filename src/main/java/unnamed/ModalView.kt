package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.uilib.components.WheelyToolbar
import com.ixratia.wheely.R

open class ModalView(
    container: ViewGroup,
    @StringRes nameRes: Int?,
    @LayoutRes contentRes: Int,
) : BaseScreen(container, R.layout.modal_view_wheely, null) {

    val toolbar: WheelyToolbar = view.findViewById(R.id.modal_view_toolbar)
    val contentView: View

    /**
     * The content is inflated without attaching, then added by hand so prepareContainer sees it in
     * place.
     */
    init {
        with(view as ViewGroup) {
            contentView = LayoutInflater.from(context).inflate(contentRes, this, false)
            addView(contentView)
            prepareContainer(this)
        }
        toolbar.consumeTouch()
        nameRes?.let { toolbar.title = toolbar.context.getText(it) }

        // The navigation icon and a back press dismiss the modal alike.
        toolbar.setOnNavigationIconClick { dismiss() }
    }

    override fun onResume2() {
        super.onResume2()
        val scrollableView = contentView as? NestedScrollView
        // The shadow binds to the first match: a NestedScrollView, a RecyclerView, the view from a
        // ViewProvider subclass, or else the first WebView child of the content. With none of
        // these, no shadow is bound.
        when {
            scrollableView != null -> toolbar.bindScrollShadow(contentView)

            contentView is RecyclerView -> toolbar.bindRecyclerScrollShadow(contentView)

            this is ViewProvider -> toolbar.bindScrollShadow((this as ViewProvider).getView())

            else -> {
                val webView =
                    (contentView as? ViewGroup)?.children?.firstOrNull { it is WebView }
                if (webView != null) {
                    toolbar.bindScrollShadow(webView)
                }
            }
        }
    }

    override fun handleBackPress() = dismiss()

    /** Closes the modal: the store's back action (the first commit's onDismissed), which its screen state drops. */
    open fun dismiss() {
        ActionDispatcher.dispatch(EmptyContextHolder)
    }

    /**
     * Falls back to the holder's default name when the toolbar has no title, as when nameRes was null.
     */
    override val name: String
        get() = toolbar.title?.toString() ?: super.name
}
