// Pending: the redesigned onboarding's phone step content (PhoneNumberContent, compiled Compose calls over
// obfuscated runtime names: restartGroup.j/E/e/m/q, lPt7, COM4, ...). Its only reader would be PhoneNumberView, which
// calls a PhoneNumberScreen of other arguments and is pending itself (not the start's phone entry: that is
// OnboardingPhoneScreen). In no file: ColumnPolicies, UiNode.Ops, NodeUpdater, NodeKeys, ReadMoreButtonTemplate,
// SpaceBox, Texts, TextTone, Section/SectionStyle, ComposableLambdas, RichText, SpanStyling, LinkStyles,
// TermsLinkListener, PrivacyLinkListener, PhoneNumberContentRestarter, WriteResultExtension, HintTemplate.
package unnamed

import androidx.compose.runtime.Composer
import com.ixratia.wheely.R

/**
 * Lays out one column, top to bottom: a spacer, the uppercase branded welcome title, a branded
 * section holding the phone input, the legal sentence with terms and privacy links, an expanding
 * spacer, and the continue button. The three MutableValue holders are not read here; they are
 * handed to the input and button lambdas.
 */
fun PhoneNumberContent(
    codeState: MutableValue<*>,
    numberState: MutableValue<String>,
    isLoadingState: MutableValue<Boolean>,
    termsUrl: String,
    privacyUrl: String,
    onNumberChange: (String) -> Unit,
    onPhoneCodeClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartGroup = composer.j(1749762775)
    // Each argument owns a two-bit field in dirty, three bits above the previous one (codeState
    // uses mask 6, numberState 0x30, up to onContinueClick at 0x30000000). Where the caller's
    // changed leaves a field at zero, the result of E on the restart group sets the upper bit or
    // the lower bit, for example 4 or 2 for codeState. Otherwise the caller's bits are kept, since
    // dirty always includes changed.
    var dirty =
        if ((changed and 6) == 0) {
            (if (restartGroup.E(codeState)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartGroup.E(numberState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartGroup.E(isLoadingState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartGroup.E(termsUrl)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartGroup.E(privacyUrl)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // The lambda arguments go through e instead of E, with the same upper-or-lower bit scheme.
        dirty = dirty or (if (restartGroup.e(onNumberChange)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartGroup.e(onPhoneCodeClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartGroup.e(onTermsClick)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartGroup.e(onPrivacyClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartGroup.e(onContinueClick)) 536870912 else 268435456)
    }
    val resultModifier: androidx.compose.ui.Modifier?
    // Skips the content when no argument has changed
    if ((dirty and 0x12492493) == 306783378 && ((defaults or 6) and 3) == 2 && restartGroup.m()) {
        restartGroup.q()
        // On the skip path the modifier is passed on exactly as received, possibly null.
        resultModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier
        // A null modifier becomes the Modifier companion. After a full run the restarter therefore
        // receives a non-null modifier.
        val callerModifier = modifier ?: companion
        // The caller's chain comes first, and the lPt7.C element is appended after it.
        val screenModifier =
            callerModifier.then(
                androidx.compose.ui.lPt7.C(
                    androidx.compose.foundation.layout.COM4.Z,
                    InspectorInfos.Empty,
                    ModifierFactory(3),
                ),
            )
        val measurePolicy = ColumnPolicies.create(Arrangements.Top, Alignments.Presets.Horizontal, restartGroup, 0)
        val compoundKey = restartGroup.N
        val localMap = restartGroup.N()
        val materializedModifier = androidx.compose.ui.lPt7.Z(restartGroup, screenModifier)
        val constructor = UiNode.Ops.Constructor
        // When M is true, the node constructor is passed to f; otherwise u is called. After that,
        // the measure policy, the local map and the materialized modifier are each set on the
        // node.
        restartGroup.l()
        if (restartGroup.M) {
            restartGroup.f(constructor)
        } else {
            restartGroup.u()
        }
        NodeUpdater.set(UiNode.Ops.SetMeasurePolicy, restartGroup, measurePolicy)
        NodeUpdater.set(UiNode.Ops.SetLocalMap, restartGroup, localMap)
        val setKeyHash = UiNode.Ops.SetKeyHash
        // The key hash is rewritten only when M is true or B() returns something other than the
        // compound key read before.
        if (restartGroup.M || restartGroup.B() != compoundKey) {
            NodeKeys.update(compoundKey, restartGroup, compoundKey, setKeyHash)
        }
        NodeUpdater.set(UiNode.Ops.SetModifier, restartGroup, materializedModifier)
        val columnScope = ReadMoreButtonTemplate.Instance
        val spacing = Spacing.S
        // The same Spacing.S value sizes this leading box and is passed to the title.
        SpaceBox.draw(spacing, null, restartGroup, 6)
        val texts = Texts.Instance
        val welcome = LocationRenderer.render(restartGroup, R.string.onboarding_welcome)
        val tone = TextTone.Branded
        val textCase = TextCase.Uppercase
        texts.title(
            null, false, welcome, null, TextAlignment.Center, textCase, tone, false, null, true, spacing, null,
            restartGroup, 807100416, 6, 2443,
        )
        // The section body is built from PhoneInputContent with the code and number holders and
        // their two callbacks, and is remembered under a fixed key.
        Section.show(
            null,
            null,
            SectionStyle.Branded,
            true,
            Spacing.XS,
            ComposableLambdas.remember(
                1203890698,
                PhoneInputContent(codeState, numberState, onNumberChange, onPhoneCodeClick),
                restartGroup,
            ),
            restartGroup,
            224640,
        )
        restartGroup.G(283660923)
        // The sentence is assembled in call order: the prefix, a space, the terms link, a space,
        // the "and" string, a space, the privacy link, and a final period.
        val legalText = RichText.Builder()
        legalText.append(LocationRenderer.render(restartGroup, R.string.onboarding_legal_info_text_prefix))
        val buffer = legalText.text.append(' ')
        restartGroup.G(283664799)
        val underline = TextDecor.Underline
        // The terms and privacy links each build their own style with the same arguments,
        // underline included.
        val termsStyle = SpanStyling(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
        val termsLinkStyles = LinkStyles(termsStyle, 14)
        restartGroup.G(-1161049086)
        // 0x1c00000 covers onTermsClick's field plus the bit above it. The check passes only for
        // exactly 8388608, meaning the upper bit was set by e or by the caller. A new listener is
        // built in that case, or when B() returns Composer.cON.C; otherwise the stored listener
        // from B() is reused.
        val termsClickChanged = (dirty and 0x1c00000) == 8388608
        var termsListener = restartGroup.B()
        val empty = Composer.cON.C
        if (termsClickChanged || termsListener === empty) {
            termsListener = TermsLinkListener(onTermsClick)
            restartGroup.w(termsListener)
        }
        val termsLinkListener = termsListener as LinkListener
        // Each G call is matched by an R(false), nested as 298/307, 294/314, 321/329, 318/336 and
        // 290/339. Edits must keep this pairing.
        restartGroup.R(false)
        val termsLink = legalText.pushLink(LinkTarget.Url(termsUrl, termsLinkStyles, termsLinkListener))
        try {
            legalText.append(LocationRenderer.render(restartGroup, R.string.onboarding_legal_info_terms))
        } finally {
            // Popping inside finally closes the link span even when rendering the string throws,
            // so later text never lands inside the link.
            legalText.pop(termsLink)
        }
        restartGroup.R(false)
        val afterTerms = buffer.append(' ')
        legalText.append(LocationRenderer.render(restartGroup, R.string.onboarding_legal_info_and))
        afterTerms.append(' ')
        restartGroup.G(283688037)
        val privacyStyle = SpanStyling(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
        val privacyLinkStyles = LinkStyles(privacyStyle, 14)
        restartGroup.G(-1161025788)
        // This is the same scheme for onPrivacyClick: 0xe000000 covers its field and the bit
        // above, and only 67108864 forces a new PrivacyLinkListener.
        val privacyClickChanged = (dirty and 0xe000000) == 67108864
        var privacyListener = restartGroup.B()
        if (privacyClickChanged || privacyListener === empty) {
            privacyListener = PrivacyLinkListener(onPrivacyClick)
            restartGroup.w(privacyListener)
        }
        val privacyLinkListener = privacyListener as LinkListener
        restartGroup.R(false)
        val privacyLink = legalText.pushLink(LinkTarget.Url(privacyUrl, privacyLinkStyles, privacyLinkListener))
        try {
            legalText.append(LocationRenderer.render(restartGroup, R.string.onboarding_legal_info_privacy))
        } finally {
            legalText.pop(privacyLink)
        }
        restartGroup.R(false)
        legalText.append(".")
        val legalInfo = legalText.build()
        restartGroup.R(false)
        texts.annotatedText(
            null, false, legalInfo, RichTextStyle.Branded, null, null, false, false, null, false, null, false,
            null, null, null, null, restartGroup, 1575936, 0,
        )
        // The spacer's modifier comes from columnScope.expand on the companion, and it sits
        // between the legal text and the continue button.
        Spacers.spacer(restartGroup, columnScope.expand(companion, true))
        // The button content is built from onContinueClick and isLoadingState, remembered under a
        // fixed key, and shown with HintTemplate.Branded.
        WriteResultExtension.show(
            ComposableLambdas.remember(
                -1481065777,
                ContinueButtonContent(onContinueClick, isLoadingState),
                restartGroup,
            ),
            null,
            HintTemplate.Branded,
            null,
            restartGroup,
            390,
        )
        restartGroup.R(true)
        resultModifier = callerModifier
    }
    // When T() returns a scope, its block captures every argument, resultModifier, and the
    // original changed and defaults rather than dirty.
    val scope = restartGroup.T()
    if (scope != null) {
        scope.block =
            PhoneNumberContentRestarter(
                codeState,
                numberState,
                isLoadingState,
                termsUrl,
                privacyUrl,
                onNumberChange,
                onPhoneCodeClick,
                onTermsClick,
                onPrivacyClick,
                onContinueClick,
                resultModifier,
                changed,
                defaults,
            )
    }
}
