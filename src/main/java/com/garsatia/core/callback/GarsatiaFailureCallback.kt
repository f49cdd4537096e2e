package com.garsatia.core.callback

import com.garsatia.core.model.GarsatiaError

/**
 * A callback that only has to handle failure; success does nothing unless overridden.
 */
abstract class GarsatiaFailureCallback<T> : GarsatiaCallback<T>() {

    override fun success(t: T) {}

    abstract override fun failure(e: GarsatiaError)
}
