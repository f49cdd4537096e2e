/*
 * Runs one of four background tasks chosen by the id given at construction, and each case casts
 * the stored target to the type it expects, so the id and target must be passed as a matched pair.
 * Ids 0 and 2 do I/O: id 0 loads a saved config from a private file, and id 2 hands out the next
 * alarm id from the work database. Id 1 delegates to CrashlyticsCore.Code, and any other id builds
 * a request.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchCallable implements Callable {

    public final int id;
    public final Object target;

    public SwitchCallable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.id) {
            case 0:
                ContextBinding2 contextBinding = (ContextBinding2) this.target;
                // Holding the binding's lock keeps this read from overlapping other code that
                // synchronizes on the same binding. A missing file or invalid JSON returns null
                // instead of throwing, and the stream is closed on every exit path.
                synchronized (contextBinding) {
                    FileInputStream fileInputStream = null;
                    ConfigContainer C;
                    try {
                        fileInputStream = contextBinding.context.openFileInput(contextBinding.fileName);
                        int available = fileInputStream.available();
                        byte[] bArr = new byte[available];
                        fileInputStream.read(bArr, 0, available);
                        C = ConfigContainer.copyOf(new JSONObject(new String(bArr, "UTF-8")));
                    } catch (JSONException | FileNotFoundException unused) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        return null;
                    } catch (Throwable th) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw th;
                    }
                    fileInputStream.close();
                    return C;
                }
            case 1:
                return CrashlyticsCore.Code((CrashlyticsCore) this.target);
            case 2:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                WorkDatabase database = (WorkDatabase) databaseHolder.database;
                Long storedId = database.k().getLongValue("next_alarm_manager_id");
                int currentId;
                // A missing stored value counts as 0, so the first call returns 0 and stores 1,
                // and a stored 5 returns 5 and stores 6.
                if (storedId != null) {
                    currentId = (int) storedId.longValue();
                } else {
                    currentId = 0;
                }
                // Wraps around to 0 once the id reaches Integer.MAX_VALUE
                int nextId = currentId != Integer.MAX_VALUE ? currentId + 1 : 0;
                database.k().insert(new IdEntry((long) nextId, "next_alarm_manager_id"));
                return currentId;
            default:
                ConfigHolder6.Request request = (ConfigHolder6.Request) this.target;
                return request.build();
        }
    }
}
