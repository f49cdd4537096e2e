package com.ixratia.app.data.remote.model

import com.garsatia.core.model.GarsatiaError

/**
 * Keeps the Garsatia error for callers to inspect; the exception message is copied from it.
 */
class GarsatiaException(val error: GarsatiaError) : Exception(error.message)
