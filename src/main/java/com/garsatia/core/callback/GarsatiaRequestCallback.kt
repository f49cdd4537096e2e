package com.garsatia.core.callback

import com.garsatia.core.model.GarsatiaError

/**
 * Hears how a queued upload ended: success once the server took it, failure when the work failed.
 */
abstract class GarsatiaRequestCallback {

    abstract fun success()

    abstract fun failure(e: GarsatiaError)
}
