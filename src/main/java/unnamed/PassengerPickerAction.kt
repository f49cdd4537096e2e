/*
 * Defines the passenger picker's actions as one sealed hierarchy, each variant carrying the
 * RideContext it belongs to, which is nullable only for ErrorOccurred. Variants report loaded
 * employees and contacts, query edits and clearing, single and batch selection, denied contacts
 * permission, and API errors. ErrorOccurred also supplies a ready-made screen effect through
 * createTransition. Several variants replace the generated toString so that it shows counts,
 * lengths, ids or an error code instead of list contents or the query text.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.commons.remote.errors.WheelyApiError

sealed class PassengerPickerAction :
    Action, ActionComponent, LoggedAction, HomeAction, PassengerPickerScreenAction {
    data class ErrorOccurred(
        override val context: RideContext?,
        val errorMessage: WheelyApiError
    ) : PassengerPickerAction(), StateGuard {
        /**
         * Built once per action and not a constructor property, so the generated equals ignores
         * it; createTransition returns this same instance on every call.
         */
        val transition = ScreenEffect.ShowApiError(
            errorMessage, null
        )

        override fun createTransition(): InterceptorKey = transition

        /**
         * Hashes the same two properties the generated equals compares, so equal actions still
         * hash alike; a null context contributes 0.
         */
        override fun hashCode(): Int = errorMessage.hashCode() * 31 + (context?.hashCode() ?: 0)

        override fun toString(): String =
            "${ErrorOccurred::class.simpleName}(errorMessage=${errorMessage.code},context=$context)"
    }

    data class CompanyEmployeesLoaded(
        override val context: RideContext,
        val companiesEmployees: List<ListHolder>
    ) : PassengerPickerAction() {
        override fun hashCode(): Int = companiesEmployees.hashCode() * 31 + context.hashCode()

        /**
         * Prints only each group's companyId, joined with joinToString's default comma separator.
         */
        override fun toString(): String =
            "${CompanyEmployeesLoaded::class.simpleName}(companyEmployee=" +
                companiesEmployees.joinToString { it.companyId.toString() } + ",context=$context)"
    }

    data class ContactsLoaded(
        override val context: RideContext,
        val contacts: List<PreviousContact>
    ) : PassengerPickerAction() {
        override fun hashCode(): Int = contacts.hashCode() * 31 + context.hashCode()

        override fun toString(): String =
            "${ContactsLoaded::class.simpleName}(contacts=${contacts.size},context=$context)"
    }

    data class QueryChanged(
        override val context: RideContext,
        val query: String
    ) : PassengerPickerAction() {
        override fun hashCode(): Int = query.hashCode() * 31 + context.hashCode()

        override fun toString(): String =
            "${QueryChanged::class.simpleName}(queryLength=${query.length}context=$context)"
    }

    data class ContactSelected(
        val contact: PreviousContact,
        override val context: RideContext
    ) : PassengerPickerAction(), SelectionAction, ResultAction {
        /**
         * Omits the selected contact entirely, so only the context appears; hashCode stays
         * generated from both properties.
         */
        override fun toString(): String =
            "${ContactSelected::class.simpleName}(context=$context)"
    }

    data class StartLoadEmployees(
        override val context: RideContext
    ) : PassengerPickerAction()

    data class ContactsSelectedBatch(
        override val context: RideContext,
        val contacts: List<Contact>
    ) : PassengerPickerAction() {
        override fun hashCode(): Int = contacts.hashCode() * 31 + context.hashCode()

        override fun toString(): String =
            "${ContactsSelectedBatch::class.simpleName}(contacts=${contacts.size},context=$context)"
    }

    data class ContactsPermissionDenied(
        override val context: RideContext
    ) : PassengerPickerAction()

    data class ClearQuery(
        override val context: RideContext
    ) : PassengerPickerAction()
}
