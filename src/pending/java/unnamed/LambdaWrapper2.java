// Case 1 (TemperatureUnitReducer's update callback) stands inline in src/main/java/unnamed/TemperatureUnitReducer.kt,
// in the build's names (PreferenceEvent -> PreferenceUpdateState, PreferenceEffect.Failed -> ScreenAction.Failed).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.widget.TextView;

import com.ixratia.commons.remote.errors.ThrowableErrorKt;

/**
 * One Function1 serves four callbacks, chosen by tag. Tag 0 sets a TextView's text when an
 * animator event arrives. Tags 1 and 2 react to a Result from the preference update and from
 * Google Pay tokenization. Any other tag reads the xray remote config.
 */
public final class LambdaWrapper2 implements Function1 {
    public final int tag;
    public final Object receiver;
    public final Object arg;

    /**
     * receiver is the object the callback acts on, and arg is the extra value it needs; invoke
     * casts both according to the tag.
     */
    public LambdaWrapper2(Object obj, int i, Object obj2) {
        this.tag = i;
        this.receiver = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                Animator it = (Animator) obj;
                // The animator is only null-checked; the text comes from arg.
                Intrinsics.checkNotNullParameter(it, "");
                ((TextView) this.receiver).setText((String) this.arg);
                return Unit.INSTANCE;
            case 1:
                Object obj2 = ((Result) obj).value;
                StateReducer temperatureUnitReducer = (TemperatureUnitReducer) this.receiver;
                // A value that is not a Result.Failure counts as success and sends
                // UpdatePreferenceSuccess through the reducer's receive.
                if (!(obj2 instanceof Result.Failure)) {
                    Unit it2 = (Unit) obj2;
                    PreferenceEvent.UpdatePreferenceSuccess updatePreferenceSuccess = PreferenceEvent.UpdatePreferenceSuccess.INSTANCE;
                    Receiver.ReceiverDefaults.invokeReceive(temperatureUnitReducer, updatePreferenceSuccess);
                }
                Throwable exceptionOrNull = Result.exceptionOrNull(((Result) obj).value);
                // On failure, the preference-error event carrying the Preference from arg is
                // dispatched first, then the Failed effect with the converted error.
                if (exceptionOrNull != null) {
                    temperatureUnitReducer.dispatch(new PreferenceEvent.UpdatePreferenceError((Preference) this.arg));
                    temperatureUnitReducer.dispatch(new PreferenceEffect.Failed(ThrowableErrorKt.toError(exceptionOrNull)));
                }
                return Unit.INSTANCE;
            case 2:
                Object obj3 = ((Result) obj).value;
                GooglePayReducer googlePayReducer = (GooglePayReducer) this.receiver;
                if (!(obj3 instanceof Result.Failure)) {
                    String token = ((GooglePayToken) obj3).token;
                    AppState state = (AppState) this.arg;
                    // The token and the captured AppState go into a ConversionCallback. Wrapped in
                    // a function reference, it is paired with the deviceInfo(false) flow, and the
                    // result is launched in the reducer's scope.
                    ConversionCallback conversionCallback = new ConversionCallback(state, googlePayReducer, token, 2);
                    DeviceInfoProvider deviceInfoProvider = googlePayReducer.deviceInfoProvider;
                    Flow<DeviceInfo> flow = deviceInfoProvider.deviceInfo(false);
                    ConversionFunctionReference reference = new ConversionFunctionReference(2, conversionCallback, Intrinsics.DeviceInfoCollectorKt.class, "suspendConversion0", "collectDeviceInfo$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/example/commons/antifraud/model/DeviceInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    FlowBuilder flowBuilder = new FlowBuilder(flow, reference, 0);
                    CoroutineScope coroutineScope = googlePayReducer.scope;
                    DebugUtils.launchIn(flowBuilder, coroutineScope);
                }
                // A failed tokenization sends FailedTokenization instead; the success and failure
                // branches never both run for one Result.
                if (Result.exceptionOrNull(((Result) obj).value) != null) {
                    TokenizationOutcome.FailedTokenization failedTokenization = TokenizationOutcome.FailedTokenization.INSTANCE;
                    Receiver.ReceiverDefaults.invokeReceive(googlePayReducer, failedTokenization);
                }
                return Unit.INSTANCE;
            default:
                Boolean xrayEnabled = (Boolean) obj;
                RemoteConfig remoteConfig = (RemoteConfig) this.receiver;
                String jsonString = remoteConfig.configs.getString("xray");
                // Text that StringUtils2.isEmpty rejects is treated as missing, so the adapter is
                // only called with text that passed that check.
                if (StringUtils2.isEmpty(jsonString)) {
                    jsonString = null;
                }
                if (jsonString != null) {
                    ((FunctionAdapter) this.arg).invoke(jsonString);
                } else {
                    Logger3.INSTANCE.log("No xray config found");
                }
                return Unit.INSTANCE;
        }
    }
}
