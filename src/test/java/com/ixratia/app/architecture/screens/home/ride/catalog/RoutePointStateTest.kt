package com.ixratia.app.architecture.screens.home.ride.catalog

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AddRemoveButton
import unnamed.GeoPoint
import unnamed.Place
import unnamed.RoutePointOrigin
import unnamed.RoutePointType
import unnamed.SearchOrigin

class RoutePointStateTest {

    private val home = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(51.5237, -0.1585)))

    private fun point(text: String, siteTarget: SearchOrigin? = null, origin: RoutePointOrigin? = RoutePointOrigin("Home", home)) =
        RoutePointState(
            RoutePointType.POINT1, text, isSelected = true, addRemoveState = AddRemoveButton.REMOVE,
            siteTarget = siteTarget, origin = origin, isHidden = false,
        )

    @Test
    fun typedTextCountsAsEditedOnlyWithoutAChosenTargetAndUnlikeTheOrigin() {
        assertFalse(RoutePointState.isTextMismatched(point(" Home ")))
        assertTrue(RoutePointState.isTextMismatched(point("Work")))
        assertFalse(RoutePointState.isTextMismatched(point("Work", siteTarget = home)))
        assertFalse(RoutePointState.isTextMismatched(point("   ")))
        assertTrue(RoutePointState.isTextMismatched(point("Home", origin = null)))
    }
}
