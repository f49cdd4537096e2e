package unnamed

import android.app.Application
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// What a confirmation opened again takes over from the one left (RideWelcomeBoardReducer.buildPreviousConfirmation):
// the welcome board and meet option only at the same kind of place within 50 m, the comment only nearby.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideWelcomeBoardReducerTest {

    private val service = ServiceOffer(Service(id = "b1", title = "Business", kind = Service.Kind.Journey, available = true), ServiceAvailability(eta = 300.0), emptyList(), null)
    private val terminal = Place.Site(position = GeoPoint(51.4700, -0.4543), name = "Heathrow", type = "airport")

    private fun previousAt(point: GeoPoint) = ScreenState4(
        "airport", point, null, null, null, RoutePoints.EMPTY, CommentSource.ManualComment("gate 5"), null, null,
        TravelItem.Flight("XY 1"), AccessState.Custom("Anna"), null, null, false,
    )

    private fun reused(pickup: Place.Site, previous: ScreenState4) =
        RideWelcomeBoardReducer.buildPreviousConfirmation(service, SearchOrigin.RegularOrigin(pickup), previous)!!

    @Test
    fun theBoardAndMeetOptionCarryOverOnlyToTheSameKindOfPlaceNearby() {
        // About 11 m away: all kept.
        val near = reused(terminal, previousAt(GeoPoint(51.4701, -0.4543)))
        assertEquals(AccessState.Custom("Anna"), near.welcomeBoardState)
        assertEquals(TravelItem.Flight("XY 1"), near.pickupMeetOption)
        assertEquals(CommentSource.ManualComment("gate 5"), near.comment)
        // A railway hub at the same spot keeps the comment but not the board or meet option.
        val rail = reused(terminal.copy(type = "railway_hub"), previousAt(GeoPoint(51.4701, -0.4543)))
        assertNull(rail.welcomeBoardState)
        assertNull(rail.pickupMeetOption)
        assertEquals(CommentSource.ManualComment("gate 5"), rail.comment)
        // About 1 km away: none kept (the comment only stays for a favourite place).
        val far = reused(terminal, previousAt(GeoPoint(51.4790, -0.4543)))
        assertNull(far.welcomeBoardState)
        assertNull(far.pickupMeetOption)
        assertNull(far.comment)
    }
}
