/*
 * Supplies a fallback for a file-message send command. When the fallback API runs, it hands the
 * stored queue, command and boolean flag to the static FileMessageCommandQueue.C helper and
 * returns the received command it produces.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.message.FileMessageCommandQueue;
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand;

public final class FileMessageFallbackHandler implements CommandFallbackApiHandler {
    public final FileMessageCommandQueue queue;
    public final SendFileMessageCommand command;
    public final boolean retryOnFailure;

    public FileMessageFallbackHandler(FileMessageCommandQueue fileMessageCommandQueue, SendFileMessageCommand sendFileMessageCommand, boolean z) {
        this.queue = fileMessageCommandQueue;
        this.command = sendFileMessageCommand;
        this.retryOnFailure = z;
    }

    @Override
    public final ReceiveSBCommand runFallbackApi() throws SendbirdException {
        SendFileMessageCommand sendFileMessageCommand = this.command;
        boolean z = this.retryOnFailure;
        return FileMessageCommandQueue.C(this.queue, sendFileMessageCommand, z);
    }
}
