/*
 * A lifecycle observer that overrides only the destroy callback, so its other callbacks keep
 * DefaultLifecycleObserver's empty defaults.
 */
package com.ixratia.commons.architecture.infrastructure

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("unused")
class ApplyMiddlewareOnDestroyObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Every destroy event ends in a NullPointerException.
        throw NullPointerException()
    }

}
