package com.ixratia.commons.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// This callback has no body and fails when reached.
class OnStopObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
