/*
 * Starts a remote install of modules and languages. It turns each module name and each language
 * into a one-entry bundle, records an event in the session, and calls the service's startInstall
 * with a listener that completes the callback. A RemoteException is logged and fails the callback
 * instead of propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class StartInstallTask extends InstallTask {

    public final LoggerHolder manager;

    public final ArrayList<String> moduleNames;

    public final ArrayList<String> languages;

    public final ValueHolder3 session;

    /**
     * Distinct from the completion source passed to the superclass; startInstall2 reports through
     * this one.
     */
    public final TaskCompletionSource callback;

    public StartInstallTask(
            LoggerHolder manager,
            TaskCompletionSource taskCompletionSource,
            ArrayList<String> moduleNames,
            ArrayList<String> languages,
            ValueHolder3 sessionState,
            TaskCompletionSource callback) {
        super(taskCompletionSource);

        this.manager = manager;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.session = sessionState;
        this.callback = callback;
    }

    @Override // unnamed.InstallTask
    public final void startInstall2() {
        TaskCompletionSource taskCompletionSource = this.callback;
        LoggerHolder holder = this.manager;
        ValueHolder3 sessionState = this.session;
        ArrayList moduleNamesBundles = new ArrayList(this.moduleNames.size());
        for (String moduleName : this.moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", moduleName);
            moduleNamesBundles.add(bundle);
        }
        ArrayList languagesBundles = new ArrayList(this.languages.size());
        for (String language : this.languages) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("language", language);
            languagesBundles.add(bundle2);
        }
        // Language bundles follow all module bundles: modules [a, b] and language [fr] give three
        // bundles in the order a, b, fr.
        moduleNamesBundles.addAll(languagesBundles);

        try {
            // The session value must be an ArrayList, and the event is added before the remote
            // call, so it stays recorded even if the call fails.
            ArrayList events = (ArrayList) sessionState.value;
            events.add(new EventHandler(2, System.currentTimeMillis()));
            holder.serviceConnection.service.startInstall(holder.packageName, moduleNamesBundles, LoggerHolder.toBundle(sessionState), new InstallListener(holder, taskCompletionSource));
        } catch (RemoteException e) {
            LoggerHolder.logger.error(e, "startInstall(%s,%s)", this.moduleNames, this.languages);
            taskCompletionSource.Z(new RuntimeException(e));
        }
    }
}
