/*
 * GMS client for the sign-in service. It derives its GoogleSignInOptions at construction by
 * copying the caller's options, or starting empty, then adds a fresh random value and the
 * configured scopes and normalizes the scope set. The remaining overrides supply the service
 * descriptor, the start action and the binder-to-interface mapping used when binding.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient
        extends GmsClient {
    public final GoogleSignInOptions options;

    public SignInClient(Context context, Looper looper, ClientConfig clientConfig, GoogleSignInOptions signInOptions, ClientEntry connectedListener, ClientEntry connectionFailedListener) {
        super(context, looper, 91, clientConfig, connectedListener, connectionFailedListener);
        GoogleSignInOptions.Builder builder;
        // Copies each field of the supplied options into a builder, so the client's options are
        // rebuilt rather than shared.
        if (signInOptions != null) {
            builder = new GoogleSignInOptions.Builder();
            builder.C = new HashSet<>();
            builder.b = new HashMap<>();
            ArrayList optionScopes = signInOptions.Z;
            builder.C = new HashSet<>(optionScopes);
            builder.Code = signInOptions.a;
            builder.Z = signInOptions.b;
            builder.L = signInOptions.B;
            builder.F = signInOptions.c;
            builder.B = signInOptions.F;
            builder.a = signInOptions.d;
            builder.b = GoogleSignInOptions.h(signInOptions.e);
            builder.c = signInOptions.f;
        } else {
            // With no options supplied, starts from an empty scope set and an empty map.
            builder = new GoogleSignInOptions.Builder();
            builder.C = new HashSet<>();
            builder.b = new HashMap<>();
        }
        // 16 random bytes, Base64 encoded URL-safe without padding or line wraps
        byte[] randomBytes = new byte[16];
        // Any value for builder.c copied from the supplied options is replaced here, so each
        // client gets new random bytes.
        RandomSource.RANDOM.nextBytes(randomBytes);
        builder.c = Base64.encodeToString(randomBytes, 11);
        Set scopes = clientConfig.scopes;
        if (!scopes.isEmpty()) {
            // Adds each scope from the client config to the builder's scope set; the set removes
            // duplicates.
            for (Scope scope : (Set<Scope>) scopes) {
                Scope[] extraScopes = new Scope[0];
                HashSet builderScopes = builder.C;
                builderScopes.add(scope);
                builderScopes.addAll(Arrays.asList(extraScopes));
            }
        }
        HashSet requestedScopes = builder.C;
        // When the set holds both GoogleSignInOptions.j and GoogleSignInOptions.i, only i is
        // dropped.
        if (requestedScopes.contains(GoogleSignInOptions.j) && requestedScopes.contains(GoogleSignInOptions.i)) {
            requestedScopes.remove(GoogleSignInOptions.i);
        }
        // Adds GoogleSignInOptions.h when builder.L is true and either builder.B is null or at
        // least one scope is present.
        if (builder.L && (builder.B == null || !requestedScopes.isEmpty())) {
            builder.C.add(GoogleSignInOptions.h);
        }
        // Copies the final scope set into a list because the options constructor takes an
        // ArrayList.
        ArrayList scopeList = new ArrayList<>(requestedScopes);
        // Builds the options from the builder's values and the scope list; later calls read this
        // field, for example when SignInApiImpl writes it into a parcel.
        this.options = new GoogleSignInOptions(3, scopeList, builder.B, builder.L, builder.Code, builder.Z, builder.F, builder.a, builder.b, builder.c);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // Returns null when no binder is given.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // Reuses the local interface when the binder is in-process and already a
        // SignInServiceProxy; otherwise wraps the binder in a new proxy.
        if (iInterface instanceof SignInServiceProxy) {
            return (SignInServiceProxy) iInterface;
        }
        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface for the local-interface lookup
        // to succeed.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}
