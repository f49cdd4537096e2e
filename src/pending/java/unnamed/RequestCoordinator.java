/*
 * Declares calls that return LoadResult wrappers: a status for a request, all split-install
 * session states, and a fetch by id. It also declares listener registration and a launch that
 * takes a session state and an ActivityResultLauncher and returns a boolean.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.List;
import java.util.Set;

public interface RequestCoordinator {

    Set<String> getRequestedKeys();

    LoadResult<Integer> fetchStatus(SessionRequest request);

    LoadResult<List<SplitInstallSessionState>> fetchAll();

    LoadResult<Void> fetch(int id);

    void setSessionListener(SessionEventDispatcher sessionListener);

    boolean launch(SplitInstallSessionState sessionId,
            ActivityResultLauncher<PermissionRequest> sessionResult);
}
