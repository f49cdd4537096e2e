package com.ixratia.commons.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// These callbacks have no body and fail when reached.
class DoOnResumeObserver : DefaultLifecycleObserver {

    /**
     * Other lifecycle events keep DefaultLifecycleObserver's empty defaults; only these two throw.
     */
    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
