package unnamed

/**
 * The Android application info model class.
 *
 * @param packageName The Android app's package name.
 * @param versionName The app version name, defined by the app.
 * @param appBuildVersion The app build version.
 * @param deviceManufacturer The manufacturer of the end user's device.
 * @param currentProcessDetails The details of the underlying process where the app is currently operating.
 * @param appProcessDetails The details of the app's processes.
 */
class AndroidApplicationInfo(
	val packageName: String,
	val versionName: String,
	val appBuildVersion: String,
	val deviceManufacturer: String,
	val currentProcessDetails: ProcessDetails,
	val appProcessDetails: ArrayList<ProcessDetails>
) {
	/**
	 * All six fields are compared. appProcessDetails is compared as a list, so two equal objects
	 * must have their processes in the same order.
	 */
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        if (packageName != other.packageName) return false
        if (versionName != other.versionName) return false
        if (appBuildVersion != other.appBuildVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (currentProcessDetails != other.currentProcessDetails) return false
        if (appProcessDetails != other.appProcessDetails) return false
        return true
    }

	/**
	 * The hash is built from the same six fields that equals compares, which keeps equal objects
	 * hashing equal. If a field is added to or removed from one method, the other must change the
	 * same way. currentProcessDetails and the list contribute their own hashCode, so this holds
	 * only if ProcessDetails defines equals and hashCode by value.
	 */
	override fun hashCode(): Int {
        var result = packageName.hashCode() * 31
        result = HashHelper.hashCombine(result, 31, versionName)
        result = HashHelper.hashCombine(result, 31, appBuildVersion)
        result = HashHelper.hashCombine(result, 31, deviceManufacturer)
        result = (currentProcessDetails.hashCode() + result) * 31
        // The last field is added without a final multiply by 31.
        result = appProcessDetails.hashCode() + result
        return result
    }


    override fun toString() = "AndroidApplicationInfo(" +
        "packageName=$packageName, " +
        "versionName=$versionName, " +
        "appBuildVersion=$appBuildVersion, " +
        "deviceManufacturer=$deviceManufacturer, " +
        "currentProcessDetails=$currentProcessDetails, " +
        "appProcessDetails=$appProcessDetails)"
}
