package unnamed

import android.view.View

 /**
  * Contract for building a transition animator between two views.
  */
 interface ViewTransitionFactory {
    fun createAnimator(from: View, to: View): TransitionSpec2
}
