// Written from its callers: IntercomIntegration (the support chat user's name).
package unnamed

import com.ixratia.app.obj.User2

/** First and last name joined by a space; a missing one is left out, so no names give "". */
fun User2.getFullName(): String = listOfNotNull(first_name, last_name).joinToString(" ")
