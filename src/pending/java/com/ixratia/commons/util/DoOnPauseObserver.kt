package com.ixratia.commons.util

import unnamed.DefaultLifecycleObserver
import unnamed.LifecycleOwner

// These callbacks have no body and fail when reached.
class DoOnPauseObserver : DefaultLifecycleObserver {

    /**
     * Other lifecycle events keep DefaultLifecycleObserver's empty defaults; only these two throw.
     */
    override fun onPause(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
