/*
 * Translates Play Core install state updates into InstallStateEvent values and passes one to the
 * callback on every change. The numeric status is mapped case by case. Status 2 builds a
 * Downloading event from two values read from the state, and any status without a case maps to
 * Unknown, the same as status 0.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements StateConsumer{
    public final LambdaDispatcher3 callback;
    public InstallStateListener(LambdaDispatcher3 callback){
        this.callback=callback;
    }
    @Override
    public final void onStateChanged(Object obj){
        final var state=(InstallState)obj;
        final var s=state.installStatus();
        InstallStateEvent value;
        switch(s){
            case 11:
                value= InstallStateEvent.RequiresUserConfirmation.INSTANCE;
                break;
            case 0:
                value= InstallStateEvent.Unknown.INSTANCE;
                break;
            case 1:
                value= InstallStateEvent.Pending.INSTANCE;
                break;
            case 2:
                // These two values are read only for status 2 and passed to Downloading in the
                // order they are read.
                final var b=state.C();
                final var c=state.F();
                value=new InstallStateEvent.Downloading(b,c);
                break;
            case 3:
                value= InstallStateEvent.Downloaded.INSTANCE;
                break;
            case 4:
                value= InstallStateEvent.Installing.INSTANCE;
                break;
            case 5:
                value= InstallStateEvent.Installed.INSTANCE;
                break;
            case 6:
                value= InstallStateEvent.Failed.INSTANCE;
                break;
            default:
                value= InstallStateEvent.Unknown.INSTANCE;
        }
        callback.invoke(value);
    }
}
