/*
 * Exposes ViewHolderConstructor as a static field typed as a View-to-MapViewHolder function.
 */
package unnamed

import android.view.View

object ViewHolderFactories {

    @JvmField
    val viewHolderFactory: (View) -> MapViewHolder =
        ViewHolderConstructor
}
