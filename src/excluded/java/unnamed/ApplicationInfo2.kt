/*
 * Describes an app session by app id, device model, OS version and Android app info, with
 * value-style equality. sessionSdkVersion and logEnvironment are set to fixed values on every
 * instance, yet they still take part in equals, hashCode and toString.
 */
package unnamed

class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo : AndroidApplicationInfo
) {
    val sessionSdkVersion: String = "2.0.6"
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        return when (other) {
            is ApplicationInfo2 ->
                this.appId == other.appId &&
                        this.deviceModel == other.deviceModel &&
                        this.sessionSdkVersion == other.sessionSdkVersion &&
                        this.osVersion == other.osVersion &&
                        this.logEnvironment == other.logEnvironment &&
                        this.androidAppInfo == other.androidAppInfo
            else -> false
        }

    }

    /**
     * Mixes the same six fields that equals compares, so equal instances always give the same
     * hash.
     */
    override fun hashCode() : Int {
        return ((((((31 * appId.hashCode()) + deviceModel.hashCode()) * 31 + sessionSdkVersion.hashCode()) * 31) + osVersion.hashCode()) * 31 + logEnvironment.hashCode() ) * 31 + androidAppInfo.hashCode()
    }

    override fun toString(): String {
        // The printed name is ApplicationInfo, without the trailing 2, although the class is
        // ApplicationInfo2.
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
    }
}
