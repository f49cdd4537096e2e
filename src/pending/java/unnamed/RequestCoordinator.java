package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;
import java.util.Set;

public interface RequestCoordinator {

    Set<String> getRequestedKeys();

    LoadResult<Integer> fetchStatus(SessionRequest request);

    LoadResult<List<SessionEventRecord>> fetchAll();

    LoadResult<Void> fetch(int id);

    void setSessionListener(SessionEventDispatcher sessionListener);

    boolean launch(SessionEventRecord sessionId,
            ActivityResultLauncher<PermissionRequest> sessionResult);
}
