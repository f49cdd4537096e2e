/*
 * Holds a source URI, a key, a default string and a flag, and builds typed config flags bound to
 * itself. Each create method reads ConfigFlag.lock and passes this factory, the flag key and the
 * default to a new flag object.
 */
package unnamed;

import android.net.Uri;

public final class FilterFactory {

	public final Uri uri;
	public final String key;
	public final String value;
	public final boolean allowed;

	/**
	 * The last boolean parameter is not stored in any field.
	 */
	public FilterFactory(Uri uri, String key, String defaultValue, boolean sourceFields, boolean z) {
		this.uri = uri;
		this.key = key;
		this.value = defaultValue;
		this.allowed = sourceFields;
	}

	public final PhenotypeLongFlag createLongFilter(long defaultValue, String key) {
		// The primitive default is boxed here because the flag constructor takes an object.
		Long defVal = defaultValue;
		final Object lock = ConfigFlag.lock;
		return new PhenotypeLongFlag(this, key, defVal);
	}

	public final BooleanConfigFlag createBooleanFilter(String key, boolean defaultValue) {
		Boolean defVal = defaultValue;
		final Object lock = ConfigFlag.lock;
		return new BooleanConfigFlag(this, key, defVal);
	}

	public final StringFieldType createStringFilter(String key, String defaultValue) {
		Object lock = ConfigFlag.lock;
		return new StringFieldType(this, key, defaultValue);
	}
}
