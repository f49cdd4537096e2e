/*
 * Value holder whose equals and hashCode compare and combine employees, companyName and companyId,
 * in that order.
 */
package unnamed

public class ListHolder(public final val companyName: String = "", public final val companyId: String? = null, public final val employees: List<CardHolder> = emptyList()) {
override public fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is ListHolder) return false
  if (this.employees != other.employees) return false
  if (this.companyName != other.companyName) return false
  if (this.companyId != other.companyId) return false
  return true
}
override public fun hashCode(): Int {
  var result = employees.hashCode()
  result = 31 * result + companyName.hashCode()
  // A null companyId contributes 0, which keeps hashCode consistent with equals, where two null
  // ids compare equal.
  result = 31 * result + (companyId?.hashCode() ?: 0)
  return result
}
override public fun toString(): String = "CompanyEmployees(employees=" + employees + ", companyName=" + companyName + ", companyId=" + companyId + ")"
}
