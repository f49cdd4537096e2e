package unnamed;

public final class PhoneNumberValidator implements SuccessListener<Void> {
    public final Object phoneUtil;

    public PhoneNumberValidator(Object phoneUtil) {
        this.phoneUtil = phoneUtil;
    }

    public boolean isValid(String phone) {
        try {
            return ((com.google.i18n.phonenumbers.cON) phoneUtil).i(
                    ((com.google.i18n.phonenumbers.cON) phoneUtil).o(phone, null));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onSuccess(Void v) {
        ((TaskCompletionSource)((LongCounter)phoneUtil).value).source.complete();
    }
}
