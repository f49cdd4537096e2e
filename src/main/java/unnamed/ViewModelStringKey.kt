/*
 * Typed CreationExtras key that carries a String value into view model creation.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelStringKey : CreationExtras.Key<String>
