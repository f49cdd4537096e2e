package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;
import java.util.concurrent.atomic.AtomicBoolean;

// Passes a zip's entry set to the task runner with a callback bound to this task
public final class ZipExtractTask implements ZipCollectorInterface {
    public final TaskRunner extractor;
    public final ListenerHolder listener;
    public final HashSet entries;
    public final AtomicBoolean cancelled;

    public ZipExtractTask(TaskRunner extractor, ListenerHolder listener, HashSet entries, AtomicBoolean cancelled) {
        this.extractor = extractor;
        this.listener = listener;
        this.entries = entries;
        this.cancelled = cancelled;
    }

    // extractTo = delegate extraction work to the extractor with callback
    @Override
    public final void extractTo(ZipFile file, HashSet directories) throws IOException {
        ExtractCallback callback = new ExtractCallback(this);
        this.extractor.execute(this.listener, directories, callback);
    }
}
