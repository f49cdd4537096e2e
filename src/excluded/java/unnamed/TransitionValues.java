/*
 * Holds a view together with a map of values and a list of Transition2 listeners. Two instances
 * are equal when they refer to the very same view object and their value maps are equal.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    @SuppressLint({"UnknownNullness"})
    public View view;
    public final HashMap values = new HashMap();
    public final ArrayList<Transition2> listeners = new ArrayList<>();

    /**
     * Leaves view null; the caller must set it before hashCode or toString is used.
     */
    @Deprecated
    public TransitionValues() {
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // The view is compared by identity, not equals; the maps are compared by content.
        if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equal instances share one view object and equal maps, so their hash codes match.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    public final String toString() {
        // The header carries the hash code in hex, followed by an indented line for the view.
        StringBuilder builder = StringHelper.newBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ");
        builder.append(this.view);
        builder.append("\n");
        String sb = builder.toString();
        String concat = DebugTelemetryHandler.concat(sb, "    values:");
        HashMap hashMap = this.values;
        // Keys are cast to String; a map holding another key type fails here with
        // ClassCastException.
        for (String str : (Set<String>) hashMap.keySet()) {
            concat = concat + "    " + str + ": " + hashMap.get(str) + "\n";
        }
        return concat;
    }

    public TransitionValues(View view) {
        this.view = view;
    }
}
