package com.ixratia.app.android

import unnamed.ActivityAccessor

/** Lets the bottom-sheet stack reach the main activity. */
class BottomSheetStackDelegate(val activityAccess: ActivityAccessor)
