package unnamed

import kotlinx.coroutines.CoroutineScope

// Written from its callers: PassengerPickerView (PassengerPickerApiService(scope, api)) and PassengerPickerReducer (the
// first commit's EmployeesLoader there: its scope, and LoadEmployeesTask, the companies' employees). The employees come
// from CompanyEmployeeInteractor over the same api. No file of the first commit holds it.

/** Loads the companies' employees for the passenger picker in [scope]. */
class PassengerPickerApiService(val scope: CoroutineScope, private val api: ApiService) {

    suspend fun getCompaniesEmployees(): List<ListHolder> = CompanyEmployeeInteractor(api).getCompaniesEmployees()
}
