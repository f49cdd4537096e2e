/*
 * Runnable that marks a use case active on its owner. It logs the id and looks up that id's entry
 * in owner.attachState.Code, creating and inserting one from the stored session config, use-case
 * config, attached surfaces and list when it is missing. It sets that entry's B field to true,
 * passes the same values to attachState.F, and finally asks the owner to refresh its session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class UseCaseActivateTask implements Runnable {
    public final BatchWriter owner;
    public final String useCaseId;
    public final androidx.camera.core.impl.lpt6 sessionConfig;
    public final androidx.camera.core.impl.coM8 useCaseConfig;
    public final androidx.camera.core.impl.lpT5 attachedSurfaces;
    public final ArrayList useCaseList;

    public UseCaseActivateTask(BatchWriter owner, String useCaseId, androidx.camera.core.impl.lpt6 sessionConfig, androidx.camera.core.impl.coM8 useCaseConfig, androidx.camera.core.impl.lpT5 attachedSurfaces, ArrayList list) {
        this.owner = owner;
        this.useCaseId = useCaseId;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.attachedSurfaces = attachedSurfaces;
        this.useCaseList = list;
    }

    @Override
    public final void run() {
        BatchWriter camera = this.owner;
        // getClass() dereferences the owner, so a null owner fails with NullPointerException
        // before anything is logged.
        camera.getClass();
        String str = this.useCaseId;
        camera.log("Use case " + str + " ACTIVE", null);
        LinkedHashMap map = camera.attachState.Code;
        androidx.camera.core.impl.lpt7.cON on = (androidx.camera.core.impl.lpt7.cON) map.get(str);
        androidx.camera.core.impl.lpT5 attachedSurfaces = this.attachedSurfaces;
        androidx.camera.core.impl.coM8 useCaseConfig = this.useCaseConfig;
        androidx.camera.core.impl.lpt6 sessionConfig = this.sessionConfig;
        // Inserting a missing entry first guarantees that the B assignment below always lands on
        // an entry held in the map.
        if (on == null) {
            on = new androidx.camera.core.impl.lpt7.cON(sessionConfig, useCaseConfig, attachedSurfaces, this.useCaseList);
            map.put(str, on);
        }
        on.B = true;
        camera.attachState.F(str, sessionConfig, useCaseConfig, attachedSurfaces, this.useCaseList);
        // Runs last, after both the map entry and attachState.F have been updated.
        camera.refreshSession();
    }
}
