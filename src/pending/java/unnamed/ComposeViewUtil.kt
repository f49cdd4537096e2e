/*
 * Shows composable content as an activity's whole content. It reuses a ComposeView that already
 * sits first in the content frame. Otherwise it makes a new one, registers the activity as the
 * decor view's lifecycle, view model store and saved state owner where none is set, and installs
 * the view with wrap-content parameters.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

private val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun BaseActivity.setComposeContent(rr: ComposableContent) {
  // Only the first child of the content frame is checked. Any other view type there leads to a new
  // ComposeView that replaces the whole content.
  val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView

  if (existingComposeView != null) {
    existingComposeView.apply {
      setParentCompositionContext(null)
      setContent(rr)
    }
  } else {
    val composeView = ComposeView(this).apply {
      setParentCompositionContext(null)
      setContent(rr)
    }

    // Make this activity the decor view's owners where none are set yet
    with(window.decorView) {
      if (LifecycleOwnerTree.get(this) == null)
        LifecycleOwnerTree.set(this, this@setComposeContent)
      if (ViewModelStoreOwnerTree.get(this) == null)
        ViewModelStoreOwnerTree.set(this, this@setComposeContent)
      if (SavedStateOwnerTree.get(this) == null)
        SavedStateOwnerTree.set(this, this@setComposeContent)
    }

    setContentView(composeView, WRAP_CONTENT_PARAMS)
  }
}
