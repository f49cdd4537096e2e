// Stand-in for the sign-in request signature (IdentificationInteractor's getSignature(context,
// payload), computed off the main thread): no file of the first commit holds how the passenger
// sign-in is signed, so this sign-in service stand-in signs nothing and gives an empty signature,
// which the sign-in server refuses.
package unnamed

import android.content.Context

fun getSignature(context: Context, payload: String): String = ""
