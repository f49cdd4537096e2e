/*
 * Static tables of flag settings: flagNames is a list of flag keys, and defaultFlags maps flag
 * keys to default Boolean values. Both are built by anonymous subclasses whose initializer blocks
 * fill them at class load, and both are public, mutable collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class VariationConstants {
    public static final ArrayList flagNames = new ArrayList() {
        {
            add("linked_google_pay");
            add("membership_rewards");
            add("onboarding_mandatory_card");
            add("new_auth");
            add("whatsapp_otp");
            add("");
            add("rate_journey_question");
            add("checkout_ignore_errors");
            add("");
            add("future_zones");
        }
    };
    /**
     * HashMap keeps no insertion order, so iteration over these defaults follows hashing, not the
     * order written below; a repeated key would keep only its last value.
     */
    public static final HashMap defaultFlags = new HashMap() {
        {
            Boolean bool = Boolean.TRUE;
            put("antiOverdraw", bool);
            Boolean bool2 = Boolean.FALSE;
            put("certificateTransparencyDev", bool2);
            put("flightSearchV2", bool2);
            put("privacyCrash", bool2);
            put("brazeSdkAuth", bool);
            put("openTelemetryLogExport", bool2);
            put("testPickupDeeplink", bool2);
            put("future_zones_local", bool2);
            put("allowScreenshots", bool2);
            put("recentPlaces", bool2);
            put("pickup_adjust", bool);
            put("debugTelemetry", bool2);
            put("employees", bool);
            put("", bool);
            put("customerInitiatedTransactionForOrder", bool);
            put("newOnboarding", bool2);
            put("contactPay", bool);
        }
    };
}
