/*
 * Runnable that passes a stored result code and optional IOException to C on the writer's Code
 * member, reporting it on whichever thread runs the task.
 */
package unnamed;

import java.io.IOException;

public final class ProfileResultReporter implements Runnable {
    public final androidx.profileinstaller.com9 writer;
    public final int code;
    public final IOException error;

    public ProfileResultReporter(androidx.profileinstaller.com9 writer, int code, IOException error) {
        this.writer = writer;
        this.code = code;
        this.error = error;
    }

    @Override
    public final void run() {
        this.writer.Code.C(this.code, this.error);
    }
}
