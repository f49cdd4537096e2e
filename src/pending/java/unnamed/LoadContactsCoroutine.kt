package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import kotlinx.coroutines.withContext

class LoadContactsCoroutine(
    private val interactor: ContactsQueryConfig
) {
    suspend operator fun invoke(): List<Contact> {
        // Moves the blocking contacts query off the caller's thread onto WorkDispatcher.
        return withContext(WorkDispatcher) { ContactsQueryCoroutine(interactor)() }
    }
}
