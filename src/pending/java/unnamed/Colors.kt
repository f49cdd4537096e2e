/*
 * Groups Compose Color values into an immutable tree: Colors holds three families (translucent,
 * branded and base), each family holds role groups such as text, background or border, and each
 * group holds the leaf colors. Every class is a Kotlin data class, so two trees compare equal when
 * all their leaves match, and a variant theme can be built with nested copy calls that change one
 * leaf and keep the rest. The companion object exposes a default value taken from
 * ThemePalette.THEME. Nothing here is mutable; callers only read properties.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Root of the tree; none of its three groups has a default, so a full palette must be supplied in
 * one constructor call.
 */
data class Colors(
    val translucent: Translucent,
    val branded: Branded,
    val base: Base
) {
    /**
     * Smallest family, with four groups; its Text and Background carry fewer roles than the
     * Branded and Base ones.
     */
    data class Translucent(
        val text: Text,
        val background: Background,
        val border: Border,
        val indicator: Indicator
    ) {
        /**
         * Every parameter is a Color, so the compiler cannot catch swapped positional arguments;
         * named arguments keep each role in its place.
         */
        data class Text(val primary: Color, val secondary: Color, val disabled: Color)
        data class Background(
            val primary: Color,

            val primaryHighlighted: Color,
            val primarySelected: Color
        )

        data class Border(val default: Color)

        /**
         * Spinner colors come as one solid value plus a gradient start and end pair.
         */
        data class Indicator(val spinnerSolid: Color, val spinnerGradientStart: Color, val spinnerGradientEnd: Color)
    }

    /**
     * Adds Button and Caret groups that Translucent lacks.
     */
    data class Branded(
        val text: Text,
        val background: Background,
        val button: Button,
        val border: Border,
        val indicator: Indicator,
        val caret: Caret
    ) {
        data class Text(
            val primary: Color, val secondary: Color, val inversePrimary: Color, val disabled: Color,
            val placeholder: Color,
            val negative: Color
        )

        data class Background(
            val primary: Color,

            val primaryHighlighted: Color,
            val primarySelected: Color, val disabled: Color, val floatingGradientStart: Color,
            val floatingGradientEnd: Color, val inverseBrand: Color
        )

        /**
         * Pairs each surface with its text color: primary with primaryTextPrimary, secondary with
         * secondaryTextPrimary, disabled with disabledText.
         */
        data class Button(
            val primary: Color,
            val primaryHighlighted: Color,
            val primaryTextPrimary: Color,
            val secondary: Color, val secondaryHighlighted: Color, val secondaryTextPrimary: Color,
            val disabled: Color, val disabledText: Color
        )

        data class Border(
            val default: Color,
            val focused: Color,
            val negative: Color
        )

        data class Indicator(
            val spinnerSolid: Color, val spinnerGradientStart: Color,
            val spinnerGradientEnd: Color,
            val notificationBadge: Color
        )

        data class Caret(val default: Color)
    }

    /**
     * Largest family, with thirteen groups, covering parts such as the map, switch, slider button,
     * accept button and online status bar besides the text, background and border roles.
     */
    data class Base(
        val text: Text,
        val background: Background,
        val border: Border,
        val button: Button,
        val indicator: Indicator,
        val dimmer: Dimmer,
        val caret: Caret,
        val map: Map,
        val icon: Icon,
        val switch: Switch,
        val sliderButton: SliderButton,
        val acceptButton: AcceptButton,
        val onlineStatusBar: OnlineStatusBar
    ) {
        /**
         * Adds hovered and highlighted states and the status colors negative, warning and
         * positive.
         */
        data class Text(
            val primary: Color, val primaryHovered: Color,
            val primaryHighlighted: Color,
            val secondary: Color, val emphasised: Color, val inversePrimary: Color, val alwaysLight: Color,
            val disabled: Color,
            val placeholder: Color,
            val negative: Color, val warning: Color, val positive: Color
        )

        data class Background(
            val primary: Color,

            val primaryHighlighted: Color,
            val primarySelected: Color, val disabled: Color, val secondary: Color,
            val secondaryHighlighted: Color,
            val tertiary: Color, val tertiaryHighlighted: Color, val tertiarySelected: Color,

            val floatingGradientStart: Color,
            val floatingGradientEnd: Color,
            val brandPale: Color,

            val brandPaleHighlighted: Color,
            val inverseBrand: Color, val positivePale: Color, val warningPale: Color,
            val negativePale: Color
        )

        data class Border(
            val default: Color, val defaultBroad: Color, val focused: Color,
            val negative: Color,
            val brand: Color
        )

        data class Button(
            val primary: Color, val primaryHovered: Color,
            val primaryHighlighted: Color,
            val primaryTextPrimary: Color,
            val primaryTextSecondary: Color, val secondary: Color, val secondaryHovered: Color,
            val secondaryHighlighted: Color, val secondaryTextPrimary: Color,
            val negative: Color,
            val negativeHighlighted: Color,
            val disabled: Color,
            val floatingDisabled: Color,
            val disabledText: Color,
            val parking: Color,
            val parkingHighlighted: Color
        )

        /**
         * Keeps alwaysLight variants of the solid and gradient spinner colors beside the normal
         * ones.
         */
        data class Indicator(
            val spinnerSolid: Color, val spinnerAlwaysLightSolid: Color,
            val spinnerGradientStart: Color, val spinnerGradientEnd: Color, val spinnerAlwaysLightGradientStart: Color,
            val spinnerAlwaysLightGradientEnd: Color, val progress: Color,
            val online: Color, val notificationBadge: Color
        )

        data class Dimmer(val medium: Color, val dark: Color)

        data class Caret(val default: Color)

        /**
         * Each zone has a fill and a matching border color, and the queue zone also has a text
         * color. Inside Base this class shadows kotlin.collections.Map, so code there that needs
         * the collection type must qualify it.
         */
        data class Map(
            val pickupZone: Color, val pickupZoneBorder: Color,
            val queueZone: Color, val queueZoneBorder: Color, val queueZoneText: Color, val incentiveZone: Color,
            val incentiveZoneBorder: Color,

            val heatmap: Color, val route: Color, val routeOutline: Color, val routeChauffeur: Color,
            val routeChauffeurOutline: Color, val dimmer: Color
        )

        data class Icon(
            val chevronBroad: Color, val pickup: Color, val dropoff: Color, val extraStop: Color,
            val tab: Color,

            val tabSelected: Color
        )

        /**
         * On and off each have a disabled variant, and on also has a connecting variant; the knob
         * has its own normal, disabled and stroke colors.
         */
        data class Switch(
            val knob: Color, val disabledKnob: Color, val knobStroke: Color,
            val on: Color,
            val onConnecting: Color, val onDisabled: Color, val off: Color, val offDisabled: Color
        )

        /**
         * Base and arrow colors come in pairs per state, for example baseParked with arrowParked,
         * while knob and the two text colors are shared.
         */
        data class SliderButton(
            val knob: Color, val baseConfirmArrival: Color, val arrowConfirmArrival: Color,
            val baseParked: Color, val arrowParked: Color, val baseBeginJounrey: Color,
            val arrowBeginJounrey: Color, val baseCompleteJourney: Color,
            val arrowCompleteJourney: Color,
            val primaryText: Color,
            val secondaryText: Color
        )

        /**
         * The base and the bar each have a normal and a highlighted color.
         */
        data class AcceptButton(
            val base: Color, val baseHighlighed: Color, val bar: Color, val barHighlighted: Color
        )

        data class OnlineStatusBar(val text: Color, val background: Color)
    }

    companion object {
        /**
         * Evaluated once, when the companion object is initialised; no type is declared here, so
         * its type is whatever ThemePalette.THEME has.
         */
        val defaultColors = ThemePalette.THEME
    }
}
