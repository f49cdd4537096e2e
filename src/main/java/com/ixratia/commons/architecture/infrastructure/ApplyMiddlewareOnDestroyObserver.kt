package com.ixratia.commons.architecture.infrastructure

import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import androidx.lifecycle.LifecycleOwner as LifecycleHost

@Suppress("unused")
class ApplyMiddlewareOnDestroyObserver : LifecycleCallbacks {

    override fun onDestroy(owner: LifecycleHost) {
        // Every destroy event ends in a NullPointerException.
        throw NullPointerException()
    }

}
