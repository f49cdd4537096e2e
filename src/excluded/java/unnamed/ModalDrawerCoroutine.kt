package unnamed

// Animates the drawer to its closed value.
suspend fun modalDrawerCoroutine(drawerState: DrawerState) {
    val draggableState = drawerState.draggableState
    // Passes the current drag velocity so the close continues from any fling.
    draggableState.animateTo(DrawerValue.Closed, draggableState.velocity.floatValue())
}
