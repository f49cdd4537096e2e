/*
 * Packs five unrelated zero-argument actions into one Function0: kind picks how target is cast and
 * what comes back, with 0 to 3 handled explicitly and any other value reading the logger.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration

/** Zero-argument action whose behaviour is selected by [kind]. */
class ActionLambda3(
  val kind: Int,
  val target: Any,
) : Function0<Any> {
  override fun invoke(): Any =
    when (kind) {
      0 -> {
        val holder = target as ToggleHolder
        // Flips the stored Boolean; a value that is not a Boolean fails the cast with
        // ClassCastException.
        val toggled = !(holder.toggleState.value as Boolean)
        holder.toggleState.value = toggled
        Unit
      }
      1 -> {
        val dismisser = target as Dismisser
        dismisser.dismiss()
        true
      }
      2 -> {
        val configuration = (target as ConverterHolder).serializer as Configuration
        val locale = configuration.locale
        locale.country
      }
      3 -> {
        val service = (target as Context).getSystemService(Context.KEYGUARD_SERVICE)
        service as KeyguardManager
      }
      else -> AnnotatedText2((target as AppComponents).logger.read())
    }
}
