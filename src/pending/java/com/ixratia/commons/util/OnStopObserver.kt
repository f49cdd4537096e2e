package com.ixratia.commons.util

import unnamed.DefaultLifecycleObserver
import unnamed.LifecycleOwner

// This callback has no body and fails when reached.
class OnStopObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
