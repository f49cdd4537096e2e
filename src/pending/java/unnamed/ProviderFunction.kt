/*
 * Two constant providers: a no-op, and one that returns a new IndexState(0) on each call.
 */
package unnamed

public val unitProvider: () -> Unit = {}

public val indexStateProvider: () -> IndexState = { IndexState(0) }
