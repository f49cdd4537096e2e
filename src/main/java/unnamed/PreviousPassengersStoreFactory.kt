package unnamed

import android.content.Context

object PreviousPassengersStoreFactory : Function1<Context, PreviousPassengersPrefs> {
    /**
     * Renaming the file loses data already saved.
     */
    override fun invoke(p1: Context): PreviousPassengersPrefs =
        PreviousPassengersPrefs(p1.getSharedPreferences("previous_passengers", Context.MODE_PRIVATE))
}
