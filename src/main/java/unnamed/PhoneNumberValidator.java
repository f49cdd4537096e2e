package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

// The app's phone check over libphonenumber: the first commit's file named PhoneNumberUtil cON, getInstance B,
// parse o and isValidNumber i. Its onSuccess (a Tasks completion callback folded into this class,
// over SuccessListener, LongCounter and TaskCompletionSource, which no file holds) stays out.
public final class PhoneNumberValidator {
    public final PhoneNumberUtil phoneUtil;

    public PhoneNumberValidator(PhoneNumberUtil phoneUtil) {
        this.phoneUtil = phoneUtil;
    }

    public boolean isValid(String phone) {
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(phone, null));
        } catch (Exception e) {
            return false;
        }
    }
}
