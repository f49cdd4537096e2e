package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContactsCoroutine(
    private val interactor: ContactsLoader
) {
    suspend operator fun invoke(): List<Contact> {
        // Moves the blocking contacts query off the caller's thread onto the IO dispatcher (the first commit names it WorkDispatcher, in no file).
        return withContext(Dispatchers.IO) { ContactsQueryCoroutine(interactor)() }
    }
}
