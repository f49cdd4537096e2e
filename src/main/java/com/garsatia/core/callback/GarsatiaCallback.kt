package com.garsatia.core.callback

import com.garsatia.core.model.GarsatiaError

/**
 * Hears the outcome of an SDK call: success with its value, or failure with the error.
 */
abstract class GarsatiaCallback<T> {

    abstract fun success(t: T)

    abstract fun failure(e: GarsatiaError)
}
