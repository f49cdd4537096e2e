package unnamed

// The first commit's ComponentHolder (a dialog effect) under a name of its own: the build's
// ComponentHolder is the scope holder of the card screens.

class DialogRequest(message: Message3, primaryButton: DialogButton, secondaryButton: DialogButton?, durability: DialogLifetime) : StateGuard {

    val component  = ScreenEffect.ShowDialog(message, primaryButton, secondaryButton, durability)

    /**
     * Returns the same dialog effect, built once in the constructor, on every call.
     */
    override fun createTransition(): InterceptorKey {
        return component
    }

}

/**
 * Written from its callers: PermissionsStore, and the first commit's default-argument form of it
 * (MiscUtils2.activityRequest, src/pending), which leaves the second button out when not given and
 * keeps the dialog for the activity's lifetime. The popup reducer shows the request's dialog.
 */
fun activityRequest(message: Message3, positiveButton: DialogButton, negativeButton: DialogButton? = null): DialogRequest =
    DialogRequest(message, positiveButton, negativeButton, DialogLifetime.ACTIVITY)
