/*
 * Closed set of commands: start or stop V2Ray with a context, or check its module.
 */
package unnamed

import android.content.Context

sealed class V2RayCommand : KeyedMapping{
    data class StartV2Ray(val activityContext: Context) : V2RayCommand()
    data class StopV2Ray(val activityContext: MainActivity) : V2RayCommand()
    data object CheckV2RayModuleInstalled : V2RayCommand()
}
