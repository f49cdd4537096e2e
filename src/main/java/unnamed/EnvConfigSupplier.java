/*
 * Supplies a value chosen by an integer kind; the heaviest branch builds a table of configuration
 * for each environment. For that branch it walks every environment entry and reads a
 * default-config JSON string from app resources. It decodes the host list from that string, or
 * falls back to the default hosts. It then adds keys decrypted from the certificate store, each
 * taken at the index of the current version code. The application context in EnvironmentProvider
 * must be set before that branch runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.ixratia.app.ConfigValues;
import com.ixratia.app.EnvironmentProvider;
import com.ixratia.app.LegalHosts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Result depends on kind: 0 gives null, 1 the Direction serializer, 2 an array of ConfigValues
 * with one per Environment entry, and any other value gives EmptyValues.VALUE.
 */
public final class EnvConfigSupplier implements Function0 {
    /**
     * Set at construction and never changed, so an instance returns from the same branch on every
     * call.
     */
    public final int kind;

    public EnvConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return Direction.Companion.serializer();
            case 2:
                // The array follows Environment.getEntries() order, so configValuesArr[i] belongs to entry
                // i.
                int length = Environment.getEntries().size();
                ConfigValues[] configValuesArr = new ConfigValues[length];
                for (int i = 0; i < length; i++) {
                    Environment appState = Environment.getEntries().get(i);
                    EnvironmentProvider.INSTANCE.getClass();
                    // Only its hosts are used, and only as the fallback when the resource string
                    // is blank.
                    ConfigValues defaultConfig = ConfigValues.Companion.getDEFAULT();
                    int ordinal = appState.ordinal();
                    String string;
                    // Ordinal 0 reads the QA resource, 1 the dev resource and 2 the prod resource;
                    // a fourth entry would throw NoWhenBranchMatchedException here and in the two
                    // ordinal switches below.
                    if (ordinal == 0) {
                        Context context = EnvironmentProvider.appContext;
                        // If the context was never set, invoke throws
                        // UninitializedPropertyAccessException naming ctx, and no array is
                        // returned.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctx");
                            throw null;
                        }
                        string = context.getString(com.ixratia.wheely.R.string.default_config_qa);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else if (ordinal == 1) {
                        Context context = EnvironmentProvider.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctx");
                            throw null;
                        }
                        string = context.getString(com.ixratia.wheely.R.string.default_config_dev);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Context context = EnvironmentProvider.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctx");
                            throw null;
                        }
                        string = context.getString(com.ixratia.wheely.R.string.default_config_prod);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                    String str = string;
                    ConfigValues.Hosts hosts;
                    // An empty or whitespace-only string skips decoding. For example, an empty
                    // prod resource gives the prod entry the default hosts.
                    if (StringsKt.isBlank(str)) {
                        hosts = defaultConfig.getHosts();
                    } else {
                        // Only the hosts object of the decoded model is kept; malformed JSON
                        // throws out of invoke, so no array is returned.
                        ConfigValues.Hosts parsedHosts = JsonKt.Json(Json.Default, jsonBuilder -> {
                            // MultiLambda(3)'s body: JSON decoding skips fields the target class does not declare.
                            jsonBuilder.setIgnoreUnknownKeys(true);
                            return Unit.INSTANCE;
                        }).decodeFromString(EnvironmentProvider.JsonModel.Companion.serializer(), str).getHosts();
                        // Copies the parsed hosts into fresh instances
                        LegalHosts parsedLegal = parsedHosts.getLegal();
                        LegalHosts legalCopy = new LegalHosts(parsedLegal.getDefault(), parsedLegal.getRu());
                        hosts = new ConfigValues.Hosts(parsedHosts.getApi(), parsedHosts.getCdn(), parsedHosts.getWeb(), legalCopy);
                    }
                    int ordinal2 = appState.ordinal();
                    String decryptString;
                    // Auth key choice: ordinals 0 and 1 both use the dev key list, and only
                    // ordinal 2 uses the prod list.
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            SigningCertificates signingCertificates = SecretStore.certificates();
                            // Each key list is read at the store's version code, so that index
                            // must exist in the list or get throws.
                            decryptString = signingCertificates.decryptString(signingCertificates.authKeysDev.get(signingCertificates.getVersionCode()));
                        } else {
                            if (ordinal2 != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SigningCertificates signingCertificates2 = SecretStore.certificates();
                            decryptString = signingCertificates2.decryptString(signingCertificates2.authKeysProd.get(signingCertificates2.getVersionCode()));
                        }
                    } else {
                        SigningCertificates signingCertificates3 = SecretStore.certificates();
                        decryptString = signingCertificates3.decryptString(signingCertificates3.authKeysDev.get(signingCertificates3.getVersionCode()));
                    }
                    ConfigValues.Auth auth = new ConfigValues.Auth(decryptString);
                    int ordinal3 = appState.ordinal();
                    ConfigValues.Libs libs;
                    // Same split as the auth key: the dev list for ordinals 0 and 1, the prod list
                    // for ordinal 2.
                    if (ordinal3 != 0) {
                        if (ordinal3 == 1) {
                            SigningCertificates signingCertificates4 = SecretStore.certificates();
                            libs = new ConfigValues.Libs(new ConfigValues.Libs.SendBird(signingCertificates4.decryptString(signingCertificates4.sendbirdKeysDev.get(signingCertificates4.getVersionCode()))));
                        } else {
                            if (ordinal3 != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SigningCertificates signingCertificates5 = SecretStore.certificates();
                            libs = new ConfigValues.Libs(new ConfigValues.Libs.SendBird(signingCertificates5.decryptString(signingCertificates5.sendbirdKeysProd.get(signingCertificates5.getVersionCode()))));
                        }
                    } else {
                        SigningCertificates signingCertificates6 = SecretStore.certificates();
                        libs = new ConfigValues.Libs(new ConfigValues.Libs.SendBird(signingCertificates6.decryptString(signingCertificates6.sendbirdKeysDev.get(signingCertificates6.getVersionCode()))));
                    }
                    SigningCertificates signingCertificates7 = SecretStore.certificates();
                    // The antifraud key is read from the same list at the same index for every
                    // environment entry.
                    configValuesArr[i] = new ConfigValues(hosts, auth, libs, new ConfigValues.Antifraud(signingCertificates7.decryptString(signingCertificates7.antifraudKeys.get(signingCertificates7.getVersionCode()))));
                }
                return configValuesArr;
            default:
                return EmptyValues.VALUE;
        }
    }
}
