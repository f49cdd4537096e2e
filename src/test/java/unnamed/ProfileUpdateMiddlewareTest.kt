package unnamed

import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile edit form's submit: the middleware the edit screen attaches checks the form, then sends the user update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileUpdateMiddlewareTest {

    private fun submit(form: ProfileModal.ProfileEditModal): List<Action> {
        val user = User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Smith")
        val screen = Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState(subState = form))
        val actions = mutableListOf<Action>()
        val store = ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        val middleware = ProfileUpdateMiddleware()
        middleware.attach(store)
        store.middlewares.add(MiddlewareEntry(ProfileFormAction.Submit::class, middleware))
        store.onReceive(ProfileFormAction.Submit)
        return actions
    }

    // The middleware lets the submit through to the reducer; what it sends is queued behind it.
    @Test
    fun aBlankEmailShowsItsErrorAndAnEditedNameSendsTheUpdate() {
        val blankEmail = ProfileModal.ProfileEditModal("Anna", "Anna", "Smith", "Smith", " ", "anna@example.com", false, false, null)
        assertEquals(listOf(ProfileFormAction.Submit, ProfileFormAction.ShowErrorInEmail), submit(blankEmail))

        val renamed = ProfileModal.ProfileEditModal(" Ann ", "Anna", "Smith", "Smith", "anna@example.com", "anna@example.com", false, false, null)
        val update = AccountAction.UpdateUser(
            UpdateContext.Options(listOf(UpdateContext.Options.Field.FIRST_NAME)),
            AccountUser("Ann", "Smith", "anna@example.com"),
        )
        assertEquals(listOf(ProfileFormAction.Submit, update), submit(renamed))
    }
}
