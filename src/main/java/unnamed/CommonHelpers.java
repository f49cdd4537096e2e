package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// The passenger picker's query matching, moved out of the pending CommonHelpers (the rest of the class, a grab-bag that
// waits on names in no file, stays in src/pending/java/unnamed/CommonHelpers.2.java with the class's header). Read by
// ContactFilterReducer's query filter. The decompiled Kotlin library calls are the library's own
// (StringUtils2.split/endsWith and StringMatch.equalsIgnoreCase are kotlin.text's split/endsWith/equals, the split's
// defaults passed explicitly; NullChecks is Intrinsics).
public class CommonHelpers {

    public static final boolean containsWordIgnoreCase(String string, String string2) {
        String[] arrstring = new String[]{" "};
        Iterable iterable = (Iterable)StringsKt.split(string, arrstring, false, 0);
        boolean bl2 = false;
        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String string3 = (String)iterator.next();
                if (!StringsKt.equals(string3, string2, true)) continue;
                bl2 = true;
                break;
            }
        }
        return bl2 || StringsKt.equals(string, string2, true);
    }

    public static final boolean phoneNumberMatches(String string, String string2) {
        int n = 0;
        int n2 = string2.length();
        while (n < n2) {
            int n3 = n++;
            if (!Character.isLetter(string2.charAt(n3))) continue;
            return false;
        }
        String strippedSuffix = PhoneNumberUtils.stripSeparators(string2);
        Intrinsics.checkNotNull(strippedSuffix);
        if (strippedSuffix.length() == 0) {
            return false;
        }
        String strippedNumber = PhoneNumberUtils.stripSeparators(string);
        Intrinsics.checkNotNullExpressionValue(strippedNumber, "stripSeparators(...)");
        return StringsKt.endsWith(strippedNumber, strippedSuffix, false);
    }
}
