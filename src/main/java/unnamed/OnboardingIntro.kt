/*
 * A composable onboarding intro: a clickable full-screen box plays a bundled raw video under a
 * darkening gradient, with welcome text and an icon glyph stacked at the bottom inside the
 * system-bar insets. The VideoView comes from AndroidView's factory, which stores it in remembered
 * state. A LaunchedEffect then starts the stored view, and a DisposableEffect stops playback when
 * the composable leaves composition. A tap anywhere calls onIntroClick, and the end of the video
 * calls onVideoFinish. In inspection mode the video and both effects are skipped, and a plain
 * theme background is drawn in their place.
 */
package unnamed

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.ixratia.wheely.R

/**
 * Two stops, from fully transparent black to 80% opaque black; drawn as a vertical gradient, the
 * video darkens toward the bottom where the text sits.
 */
private val gradientStops = listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.8f))

@Composable
fun OnboardingIntro(onIntroClick: () -> Unit, onVideoFinish: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier
        .clickable { onIntroClick() }) {
        if (LocalInspectionMode.current) {
            // Previews draw a plain background instead of the video
            val color = AppTheme.colors.background.primary.color
            Canvas(Modifier.fillMaxSize()) {
                drawRect(color)
            }
        } else {
            // Holds the VideoView made in the factory so the effects below can reach it; remember
            // keeps the same holder across recompositions.
            val videoView = remember { mutableStateOf<VideoView?>(null) }
            AndroidView(
                factory = { context ->
                    VideoView(context).also { view ->
                        view.setVideoURI(Uri.parse("android.resource://${context.packageName}/${R.raw.new_intro}"))
                        // The listener is attached once, in the factory, so it keeps the
                        // onVideoFinish passed when the view was created.
                        view.setOnCompletionListener { onVideoFinish() }
                        videoView.value = view
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // Drawing the content first puts the gradient on top of the video rather
                        // than beneath it.
                        drawContent()
                        drawRect(Brush.verticalGradient(gradientStops))
                    },
            )
            // Keyed on the state holder, not its value, so setting value does not rerun this; if
            // value is still null when the effect runs, start is skipped and nothing retries it.
            LaunchedEffect(videoView) {
                videoView.value?.start()
            }
            // stopPlayback ends and releases the player when the intro leaves composition, so
            // playback does not outlive the screen.
            DisposableEffect(videoView) {
                onDispose { videoView.value?.stopPlayback() }
            }
        }
        // The inset padding applies only to the text overlay, so the text clears the status and
        // navigation bars while the video behind stays edge to edge.
        Box(Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()) {
            Column(Modifier.align(Alignment.BottomCenter)) {
                AppText.Label(
                    text = stringResource(R.string.onboarding_welcome_text),
                    align = LabelAlign.Center,
                    case = LabelCase.Uppercase,
                    tone = LabelTone.Translucent,
                    fillMaxWidth = true,
                    size = TextSize.XS,
                )

                AppText.Paragraph(
                    text = stringResource(R.string.onboarding_welcome_bottom),
                    align = ParagraphAlign.Center,
                    tone = ParagraphTone.Translucent,
                )

                AppText.AnnotatedParagraph(
                    text = buildAnnotatedString {
                        withStyle(AppTheme.typography.icon.toSpanStyle()) {
                            append("\udbc0\udc79")
                        }
                    },
                    align = ParagraphAlign.Center,
                    tone = ParagraphTone.Translucent,
                    fixedSize = true,
                    size = TextSize.S,
                )
            }
        }
    }
}
