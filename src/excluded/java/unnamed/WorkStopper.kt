package unnamed

/**
 * Interface for classes which has the ability to stop in-progress work requests.
 */
interface WorkStopper {
    /**
     * Stop work that has the given Work Spec ID.
     *
     * @param workSpecId The Work Spec ID of the [WorkSpec] for the work to stop
     */
    fun stopWork(workSpecId: ScreenIdHolder) {
        // -512: stop reason used when none is given
        stopWorkWithReason(workSpecId, -512)
    }

    /**
     * Stop work that has the given Work Spec ID and reason.
     *
     * @param workSpecId    The Work Spec ID of the [WorkSpec] for the work to stop
     * @param reason        A reason for the work being stopped
     */
    fun stopWorkWithReason(workSpecId: ScreenIdHolder, reason: Int)
}
