/*
 * Passes its switchable, swipe-dismiss layout and int straight to SwipeDismissHolder.
 */
package unnamed

import com.ixratia.commons.ui.SwipeDismissFrameLayout

class ImageLoaderHolder2(switchable: Switchable, view: SwipeDismissFrameLayout, i: Int) :
    SwipeDismissHolder(switchable, view, i)
