package unnamed

import com.ixratia.app.android.SingleScreenActivity

/** Gives the activity's helpers (the bottom-sheet stack's delegate) the main activity they act on. */
class ActivityAccessor(val activity: SingleScreenActivity)
