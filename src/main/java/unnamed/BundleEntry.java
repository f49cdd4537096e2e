/*
 * Holds a name, a Bundle and a key set together, and the constructor stores the references it is
 * given.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class BundleEntry {
	public final String name;
	public final Bundle bundle;
	public final HashSet keys;

	public BundleEntry(String name, Bundle bundle, HashSet keys) {
		this.name = name;
		this.bundle = bundle;
		this.keys = keys;
	}
}
