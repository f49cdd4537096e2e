package com.ixratia.commons.util

import unnamed.DefaultLifecycleObserver
import unnamed.LifecycleOwner

// This callback has no body and fails when reached.
class OnDestroyObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
