/*
 * Keeps one PointSession per point type, each with a pendingJob started in one shared scope.
 * sendUpdate reuses the stored session unless its pendingJob.U0() is true; otherwise it builds and
 * stores a new one. It then passes the request to that session's stateFlow. removePoint and clear
 * call Z(null) on the jobs before dropping their entries, and clear then hands the scope to zZ.Z.
 */
package unnamed

import java.util.LinkedHashMap

class PointRegistry(
    private val api: PointsApi,
    runtimeConfig: RuntimeConfig,
    private val listener: PointsListener,
) : PointsTracker {

    private val timeout = runtimeConfig.pointsConfig.timeout
    private val entries = LinkedHashMap<PointType, PointSession>()
    private val scope: VX = zZ.Code()

    override fun sendUpdate(pointType: PointType, request: PointRequest) {
        // PICKUP maps to Kind.PICKUP and every other type to DROPOFF; both callbacks carry this
        // registry and the point type.
        val entry = entries[pointType]?.takeUnless { it.pendingJob.U0() } ?: PointSession(
            api,
            timeout,
            scope,
            if (pointType == PointType.PICKUP) PointsApi.Kind.PICKUP else PointsApi.Kind.DROPOFF,
            RegistryCallback(this, 1, pointType),
            RegistryHandler(this, 0, pointType),
        ).also { session ->
            session.pendingJob = DebugUtils.y(
                tu.i(
                    DebugUtils.H(
                        DebugUtils.k(PA0(session.stateFlow, 0), ph0.b(timeout)),
                        EA0(SessionRequestTask(session, null), null),
                    ),
                    SessionCallbacks(13, session)
                ),
                scope,
            )
            entries[pointType] = session
        }
        entry.stateFlow.e(null, request)
    }

    override fun clear() {
        entries.values.forEach { it.pendingJob.Z(null) }
        entries.clear()
        zZ.Z(scope, null)
    }

    override fun removePoint(pointType: PointType) {
        entries[pointType]?.pendingJob?.Z(null)
        entries.remove(pointType)
    }
}
