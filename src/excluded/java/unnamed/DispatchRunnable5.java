/*
 * Runs one of three jobs chosen by the task code: dismissing a dialog that is showing, sending
 * storage consent settings to a remote chat service, or building and initializing a Validator's
 * upload components on its worker thread. For codes 0 and 1 the payload must be set to the
 * matching type before run. The two-argument constructor sets it for code 2. Any code other than 0
 * or 1 takes the Validator path.
 */
package unnamed;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

public final class DispatchRunnable5 implements Runnable {

    public final int task;

    /**
     * Holds a DialogHolder for task 0, a ServiceContext for task 1 and a Validator otherwise; run
     * casts it without a type check.
     */
    public Object payload;

    public DispatchRunnable5(int i) {
        this.task = i;
    }

    public DispatchRunnable5(Validator validator, ContextHolder11 holder) {
        // Only the validator is kept; the holder argument is not stored anywhere.
        this.task = 2;
        this.payload = validator;
    }

    @Override
    public final void run() {
        switch (task) {
            case 0:
                DialogHolder dialogHolder = (DialogHolder) this.payload;
                Dialog dialog = (Dialog) dialogHolder.dialog;
                // Checking isShowing first means a null or already hidden dialog is left alone.
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) dialogHolder.dialog).dismiss();
                }
                break;
            case 1:
                ServiceContext serviceContext = (ServiceContext) payload;
                IRemoteChatService remoteChatService = serviceContext.service;
                // With no bound service the consent is only logged as unsent; nothing retries it
                // from here.
                if (remoteChatService == null) {
                    serviceContext.logs().error.log("Failed to send storage consent settings to service");
                } else {
                    try {
                        remoteChatService.sendConsent(serviceContext.createRequest(false));
                        // afterSend runs only when sendConsent returns without throwing a
                        // RemoteException.
                        serviceContext.afterSend();
                    } catch (RemoteException e) {
                        serviceContext.logs().error.logValue(e, "Failed to send storage consent settings to the service");
                    }
                }
                break;
            default:
                Validator validator = (Validator) payload;
                // Each component is created with the validator, initialized, and only then
                // assigned to the validator, in this fixed order, so later components are built
                // after earlier ones are stored.
                validator.worker().assertOnWorkerThread();
                validator.versionChecker = new PlayStoreVersionChecker(validator);
                Repository repository = new Repository(validator);
                repository.initialize();
                validator.repository = repository;
                SettingsHolder settings = validator.settings();
                SettingsSource source = validator.settingsSource;
                NullChecks.requireNonNull(source);
                settings.source = source;
                UploadStorage storage = new UploadStorage(validator);
                storage.initialize();
                validator.storage = storage;
                UploadHelper helper = new UploadHelper(validator);
                helper.initialize();
                validator.helper = helper;
                UploadQueue queue = new UploadQueue(validator);
                queue.initialize();
                validator.queue = queue;
                UploadScheduler scheduler = new UploadScheduler(validator);
                scheduler.initialize();
                validator.scheduler = scheduler;
                validator.coordinator = new UploadCoordinator(validator);
                // A mismatch between the two counts is logged, but initialization is still marked
                // complete on the next line.
                if (validator.createdCount != validator.initializedCount) {
                    validator.logs().error.logValues("Not all upload components initialized", validator.createdCount, validator.initializedCount);
                }
                validator.initialized = true;
                validator.worker().assertOnWorkerThread();
                // checkComponent is called before each use of the repository.
                Repository ev = validator.repository;
                Validator.checkComponent(ev);
                ev.cleanUp();
                Repository ev2 = validator.repository;
                Validator.checkComponent(ev2);
                ev2.checkWorkerThread();
                ev2.checkInitialized();
                if (ev2.hasDatabase()) {
                    ConfigFlag<Long> maxAge = ConfigFlags.STALE_TRIGGER_URI_AGE;
                    // A zero age disables the cleanup of stale trigger uris
                    if (maxAge.get(null).longValue() != 0L) {
                        SQLiteDatabase database = ev2.getDatabase();
                        // Rows whose timestamp differs from now by more than the configured age in
                        // either direction are deleted; with an age of 1000, a row stamped 5000 ms
                        // ago is removed and one stamped 500 ms ago is kept.
                        int delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            ev2.logs().verbose.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The init time is written only once; a nonzero value already stored is kept.
                if (validator.storage.initTime.get() == 0L) {
                    validator.storage.initTime.set(System.currentTimeMillis());
                }
                // onInitialized runs last, after the initialized flag is set and the stale-row
                // cleanup has run.
                validator.onInitialized();
        }
    }
}
