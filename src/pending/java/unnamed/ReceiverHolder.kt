package unnamed

import android.graphics.Rect
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class ReceiverHolder(
    val mapView: MapView?,
    val coroutineScope: VX,
    integer: Int?
)
{
    val paddingStateFlow: f42
    var isReady: Boolean = false ;
    var hasPadding: Boolean = false ;
    var readjustMove: ReadjustMapMove? =null  ;
    val cameraMoves: wq2 ;
    val zoomRequests: wq2 ;
    val paddingFlow: uz2 ;
    val zoomState: uz2 ;
    val paddingBounds: uz2 ;
    val paddingState: uz2
    val listeners: CopyOnWriteArrayList<EventListener4> ;
    val paddingHelper: GoogleWatermarkPlacer ;
    var paddingSubscription: WindowInsetsFunction ;
    val cameraJob: DeferredResult
    val cameraFlow: d42
    val leftPaddingFlow: d42
    val mapEventFlow: d42
    val mapUpdateFlow: d42
    val deviceFlow: d42
    val distinctMapStateFlow: d42

    /**
     * Equality includes id, so two moves to the same target and zoom stay distinct.
     */
    data class ReadjustMapMove(val id: UUID, val target: LatLng, val zoom:Float)

    init {

        /**
         * cameraMoves and zoomRequests are built with the same DROP_OLDEST setting and sizes.
         */
        val kx1 = kx.DROP_OLDEST
        cameraMoves = am1.Z(1, 0, kx1, 2)
        paddingState = zq.c(null)
        zoomState = zq.c(null)
        zoomRequests = am1.Z(1, 0, kx1, 2)
        /**
         * Both padding flows start from an empty Rect flagged false; setPadding is the only place
         * here that publishes with true.
         */
        paddingFlow = zq.c(
            kJ1(
                Rect(),
                false
            )
        )
        paddingBounds = zq.c(
            kJ1(
                Rect(),
                false
            )
        )
        paddingStateFlow = E40.b(paddingBounds)
        listeners = CopyOnWriteArrayList()


        /**
         * The helper receives no padding provider of its own.
         */
        paddingHelper = GoogleWatermarkPlacer(mapView, paddingProvider = null, matchTopPadding =true, spaceBetweenWatermarkAndEdge = 10)

        paddingSubscription = WindowInsetsFunction(
            1,
            this,
            ReceiverHolder::class.java,
            "subscribeToPaddingUpdates",
            "subscribeToPaddingUpdates(Lcom/google/android/gms/maps/GoogleMap;)V",
            0,
            0
        )
        cameraJob = PrebookingUtils.Code()
    }

    init {
        ff3.h(coroutineScope,null,null , GoogleMapInitCoroutine(this,integer ,null ), 3)
        val ke = MapReadyCollector(
            null,
            this
        )
        val flow = Ke2(
                ke
             )
        val bz = Fq2.cON.Code
        // cameraFlow must be assigned first: every shared flow below is derived from it.
        cameraFlow = E40.D(flow, coroutineScope, bz, 1)

        AsyncMapFunction(
            1,
            mapView,
            ByteUtils2::class.java,
            "asyncMap",
            "asyncMap(Lcom/google/android/gms/maps/MapView;Lkotlin/jvm/functions/Function1;)V",
            1
        )
        val leftPaddingFlow1 = E40.H(
            cameraFlow,
            LeftPaddingTransform(
                null,
                this
            )
        )
        leftPaddingFlow = E40.D(
            leftPaddingFlow1,
            coroutineScope,
            bz,
            1
        )
        mapEventFlow = E40.D(
            E40.H(
                cameraFlow,
                MapEventTransform(
                    null,
                    this
                )
            ),
            coroutineScope,
            bz,
            1
        )
        mapUpdateFlow = E40.D(
            E40.H(
                cameraFlow,
                MapUpdateTransform(
                    null,
                    this
                )
            ),
            coroutineScope,
            bz,
            1
        )

        // Only this flow and distinctMapStateFlow pass through E40.m before being shared.
        val flow2 = E40.m(
            E40.H(
                cameraFlow,
                DeviceTransform(
                    null,
                    this
                )
            )
        )
        deviceFlow = E40.D(
            flow2,
            coroutineScope,
            bz,
            1
        )
        distinctMapStateFlow = E40.D(
            E40.m(
                E40.H(
                    cameraFlow,
                    DistinctMapStateTransform(
                        null,
                        this
                    )
                )
            ),
            coroutineScope,
            bz,
            1
        )
        E40.D (
            PA0(
                zoomState,
                0
            ),
            coroutineScope,
            bz,
            1
        )
    }

    /**
     * Each call publishes a new padding, even when the values repeat; hasPadding only ever moves
     * from false to true.
     */
    fun setPadding(left: Int, top :Int, right: Int, bottom: Int){
    val rect = Rect(left, top, right, bottom)
    rect.toString()
    if (!hasPadding){
       hasPadding = true
    }
    paddingFlow.e(null, kJ1( rect,true) )

}

    /**
     * The placement is updated only when no watermark view exists yet or the magnitude changes by
     * more than watermarkRatio. Signs are ignored: with ratio 5, going from 12 to -14 differs by 2
     * and nothing moves.
     */
    fun setVerticalOffset(offset: Float){
        val verticalOffset1 = paddingHelper.verticalOffset
        if (paddingHelper.watermarkView == null || abs(abs(verticalOffset1) - abs(offset)) > paddingHelper.watermarkRatio){
            paddingHelper.verticalOffset = offset
            paddingHelper.updateWatermarkPlacement()
        }

    }
}
