/*
 * Gathers several single-call adapters behind one class: each override passes its argument
 * straight to one outside function or property, and only apply looks at the kind fixed at
 * construction.
 */
package unnamed

import com.garvatro.network.extension.OkHttpProviderExtensionKt
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors

class ComponentBridge(val kind: Int) : ComponentConverter,
      ValueMapper,
      TracingLogger.Listener,
      ValueExtractor,
      ItemIdSource,
      Converter3 {
   override fun convert(h: ScopeBinder): Any {
      return TransportRegistrar.C(h)
   }

   override fun getComponents(registrar: ComponentRegistrar): List<Any> {
      return registrar.components
   }

   override fun mapStream(ws: SingleSelectionLayout): Selection2 {
      return BuilderUtils.mapStream(
            ws,
            ItemIdSource.Mode.Default
      )
   }



   override fun apply(receiver: Any?): Any? {
      // Kind 1 reads a CodeEntry's code, and any kind other than 1 and 3 reads a ValueEntry's
      // value; a receiver of another type fails the cast with ClassCastException.
      return when (kind) {
         1 -> {
            (receiver as CodeEntry).code
         }

         3 -> {
            val list = receiver as List<*>
            null
         }

         else -> {
            (receiver as ValueEntry).value
         }
      }
   }

   override fun logMessage(s: String) {
      OkHttpProviderExtensionKt.C(s)
   }

   companion object {
      @JvmStatic
      fun createSurveyUiColors(
            backgroundColor: String?,
            primaryTextColor: String?,
            answerColor: Int
      ): SurveyUiColors {

         // The three inputs are wrapped in a SurveyCustomization only so they can be converted
         // into SurveyUiColors.
         return SurveyCustomization(
               backgroundColor,
               primaryTextColor,
               answerColor
         ).toSurveyUiColors()
      }
   }
}
