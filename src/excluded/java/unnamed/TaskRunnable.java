/*
 * Runnable that runs one of two fixed actions on its stored target and argument, chosen by
 * switchId.
 */
package unnamed;

import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.connection.ConnectionStateManager;

public final class TaskRunnable implements Runnable{

    public final int switchId;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int switchId, Object argument) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        Object arg2 = argument;
        Object arg1 = target;

        // Case 0 needs a cON target and a String argument, and the string is passed to m on the
        // target's Code.this$0.l chain. getClass() throws on a null target.
        switch (switchId) {
            case 0:
                androidx.media3.exoplayer.audio.cON argOwner = (androidx.media3.exoplayer.audio.cON)arg1;
                argOwner.getClass();
                int value = BinarySearchUtil.VALUE;
                String str = (String)arg2;
                argOwner.Code.this$0.l.m(str);
                return ;
            // Every other id casts the pair to ConnectionStateManager and Command and passes them
            // to ConnectionStateManager.g.
            default :
                ConnectionStateManager.g((ConnectionStateManager)arg1, (Command)arg2);
        }
    }
}
