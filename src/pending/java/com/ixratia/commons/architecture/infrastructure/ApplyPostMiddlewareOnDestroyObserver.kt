package com.ixratia.commons.architecture.infrastructure

import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost

@Suppress("unused")
class ApplyPostMiddlewareOnDestroyObserver : LifecycleCallbacks {

    override fun onDestroy(owner: LifecycleHost) {
        // Every destroy event ends in a NullPointerException.
        throw NullPointerException()
    }

}
