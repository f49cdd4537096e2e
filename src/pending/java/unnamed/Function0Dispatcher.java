/*
 * Zero-argument function whose result depends on kind: 0 gives the default locale's country code,
 * 1 gives true, and any other value gives a ShowPhoneCodes(true) object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Locale;

public final class Function0Dispatcher implements Function0 {
    public final int kind;

    public Function0Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Locale.getDefault().getCountry();
            case 1:
                return Boolean.TRUE;
            default:
                return new CountrySearchViewHolder.ShowPhoneCodes(true);
        }
    }
}
