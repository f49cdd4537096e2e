/*
 * Lazy value provider whose invoke result depends on caseIndex, with source cast to the type each
 * case needs. Case 0 maps decrypted names to files in a storage directory, 1 builds a phone
 * profile item from the current user, and 2 wraps resolved dependencies. Case 3 builds a bottom
 * sheet holder, 4 reads a deep link handler's current value, and any other index builds a
 * telemetry client or a no-op one.
 */
package unnamed;

import com.ixratia.app.android.BottomSheetStackDelegate;
import com.ixratia.app.android.SingleScreenActivity;
import com.ixratia.app.design.BottomSheet;
import com.ixratia.app.obj.User2;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import kotlin.reflect.KProperty;

public final class SwitchSupplier2 implements ValueSource {
  /**
   * Picks the branch in invoke; any value outside 0 to 4 takes the telemetry branch.
   */
  public final int caseIndex;

  public final Object source;

  public SwitchSupplier2(int caseIndex, Object source) {
    this.caseIndex = caseIndex;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    Object source = this.source;
    switch (this.caseIndex) {
      // case 0 is in the build inline, as SecureFileStorage's fileNameCache
      case 0:
        {
          HashMap map = new HashMap<>();
          SecureFileStorage storage = (SecureFileStorage) source;
          String[] fileNames = storage.directory.list();
          int index = 0;
          // File.list returns null when the directory cannot be read, which is treated as an empty
          // directory.
          if (fileNames == null) {
            fileNames = new String[0];
          }
          int length = fileNames.length;
          for (; index < length; index++) {
            String fileName = fileNames[index];
            Object result;
            try {
              NullChecks.checkNotNull(fileName);
              Charset charset = TextCharsets.DEFAULT;
              // Each name is URL-decoded, byte-decoded, then decrypted to recover the key stored
              // in that file's name.
              String decodedName = URLDecoder.decode(fileName, charset.name());
              NullChecks.checkNotNullExpressionValue(decodedName, "decode(...)");
              byte[] bytes = storage.decrypt(ByteDecoder.decode(decodedName));
              String key = new String(bytes, charset);
              File directory = storage.directory;
              File file = new File(directory, fileName);
              result = new ValuePair<>(key, file);
            } catch (Throwable e) {
              // Any Throwable while decoding one name becomes a failure, so only that file is
              // skipped and the loop continues.
              result = Outcomes.createFailure(e);
            }
            if (!(result instanceof Outcome.Failure)) {
              ValuePair pair = (ValuePair) result;
              // If two files decrypt to the same key, the later one in listing order replaces the
              // earlier.
              map.put((String) pair.first, (File) pair.second);
            }
          }
          return map;
        }
      case 1:
        {
          User2 user = UserSelectors.currentUser((AppState) source);
          // With no current user the phone is null, and the profile item is still built.
          PhoneNumber phone = user != null ? user.getPhone() : null;
          return new ProfileItem.Phone(phone);
        }
      case 2:
        {
          // Reading the lazy forces the dependencies to be created on first use.
          Dependencies value = (Dependencies) ((LazyValue) ((ProtoWriter2) source).dependencies).getValue();
          return new DependencyHolder(value);
        }
      case 3:
        {
          // The activity's sheet holder; SingleScreenActivity's own bottomSheetStack lazy is this case in Kotlin
          // (BottomSheetStack, the holder, over BottomSheetStackDelegate, the presenter).
          SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
          SingleScreenActivity activity = (SingleScreenActivity) source;
          BottomSheet sheet = (BottomSheet) activity.bottomSheet.getValue();
          // Property index 5 is the descriptor that the presenter's delegate expects.
          KProperty<Object> property = SingleScreenActivity.properties[5];
          BottomSheetStackDelegate presenter = (BottomSheetStackDelegate) activity.presenter.getValue(activity, property);
          // Wraps the presenter's present method as a function reference so the holder can call it
          // with a sheet state.
          MainActivityPresentReference reference = new MainActivityPresentReference(1, presenter, BottomSheetStackDelegate.class, "present",
              "present(Lcom/ixratia/app/architecture/bottomsheet/BottomSheetState;)Lcom/ixratia/app/architecture/bottomsheet/BottomSheetViewModel;",
              0);
          return new SheetHolder<>(sheet, reference);
        }
      case 4:
        return ((DeepLinkHandler) source).currentValue;
      default:
        {
          String tag = MainApplication.TAG;
          Object result;
          // A client is built only when the debugTelemetry flag is off and both the endpoint and
          // the token are non-blank; otherwise the no-op instance is returned.
          if (!((FeatureFlag) FeatureFlags.get("debugTelemetry")).isEnabled() && !StringChecks.isNullOrBlank(TelemetryConfig.getEndpoint()) && !StringChecks.isNullOrBlank(TelemetryConfig.getToken())) {
            IndexedAction configure = new IndexedAction(11);
            MainApplication application = (MainApplication) source;
            NullChecks.checkNotNullParameter(application, "<this>");
            TelemetryClient.Builder builder = new TelemetryClient.Builder(application);
            // The IndexedAction fills in the builder's settings; the fields read below come from
            // it.
            configure.invoke(builder);
            String appName = builder.appName;
            if (appName == null) {
              // An appName left unset by the configuring action throws here instead of building a
              // client.
              NullChecks.throwUninitializedProperty("appName");
              throw null;
            }
            TelemetryEnvironment environment = builder.environment;
            boolean verbose = builder.verbose;
            TelemetryExporter exporter = builder.exporter;
            TelemetrySampler sampler = builder.sampler;
            result = new TelemetryClient(application, appName, exporter, sampler, environment, verbose);
          } else {
            result = NoOpTelemetry.INSTANCE;
          }
          return result;
        }
    }
  }
}
