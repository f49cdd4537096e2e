// Case 0 (the card creation answer) stands in the build as CardCreationCallback (AddCardProcessorParts.kt; its
// CardCreationEvent.Failed, the card verification, in no file: only logged). The default case (the code resend's answer, PinCodeState) stands inline in VerificationReducer.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.Collection;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

/**
 * Only kind 0 is handled on its own; every other kind value takes the default branch. The
 * constructor takes extra first, then kind, then target, unlike the field order.
 */
public final class CardCallback implements Function1 {

    public final int kind;
    /**
     * For kind 0, extra is the CardTokenizationResult and target the AddCardActionProcessor. For
     * other kinds, extra is the VerificationReducer and target the String passed to SmsCodeSent.
     */
    public final Object extra;
    public final Object target;


    public CardCallback(Object extra, int kind, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final Object invoke(Object var1) {
        Result outcome = (Result) var1;

        int finalVar;

        switch (kind) {
            case 0: {
                CardTokenizationResult cardTokenizationResult = (CardTokenizationResult) extra;
                Iterable<TokenizedCard> tokenizedCards = (Iterable) cardTokenizationResult.getTokenizedCards();
                AddCardActionProcessor addCardActionProcessor = (AddCardActionProcessor) target;

                // An empty collection skips the loop and goes straight to tokenization failure;
                // other iterables are walked even if they turn out empty, with the same result.
                if (!(tokenizedCards instanceof Collection) || !((Collection) tokenizedCards).isEmpty()) {
                    Iterator<TokenizedCard> iterator = tokenizedCards.iterator();

                    while (iterator.hasNext()) {
                        String token = iterator.next().getToken();
                        // Cards with a null or empty token are passed over, so a list in which
                        // every token is empty ends in tokenization failure.
                        if (token == null || token.length() == 0) {
                            continue;
                        }

                        // The outcome is handled once, as soon as one card carries a token
                        Object value = outcome.value;
                        if (!(value instanceof Result.Failure)) {
                            CreateCardWrappedResponse response = (CreateCardWrappedResponse) value;
                            CreateCardResult result = response.getApiResponse().getData().getResult();
                            if (result != null) {
                                // The result's ordinal indexes WhenMappings.resultMapping. Value 1
                                // dispatches success and 2 dispatches a failure event carrying the
                                // response. A null result logs and does nothing, and any other
                                // mapped value throws NoWhenBranchMatchedException.
                                finalVar = AddCardActionProcessor.WhenMappings.resultMapping[result.ordinal()];
                            } else {
                                finalVar = -1;
                            }

                            switch (finalVar) {
                                case -1: {
                                    Logger.INSTANCE.debug("Card creation is not handled");
                                    break;
                                }
                                case 1: {
                                    CreateCardResponse createCardResponse = response.getApiResponse();
                                    PaymentMethod card = createCardResponse.getData().getCard();
                                    // A success result without a card is rejected with
                                    // IllegalArgumentException before any event is dispatched.
                                    if (card == null) {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                    String message = createCardResponse.getData().getMessage();
                                    AddCardSuccessResultEvent addCardSuccessResultEvent = AddCardAnalyticsBuilder.build();
                                    addCardActionProcessor.dispatch(new CardEntryEvent.AddCardSuccessful(card, message, addCardSuccessResultEvent));
                                    break;
                                }
                                case 2: {
                                    addCardActionProcessor.dispatch(new CardCreationEvent.Failed(response));
                                    break;
                                }
                                default: {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                        }

                        // This step runs after the success branch as well; onCardCreationFailed is
                        // called only when exceptionOrNull yields a throwable.
                        Throwable e = Result.exceptionOrNull(outcome.value);
                        if (e != null) {
                            addCardActionProcessor.onCardCreationFailed(e);
                        }
                        return Unit.INSTANCE;
                    }
                }

                // Reached when no card carried a token, including when there are no cards.
                addCardActionProcessor.onCardCreationFailed(new TokenizeCardInteractor.TokenizationFailedException());
                return Unit.INSTANCE;
            }

            default: {
                Object value = outcome.value;
                StateHolder reducer = (VerificationReducer) extra;
                // On success, the token from the response and the target string form an
                // SmsCodeSent state for the reducer.
                if (!(value instanceof Result.Failure)) {
                    TokenResponse nextStep = (TokenResponse) value;
                    UserToken verificationToken = nextStep.getToken();
                    Intrinsics.checkNotNullParameter(verificationToken, "userToken");
                    String argument = (String) target;
                    PinCodeState.SmsCodeSent state = new PinCodeState.SmsCodeSent(verificationToken, argument);
                    reducer.update(state);
                }

                // A failure is converted to the API error type and published as a ResendCodeFailed
                // state.
                Throwable apiErrors = Result.exceptionOrNull(outcome.value);
                if (apiErrors != null) {
                    WheelyApiError apiError = ThrowableErrorKt.toError(apiErrors);
                    Intrinsics.checkNotNullParameter(apiError, "wheelyApiError");
                    PinCodeState.ResendCodeFailed state = new PinCodeState.ResendCodeFailed(apiError);
                    reducer.update(state);
                }

                return Unit.INSTANCE;
            }
        }
    }

}
