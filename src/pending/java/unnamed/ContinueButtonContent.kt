/*
 * Draws the primary branded onboarding Continue button and calls onClick when it is tapped. The
 * button shows a loading state while loadingState holds true and a normal state otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixratia.wheely.R

@Composable
fun ContinueButtonContent(
    loadingState: MutableValue<Boolean>,
    onClick: () -> Unit
) {
    ActionButtons.Button(
        text = MiscHelpers.getStringResource(R.string.onboarding_continue),
        modifier = androidx.compose.foundation.layout.COM4.Z(Modifier, 1f),
        style = ButtonStyle.Branded,
        priority = ButtonPriority.Primary,
        state = if (loadingState.value) ButtonState.Loading else ButtonState.Normal,
        onClick = { onClick() }
    )
}
