/*
 * Callable whose result depends on taskId. Task 0 loads the phone number utility, times one parse
 * and returns the utility; any other id returns a new empty ArrayList.
 */
package unnamed;

import android.os.SystemClock;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PhoneUtilsWarmup implements Callable {
    public final int taskId;

    public PhoneUtilsWarmup(int i) {
        this.taskId = i;
    }

    @Override
    public final Object call() {
        Object obj;
        switch (this.taskId) {
            case 0:
                // Times a first parse with the phone number utility and logs the duration.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                try {
                    // With a null default region the library accepts only numbers in international
                    // form, so the literal needs its leading plus sign; a parse failure becomes a
                    // RuntimeException.
                    phoneNumberUtil.parse("+44 20 7946 0000", null);
                } catch (NumberParseException e) {
                    throw new RuntimeException("can't parse my own number", e);
                }
                elapsedRealtime = SystemClock.elapsedRealtime() - elapsedRealtime;
                // This is the total CPU time the calling thread has used so far, not a duration,
                // so it is logged next to the elapsed wall time rather than subtracted from it.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Logger facade = Logger.INSTANCE;
                facade.tag("PhoneCodeUtils");
                facade.log("duration: " + elapsedRealtime + ", currentThread: " + currentThreadTimeMillis);
                obj = phoneNumberUtil;
                break;
            default:
                obj = new ArrayList();
                break;
        }
        return obj;
    }
}
