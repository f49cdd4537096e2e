/*
 * Shows the checkmark icon only while the given state is checked; otherwise nothing is drawn.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ConditionalContent(settings: CheckmarkState) {

    if(settings.isChecked){
        checkmarkIcon()
    }
}
