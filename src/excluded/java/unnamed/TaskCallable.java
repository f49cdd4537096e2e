/*
 * Runs one of two jobs, chosen by kind when the object is built. Kind 0 runs a detector on its
 * input inside a trace section and always closes the section. The no-argument constructor sets
 * kind 1, whose call reads source as a VariableStore and argument as a package name and returns a
 * map of that app's metadata. For kind 1, the caller must assign both fields before call.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public Object source;
    /**
     * Meaning depends on kind: the detector input for kind 0, and the package name string for kind
     * 1.
     */
    public Object argument;

    public TaskCallable() {
        this.kind = 1;
    }

    public TaskCallable(MlDetector detector, DetectorInput input) {
        this.kind = 0;
        this.source = detector;
        this.argument = input;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws MlKitException {
        switch (this.kind) {
            case 0: {
                DetectorInput input = (DetectorInput) this.argument;
                DetectorBase detector = (MlDetector) this.source;
                HashMap map = TraceSection.sections;
                TraceSetup.init();
                int level = TraceState.level;
                TraceSetup.init();
                TraceSection section;
                // When the parsed flag is false, a shared disabled section is used; otherwise one
                // section per name is created on first use in the static map and reused.
                if (!Boolean.parseBoolean("")) {
                    section = TraceDefaults.disabled;
                } else {
                    HashMap map2 = TraceSection.sections;
                    if (map2.get("detectorTaskWithResource#run") == null) {
                        map2.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    section = (TraceSection) map2.get("detectorTaskWithResource#run");
                }
                section.start();
                DetectionResult result;
                try {
                    result = detector.delegate.run(input);
                } catch (Throwable th) {
                    try {
                        section.close();
                    } catch (Throwable th2) {
                        // addSuppressed is looked up reflectively so older runtimes without it still work
                        try {
                            Object[] objArr = {th2};
                            Class[] clsArr = {Throwable.class};
                            Throwable.class.getDeclaredMethod("addSuppressed", clsArr).invoke(th, objArr);
                        } catch (Exception unused) {
                        }
                    }
                    throw th;
                }
                section.close();
                return result;
            }
            // Every kind other than 0 runs this branch.
            default: {
                AppDataStore store = ((VariableStore) this.source).getStore();
                String packageName = (String) this.argument;
                AppRecord appRecord = store.getApp(packageName);
                HashMap map3 = new HashMap<>();
                map3.put("platform", "android");
                map3.put("package_name", packageName);
                map3.put("gmp_version", 106000L);
                // Without an app record the map holds only platform, package_name and gmp_version;
                // app_version is added only when non-null.
                if (appRecord != null) {
                    String appVersion = appRecord.getAppVersion();
                    if (appVersion != null) {
                        map3.put("app_version", appVersion);
                    }
                    map3.put("app_version_int", appRecord.getAppVersionInt());
                    map3.put("dynamite_version", appRecord.getDynamiteVersion());
                }
                return map3;
            }
        }
    }
}
