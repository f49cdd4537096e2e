package com.ixratia.commons.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// This callback has no body and fails when reached.
class OnStartObserver : DefaultLifecycleObserver {

    /**
     * All other lifecycle events keep DefaultLifecycleObserver's empty defaults.
     */
    override fun onStart(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
