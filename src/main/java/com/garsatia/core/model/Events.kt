package com.garsatia.core.model

/**
 * The body of a click post: the events sent together.
 */
class Events(val events: Array<Payload>)
