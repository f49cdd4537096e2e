package com.ixratia.commons.util

import unnamed.DefaultLifecycleObserver
import unnamed.LifecycleOwner

// This callback has no body and fails when reached.
class ObserveOnResumeObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
