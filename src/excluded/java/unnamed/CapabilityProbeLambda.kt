/*
 * Packs four zero-argument actions into one function object: the id picks the action, and the
 * untyped receiver is cast to the type that action needs. Any id other than 0, 1 or 2 runs the
 * network check.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class CapabilityProbeLambda(val id: Int, val receiver: Any?) : ArityLambda(0), NoArgFunction<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val scope = receiver as AnchoredDragScope
                // Id 0 returns the override target when one is set. Otherwise a non-NaN offset is
                // mapped to a target with zero velocity, and a NaN offset falls back to the
                // current state.
                return scope.targetOverride.value ?: run {
                    val offset = scope.offsetHolder.floatValue()
                    if (!offset.isNaN()) {
                        scope.computeTarget(offset, 0f, scope.currentState.value)
                    } else {
                        scope.currentState.value
                    }
                }
            }

            1 -> {
                ScopeKt.cancel((receiver as ScopeOwner).scope, null)
                return Unit
            }

            2 -> {
                val mediaCodecList = (receiver as CodecListHolder).codecList as MediaCodecList
                // Id 2 lists each codec's name and its supported types.
                return mediaCodecList.codecInfos.map { info ->
                    MediaCodecInfoData(
                        capabilities = info.supportedTypes.map { it.toString() },
                        codecName = info.name,
                    )
                }
            }

            else -> {
                val result = (receiver as ConnectivityMonitor).run {
                    // If ACCESS_NETWORK_STATE is not granted, an error result is returned without
                    // querying connectivity.
                    if (ColorStateListLoader.checkSelfPermission(context as Context, android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ErrorResult(DefaultInstance6)
                    } else {
                        val activeNetwork = (connectivityManager as ConnectivityManager).activeNetwork
                        val capabilities = activeNetwork?.let { (connectivityManager as ConnectivityManager).getNetworkCapabilities(it) }
                        // No active network, or no capabilities for it, yields false rather than
                        // an error.
                        ValueWrapper2(capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true)
                    }
                }
                return result
            }
        }
    }
}
