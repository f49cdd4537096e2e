package com.ixratia.commons.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// This callback has no body and fails when reached.
class OnDestroyObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
