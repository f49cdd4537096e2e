package unnamed;

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName;

import kotlin.jvm.internal.Intrinsics;

// The passenger picker's display name of a device contact, moved out of the pending CompositeHelper (the rest of the
// class, a grab-bag that waits on names in no file, stays in src/pending/java/unnamed/CompositeHelper.2.java with the
// class's header). Called by PassengerPickerReducer on a device contact's tap. TelemetryHooks.concat (pending) is the
// plain concatenation of its three strings, written in place.
public class CompositeHelper {

    /**
     * Both names non-blank gives the first name plus the capitalised last initial and a dot. Only
     * a first name gives it alone. Only a last name gives e.g. "S." for "smith". If neither name
     * is usable, defaultName is returned.
     */
    public static String formatDisplayName(String defaultName, FirstAndLastName firstAndLastName) {
        Intrinsics.checkNotNullParameter(defaultName, "defaultName");
        Intrinsics.checkNotNullParameter(firstAndLastName, "firstAndLastName");
        String firstName = firstAndLastName.getFirstName();
        String lastName = firstAndLastName.getLastName();
        if (firstName != null && !StringUtils2.isBlank(firstName) && lastName != null && !StringUtils2.isBlank(lastName)) {
            defaultName = firstName + " " + (Character.toUpperCase(lastName.charAt(0)) + ".");
        } else if (firstName != null && !StringUtils2.isBlank(firstName) && (lastName == null || StringUtils2.isBlank(lastName))) {
            defaultName = firstName;
        } else if ((firstName == null || StringUtils2.isBlank(firstName)) && lastName != null && !StringUtils2.isBlank(lastName)) {
            defaultName =  Character.toUpperCase(lastName.charAt(0)) + ".";
        }
        return defaultName;
    }
}
