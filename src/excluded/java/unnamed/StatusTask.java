package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Either stores a completer and names the status future, or hands items to a holder's delegate
public final class StatusTask implements Callback3.Listener, BlockingExecutor.Action {
    public final Object holder;
    public final Object tag;

    public StatusTask(Object holder, Object tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public Object attachCompleter(Callback3.Completer completer) {
        ((AtomicReference) holder).set(completer);
        return AppendHelperLite.appendSuffix(new StringBuilder(), (String) tag, "-status");
    }

    // execute = pass the items in tag to the holder's delegate
    @Override
    public Object execute() {
        ((ResultHolder) holder).delegate.addAll((Iterable) tag);
        return null;
    }
}
