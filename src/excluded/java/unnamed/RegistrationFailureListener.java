/*
 * Completes a string task with the installation identifier when a state arrives whose status is
 * UNREGISTERED, REGISTERED or REGISTER_ERROR, and returns true for those. Other statuses and all
 * errors leave the task untouched and return false.
 */
package unnamed;

public final class RegistrationFailureListener implements ErrorCallback {

    public final CompletionSource<String> taskSource;

    public RegistrationFailureListener(CompletionSource<String> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleError(Exception exception) {
        return false;
    }

    @Override
    public final boolean handleState(InstallationRecord result) {
        if (result.getStatus() == PersistedState.Status.UNREGISTERED ||
                result.getStatus() == PersistedState.Status.REGISTERED ||
                result.getStatus() == PersistedState.Status.REGISTER_ERROR) {
            taskSource.setRaw(result.identifier);
            return true;
        } else {
            return false;
        }
    }

}
