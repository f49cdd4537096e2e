/*
 * Bundles several unrelated callbacks into one class. The kind value decides what the untyped
 * delegate holds, and each method casts delegate to the type it expects, so calling a method on an
 * instance of another kind fails with a ClassCastException. One path keeps a weak reference to the
 * application context in a process-wide singleton, which getInstance creates and releaseReference
 * drops. The browser-switch methods read a saved request or result from shared preferences and
 * turn it, or a returning intent, into a SwitchResult. Other kinds adapt analytics logging, a
 * wallet readiness call, datastore corruption recovery, a latch countdown and property-delegate
 * service lookup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.FragmentActivity;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.reflect.KProperty;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserSwitchHelper implements EventLogger, CorruptionRecovery, CompletionListener, ClientCall, ValueDelegate, ResultReader {
    /**
     * sCounter and sIndex are stepped modulo 128 in several methods, and some parity checks on
     * them end in an exception.
     */
    public static int sCounter;

    public static BrowserSwitchHelper sInstance;

    public static int sIndex = 1;

    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    /**
     * Its runtime type depends on kind and on the constructor used; for example, getInstance
     * builds kind 0, which holds a WeakReference.
     */
    public Object delegate;

    public BrowserSwitchHelper(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public BrowserSwitchHelper(DataProducer dataProducer) {
        this.kind = 1;
        NullChecks.checkParameter(dataProducer, "produceNewData");
        // Stored for handleCorruption, which passes the corruption exception to it.
        this.delegate = (LambdaBase) dataProducer;
    }

    public BrowserSwitchHelper(PackageFragment packageFragment) {
        this.kind = 7;
        NullChecks.checkParameter(packageFragment, "packageFragment");
        this.delegate = packageFragment;
    }

    public BrowserSwitchHelper(int i) {
        this.kind = i;
        // Kind 11 leaves delegate null. Every other kind gets the MiscUtils instance that the
        // browser-switch methods cast it to.
        switch (i) {
            case 11:
                return;
            default:
                MiscUtils miscUtils = MiscUtils.INSTANCE;
                new Intent("android.intent.action.VIEW");
                this.delegate = miscUtils;
                return;
        }
    }

    // Advances the static counters; an odd result ends in an exception.
    public static void advanceState() {
        int i = sCounter;
        int i3 = (i + 125) % 128;
        sIndex = i3;
        int i7 = i3 + 95;
        sCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Lazily creates one shared instance of kind 0, which holds a weak reference to the
     * application context. A null context throws InvalidInputException only when no instance
     * exists yet; later calls return the existing instance whatever context is passed. The class
     * lock makes concurrent first calls create just one instance.
     */
    public static synchronized BrowserSwitchHelper getInstance(Context context) throws InvalidInputException {
        BrowserSwitchHelper browserSwitchHelper1;
        synchronized (BrowserSwitchHelper.class) {
            int i = sCounter + 73;
            sIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            if (sInstance == null) {
                int i2 = sIndex + 55;
                sCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 9 / 0;
                }
                if (context == null) {
                    Throwable th = new Throwable("Caught in UIInteractionFactory getInstance(), null Context passed");
                    throw new InvalidInputException("InvalidInputException", th);
                }
                // The weak reference holds the application context, not the caller's context.
                sInstance = new BrowserSwitchHelper(context.getApplicationContext(), 0);
                sIndex = (sCounter + 75) % 128;
            }
            browserSwitchHelper1 = sInstance;
            int i4 = sIndex + 41;
            sCounter = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
        }
        return browserSwitchHelper1;
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        // A non-empty first argument always throws IllegalStateException. Only a null or empty one
        // logs an "_err" event with origin "auto", the given bundle and the current wall-clock
        // time.
        boolean isEmpty = TextUtils.isEmpty(str);
        AnalyticsEventSink analyticsEventSink = (AnalyticsEventSink) this.delegate;
        if (!isEmpty) {
            ((AnalyticsService) analyticsEventSink.service).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsService) analyticsEventSink.service).clock.getClass();
        analyticsEventSink.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public void processRequest(Request3 request3, String str) {
        int i = sCounter;
        sIndex = (i + 47) % 128;

        Singleton3.getInstance().getClass();
        int i2 = Singleton3.counter;
        int i3 = i2 + 59;
        Singleton3.seed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 34 / 0;
        }

        Singleton3.getInstance().getClass();
        int i5 = Singleton3.seed;
        int i6 = i5 + 103;
        Singleton3.counter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 17 / 0;
        }
        throw null;
    }

    /**
     * Clears both the singleton and the weak context reference, so the next getInstance builds a
     * fresh instance. The delegate must be a WeakReference.
     */
    public void releaseReference() {
        int i = sIndex + 107;
        sCounter = i % 128;
        Reference reference = (WeakReference) this.delegate;
        if (i % 2 != 0) {
            sInstance = null;
            reference.clear();
            throw null;
        }
        sInstance = null;
        reference.clear();
    }

    @Override
    public void onComplete(LoadResult loadResult) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends the stored ReadyToPayRequest to the wallet service as a one-way binder
        // transaction. The answer arrives later through ReadyToPayCallback, which wraps the
        // confirmation callback.
        WalletServiceClient walletServiceClient = (WalletServiceClient) obj;
        ConfirmationCallback confirmationCallback = (ConfirmationCallback) obj2;
        ReadyToPayRequest readyToPayRequest = (ReadyToPayRequest) this.delegate;
        walletServiceClient.getClass();
        ReadyToPayCallback readyToPayCallback = new ReadyToPayCallback(confirmationCallback);
        try {
            WalletService walletService = (WalletService) walletServiceClient.getService();
            Bundle bundle = walletServiceClient.getArgs();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            int i = ParcelUtil.marker;
            // Each int 1 marks the parcelable that follows as present, so the remote side reads
            // it.
            obtain.writeInt(1);
            readyToPayRequest.writeToParcel(obtain, 0);
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            // The callback binder goes last; the remote side calls it with the result.
            obtain.writeStrongBinder(readyToPayCallback);
            try {
                // Code 14 selects the remote method, and flag 1 makes the call one-way, so no
                // reply parcel is needed.
                walletService.remote.transact(14, obtain, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                obtain.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Status status = Status.c;
            Bundle bundle2 = Bundle.EMPTY;
            // On a binder failure the confirmation callback is still answered, with Status.c and
            // false.
            readyToPayCallback.onResult(status, false);
        }
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) throws IOException {
        // Recovery returns whatever the stored producer gives for the exception; an IOException
        // from the producer propagates.
        return ((DataProducer) (LambdaBase) this.delegate).invoke(corruptionException);
    }

    @Override
    public Object getValue(Object obj, KProperty propertyRef) {
        // Resolves a service from a dependency component. Kind 3 looks up ApiService through the
        // registry's component; other kinds look up ClientService through the session's component.
        // A class listed in knownTypes is bound by its name, and any other class by its class key.
        switch (this.kind) {
            case 3: {
                NullChecks.checkParameter(obj, "<unused var>");
                NullChecks.checkParameter(propertyRef, "<unused var>");
                NetworkClient networkClient = ((SerializableTypeRegistry) this.delegate).getComponent();
                ClassKey classKey = TypeReflection.factory.getClassKey(ApiService.class);
                SerializableTypeRegistry.Companion.getClass();
                BindingRef bindingRef = SerializableTypeRegistry.knownTypes.contains(classKey)
                        ? new BindingRef.Named(TypeReflection.nameOf(ApiService.class))
                        : new BindingRef.Typed(classKey);
                return ((Component) networkClient).request(bindingRef).get();
            }
            default: {
                NullChecks.checkParameter(obj, "<unused var>");
                NullChecks.checkParameter(propertyRef, "<unused var>");
                BaseSession session = (Session) this.delegate;
                ClassKey classKey2 = TypeReflection.factory.getClassKey(ClientService.class);
                SerializableTypeRegistry.Companion.getClass();
                BindingRef bindingRef2 = SerializableTypeRegistry.knownTypes.contains(classKey2)
                        ? new BindingRef.Named(TypeReflection.nameOf(ClientService.class))
                        : new BindingRef.Typed(classKey2);
                return session.component.request(bindingRef2).get();
            }
        }
    }

    @Override
    public String toString() {
        // Kind 7 appends the key set of the fragment's lazily computed map to its string form;
        // other kinds use Object.toString.
        switch (this.kind) {
            case 7: {
                PackageFragment packageFragment = (PackageFragment) this.delegate;
                String str = String.valueOf(packageFragment);
                packageFragment.getClass();
                KProperty propertyRef = PackageFragment.delegatedProperties[0];
                return str + ": " + ((Map) LazyValues.getValue(packageFragment.lazyEntries, propertyRef)).keySet();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns the result saved as JSON under "browserSwitch.result", holding status, deepLinkUrl
     * and browserSwitchRequest. It returns null when nothing is stored or the JSON cannot be
     * parsed; a parse failure is only logged.
     */
    public SwitchResult loadBrowserSwitchResult(Context androidContext) {
        Context context = androidContext.getApplicationContext();
        ((MiscUtils) this.delegate).getClass();
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("com.braintreepayment.browserswitch.persistentstore", 0);
        SwitchResult switchResult = null;
        String string = sharedPreferences.getString("browserSwitch.result", null);
        if (string != null) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                int i = jSONObject.getInt("status");
                String deepLinkUrl = jSONObject.getString("deepLinkUrl");
                String string2 = jSONObject.getString("browserSwitchRequest");
                switchResult = new SwitchResult(i, SwitchRequest.fromJson(string2), Uri.parse(deepLinkUrl));
            } catch (JSONException jSONException) {
                Log.d("BrowserSwitch", jSONException.getMessage());
                Log.d("BrowserSwitch", Arrays.toString(jSONException.getStackTrace()));
            }
        }
        return switchResult;
    }

    public SwitchResult parseIntentResult(FragmentActivity activity) {
        Intent intent = activity.getIntent();
        Context applicationContext = activity.getApplicationContext();
        ((MiscUtils) this.delegate).getClass();
        SwitchRequest switchRequest = MiscUtils.loadBrowserSwitchRequest(applicationContext);
        SwitchResult switchResult1 = null;
        if (switchRequest != null && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                if (data.getScheme() != null && data.getScheme().equalsIgnoreCase(switchRequest.returnScheme)) {
                    return new SwitchResult(1, switchRequest, data);
                }
                Uri uri = switchRequest.appLinkUri;
                if (uri != null && data.getScheme() != null && data.getScheme().equals(uri.getScheme()) && data.getHost() != null && data.getHost().equals(uri.getHost())) {
                    return new SwitchResult(1, switchRequest, data);
                }
            }
            if (switchRequest.shouldNotify) {
                switchResult1 = new SwitchResult(2, switchRequest, null);
            }
        }
        return switchResult1;
    }

    /**
     * Kind 5 requires a non-null context and keeps it strongly. Other kinds keep only a weak
     * reference to the application context and run ClassLoaderUtil.initialize.
     */
    public BrowserSwitchHelper(Context androidContext, int i) {
        this.kind = i;
        switch (i) {
            case 5:
                NullChecks.checkParameter(androidContext, "context");
                this.delegate = androidContext;
                return;
            default:
                this.delegate = new WeakReference<>(androidContext.getApplicationContext());
                ClassLoaderUtil.initialize();
                return;
        }
    }

}
