/*
 * Sign-in state holding a semaphore and the requested scope set. The constructor sets the
 * inherited status flags to started false, reset true, abandoned false and contentChanged false.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SignInResultWaiter extends SignInState {
    public final Semaphore semaphore;
    public final Set scopes;

    public SignInResultWaiter(SignInHubActivity signInHubActivity, Set set) {
        started = false;
        reset = true;
        abandoned = false;
        contentChanged = false;
        // The application context is fetched and its value discarded.
        signInHubActivity.getApplicationContext();
        // The semaphore starts with zero permits, so the first acquire blocks until some release
        // happens.
        this.semaphore = new Semaphore(0);
        this.scopes = set;
    }
}
