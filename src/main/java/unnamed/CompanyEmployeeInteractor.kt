/*
 * Fetches B2B companies and maps each one to a ListHolder with its name, id and employees.
 * Employees whose full name is empty or only whitespace are left out.
 */
package unnamed

// Joined: its interactor, JsonWriterWrapper, is the ApiService (fetchB2bCompanies).
class CompanyEmployeeInteractor(private val interactor: ApiService) {
    suspend fun getCompaniesEmployees() = interactor.fetchB2bCompanies().companies.map { company ->
        ListHolder(
            company.name,
            company.id,
            company.employees.filter { !it.full_name.isBlank() }.map { CardHolder(it.id, it.full_name, it.truncated_phone) }
        )
    }
}
