/*
 * Serves two unrelated roles through three untyped fields whose meaning depends on the constructor
 * used. Built from a TaskRunner, it collects zip entries: a scan fills a fresh set that is then
 * added to the target set. Built from a Context, it formats a message's approximate service
 * duration as a suffix.
 */
package unnamed;

import kotlin.time.DurationKt;
import android.content.Context;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;
import kotlin.time.DurationUnit;

public final class ZipCollector implements ZipCollectorInterface {
    public final Object target;
    public final Object source;
    public final Object delegate;

    public ZipCollector(TaskRunner runner, HashSet hashSet, ListenerHolder listener) {
        this.delegate = runner;
        this.target = hashSet;
        this.source = listener;
    }

    @Override
    public void collect(ZipFile zipFile, HashSet hashSet) throws IOException {
        // Results go into a local set first and are merged into the target only after scanEntries
        // returns. A scan that throws leaves the target unchanged.
        HashSet hashSet2 = new HashSet<>();
        ListenerHolder listener = (ListenerHolder) this.source;
        ((TaskRunner) this.delegate).scanEntries(
                listener,
                hashSet,
                new ZipEntryCallback(hashSet2, listener, zipFile)
        );
        ((HashSet) this.target).addAll(hashSet2);
    }


    public String formatApproximateDuration(MessageHolder messageVO) {
        com.ixratia.app.obj.Service service;
        Number duration;
        // A null message, a loading status, or a missing offer, service or duration each yield an
        // empty string.
        if (messageVO != null && !(messageVO.status instanceof LoadState3.Loading)) {
            com.ixratia.app.obj.ServiceOffer offer = PrebookingUtils.findOffer(messageVO);
            if (!(offer == null || (service = offer.getService()) == null || (duration = service.getApproximate_duration()) == null)) {
                // The duration is read as whole seconds, so 5400 becomes 90 minutes. The formatted
                // text is prefixed with a space, a middle dot and a no-break space.
                String text = StringConcat.concat(" \u00b7\u00a0", ((DurationFormatter2) this.delegate).formatDuration(DurationKt.toDuration(duration.intValue(), DurationUnit.SECONDS)));
                return text != null ? text : "";
            }
        }
        return "";
    }

    /**
     * In this role, target holds the context, source the site formatter, and delegate the duration
     * formatter that formatApproximateDuration uses.
     */
    public ZipCollector(Context context, ClientService siteFormatter) {
        DurationFormatter2 formatter = new DurationFormatter2(context);
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(siteFormatter, "siteFormatter");
        this.target = context;
        this.source = siteFormatter;
        this.delegate = formatter;
    }
}
