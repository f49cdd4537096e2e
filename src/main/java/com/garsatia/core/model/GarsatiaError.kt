package com.garsatia.core.model

/**
 * An SDK failure as handed to callbacks; message may be null.
 */
data class GarsatiaError(val message: String?)
