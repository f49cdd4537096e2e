package unnamed

import com.ixratia.app.obj.Credit

// Written from its callers: CommonUtils.withPaymentMethod, which drops a user's debts from the
// credits list. A debt is a credit with a negative value (Credit.asPrice drops the sign to show it).
fun Credit.isDebt(): Boolean = value < 0
