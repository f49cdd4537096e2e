package unnamed

import com.ixratia.app.android.SingleScreenActivity

/** The main activity under the name most of the code gives it. */
typealias MainActivity = SingleScreenActivity
