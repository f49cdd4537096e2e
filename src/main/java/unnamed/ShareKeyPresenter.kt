// Written from its callers: ShareKeyBottomSheet (builds it over the sheet's context) and
// ShareKeyStateRenderer (reads that context to format the ride's date and the error text).
package unnamed

import android.content.Context

/** Holds the share-key sheet's context for its renderer. */
class ShareKeyPresenter(val context: Context)
