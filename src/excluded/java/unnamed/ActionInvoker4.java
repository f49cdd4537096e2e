/*
 * A no-argument thunk whose behaviour is chosen by kind. Kind 0 sets an ImageView to center-crop.
 * Kind 1 builds a trace exporter from TraceSettings. Kind 2 runs a nested thunk if one is present.
 * Any other kind dispatches a profile form Submit action to a ProfileViewController. The target is
 * cast to the type each kind expects, so a mismatched kind and target fail with
 * ClassCastException.
 */
package unnamed;

import android.widget.ImageView;

import java.util.Objects;

public final class ActionInvoker4 implements Thunk {
    public final int kind;
    public final Object target;

    public ActionInvoker4(int i11, Object obj) {
        this.kind = i11;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i11 = this.kind;
        Object obj = this.target;
        switch (i11) {
            case 0:
                ((ImageView) obj).setScaleType(ImageView.ScaleType.CENTER_CROP);
                return VoidResult.INSTANCE;
            case 1: {
                // The config starts with a default local endpoint and a fixed User-Agent. The
                // endpoint is replaced below by the one from EnvironmentUrls, which must be
                // non-null or requireNonNull throws.
                TraceExportConfig exportConfig = new TraceExportConfig<>("span", "http://localhost:4318/v1/traces");
                exportConfig.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.44.1");
                TraceSettings settings = (TraceSettings) obj;
                if (settings.url == null) {
                    ParamChecks.throwUninitialized("url");
                    throw null;
                }
                String label = MainApplication.appLabel;
                String endpoint = EnvironmentUrls.endpoint();
                Objects.requireNonNull(endpoint, "endpoint");
                exportConfig.setEndpoint(endpoint);
                String token = settings.token;
                // A null token is rejected through throwUninitialized before the Bearer header is
                // built from it.
                if (token == null) {
                    ParamChecks.throwUninitialized("token");
                    throw null;
                }
                exportConfig.addHeader("Authorization", "Bearer ".concat(token));
                HeaderProvider headers = settings.headers;
                // Headers are optional; only when present are they wrapped in a HeaderAdapter as
                // an extra header source.
                if (headers != null) {
                    exportConfig.headerSource = new HeaderAdapter(headers);
                }
                return new TracerExporter(exportConfig, exportConfig.build());
            }
            case 2:
                Thunk thunk = (Thunk) obj;
                if (thunk != null) {
                    thunk.invoke();
                }
                return VoidResult.INSTANCE;
            default:
                ProfileFormScope.Companion.getClass();
                ProfileFormAction.Submit submit = ProfileFormAction.Submit.INSTANCE;
                ProfileViewController profileModal2 = (ProfileViewController) obj;
                profileModal2.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(profileModal2, submit);
                return VoidResult.INSTANCE;
        }
    }
}
