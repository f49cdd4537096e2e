/*
 * Adapter whose two untyped fields are cast differently depending on which callback interface is
 * invoked, so each instance fits only the role its constructor arguments were chosen for. attach
 * stores the result in an AtomicReference and returns a label. onFailure sends install failures to
 * a reporting target. onResult forwards a response together with both fields. then stores a config
 * load under a lock and returns a new load.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.internal.utils.Response;
import com.ixratia.coreandroid.google.exception.OnDemandException;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskCallbackAdapter implements FailureListener, ResponseHandler, ResultContinuation, Callback3.Listener {
    public final Object first;
    public final Object second;

    public TaskCallbackAdapter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object attach(Callback3.Result result) {
        ((AtomicReference) this.first).set(result);
        // The label is the second field followed by "-Surface", so "main" gives "main-Surface".
        return StringBuilders.concat(new StringBuilder(), (String) this.second, "-Surface");
    }

    @Override
    public void onFailure(Exception exc) {
        SplitInstallException splitInstallException;
        if (exc instanceof SplitInstallException) {
            splitInstallException = (SplitInstallException) exc;
        } else {
            splitInstallException = null;
        }
        SwitchFunction2 switchFunction2 = (SwitchFunction2) this.first;
        // Any exception that is not a SplitInstallException is reported unchanged.
        if (splitInstallException == null) {
            ClassNames.reportError(switchFunction2, exc);
            return;
        }
        // This value decides the route. -6 is reported as an OnDemandNetworkError. -1 is not
        // reported; instead a CallbackAdapter3 with mode 3 is run on the service's executor. Every
        // other value becomes an install status error with a readable message.
        int i = splitInstallException.C.C;
        if (i == -6) {
            ClassNames.reportError(switchFunction2, new OnDemandException.OnDemandNetworkError());
        } else if (i != -1) {
            int i2 = ((SplitInstallException) exc).C.C;
            String str;
            // A value not listed falls to "Unknown", so -4 produces "An error occurred: -4 :
            // InstallStatus: Unknown".
            switch (i2) {
                case -100:
                    str = "Internal error";
                    break;
                case -15:
                    str = "App not owned";
                    break;
                case -14:
                    str = "Play store not found";
                    break;
                case -13:
                    str = "Splitcompat copy error";
                    break;
                case -12:
                    str = "Splitcompat emulation error";
                    break;
                case -11:
                    str = "Splitcompat verification error";
                    break;
                case -10:
                    str = "Insufficient storage";
                    break;
                case -9:
                    str = "Service died";
                    break;
                case -8:
                    str = "Incompatible with existing session";
                    break;
                case -7:
                    str = "Access denied";
                    break;
                case -6:
                    str = "Network error";
                    break;
                case -5:
                    str = "API not available";
                    break;
                case -3:
                    str = "Invalid request";
                    break;
                case -2:
                    str = "Module unavailable";
                    break;
                case -1:
                    str = "Active sessions limit exceeded";
                    break;
                case 0:
                    str = "No error";
                    break;
                default:
                    str = "Unknown";
                    break;
            }
            ClassNames.reportError(switchFunction2, new OnDemandException.OnDemandInstallStatusError("An error occurred: " + i2 + " : " + "InstallStatus: ".concat(str)));
        } else {
            ((LazyServiceHolder) this.second).getService().getExecutor().execute(new CallbackAdapter3(3, switchFunction2));
        }
    }

    @Override
    public void onResult(Response response) {
        // Hands both fields and the response to a static handler on the user manager.
        CurrentUserManager.C((CurrentUserManager) this.first, (com.sendbird.android.cON) this.second, response);
    }

    @Override
    public LoadResult then(Object obj) {
        ConfigValueKey configValueKey = (ConfigValueKey) this.first;
        com.google.firebase.remoteconfig.internal.com9 config = (com.google.firebase.remoteconfig.internal.com9) this.second;
        // The stored result is assigned while holding configValueKey's monitor.
        synchronized (configValueKey) {
            configValueKey.lastResult = TaskUtils.load(config);
        }
        // The returned value comes from a second call to load, not from the field just set, so the
        // two can be different objects.
        return TaskUtils.load(config);
    }
}
