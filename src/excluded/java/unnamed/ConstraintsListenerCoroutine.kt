package unnamed

suspend fun ConstraintControllers.listen(workSpec: WorkSpec, listener: ConstraintsListener) {
    // Only controllers whose remove call returns true are tracked.
    val controllersToTrack = controllers.filter { it.remove(workSpec) }
    // One flow per tracked controller, combined below.
    val constraints = controllersToTrack.map { it.track(workSpec.constraints) }

    // Listen for changes and notify the given ConstraintsListener of any new
    // watched constraint.
    combine(*constraints.toList().toTypedArray())
        .debug()
        .collect { listener.onConstraintsChanged(workSpec, it) }
}
