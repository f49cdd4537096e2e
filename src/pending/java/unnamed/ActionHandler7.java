// Case 0 (the tokenizing result: create the card) stands in the build as TokenizationCallback (AddCardProcessorParts.kt).
// Cases 2 and default wait here (their owners LocationPickerActionHandler.showSiteOrSelector, UserSyncProcessor, K92, HT2 in no file).
package unnamed;


import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor;
import com.ixratia.app.obj.User2;

import java.util.Collection;
import java.util.List;

/**
 * One wE0 function whose behaviour is picked by kind: case 0, case 2, and a default branch for
 * every other kind. owner and payload are cast to the types each branch expects, so a wrong
 * pairing fails with ClassCastException. Every branch returns HT2.C.
 */
public final class ActionHandler7 implements wE0 {
    public final int kind;
    public final ReceiverCallbacks owner;
    public final Object payload;

    public ActionHandler7(ReceiverCallbacks receiverCallbacks, Object obj, int kind) {
        this.kind = kind;
        this.owner = receiverCallbacks;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Object tokenization = ((K92) obj).C;
                // When the value read from the K92 is a K92.cON, this block is skipped entirely.
                // Otherwise, an empty card list or a list where every card has an error reaches
                // the failure call at the end of the block.
                createCard:
                {
                    if (!(tokenization instanceof K92.cON)) {
                        CardTokenizationResult cardTokenizationResult = (CardTokenizationResult) tokenization;
                        if (!cardTokenizationResult.getTokenizedCards().isEmpty()) {
                            Iterable<TokenizedCard> tokenizedCards = cardTokenizationResult.getTokenizedCards();
                            if (!(tokenizedCards instanceof Collection) || !((Collection) tokenizedCards).isEmpty()) {
                                // The card is created once at least one tokenized card came back without an error.
                                for (TokenizedCard tokenizedCard : tokenizedCards) {
                                    if (tokenizedCard.getError() != null) {
                                        continue;
                                    }
                                    String id = cardTokenizationResult.getId();
                                    List<TokenizedCard> tokenizedCards2 = cardTokenizationResult.getTokenizedCards();
                                    ((AddCardActionProcessor) owner).createCardInteractor.createCard((CardDetails) payload, id, tokenizedCards2, new CardCallback(cardTokenizationResult, 0, (AddCardActionProcessor) owner));
                                    break createCard;
                                }
                            }
                        }
                        ((AddCardActionProcessor) owner).onCardCreationFailed(new TokenizeCardInteractor.TokenizationFailedException());
                    }
                }
                // This runs after the block however the block ended, and a non-null Throwable from
                // K92.C is passed to onCardCreationFailed.
                Throwable exceptionOrNull = K92.C(((K92) obj).C);
                if (exceptionOrNull != null) {
                    ((AddCardActionProcessor) owner).onCardCreationFailed(exceptionOrNull);
                }
                return HT2.C;
            // Case 1, ChatReducer's fetched-channel callback, stands inline in ChatReducer (channelOpened).
            case 2:
                // The owner must be a LocationPickerActionHandler and the payload a
                // SearchType.Recent.
                SiteTarget.ZonedOrigin zonedOrigin = (SiteTarget.ZonedOrigin) obj;
                ((LocationPickerActionHandler) owner).showSiteOrSelector(zonedOrigin, (SearchType.Recent) payload);
                return HT2.C;
            // Case 3, the profile's add-favourite modal factory, stands inline in ProfileViewController.
            default:
                Object syncResult = ((K92) obj).C;
                // Unless the value is a K92.cON, it is cast to HT2 and checked for null with
                // getClass, and then the payload user's id is passed to syncListener.onSynced.
                if (!(syncResult instanceof K92.cON)) {
                    ((HT2) syncResult).getClass();
                    ((UserSyncProcessor) owner).syncListener.onSynced(((User2) payload).getId());
                }
                Throwable exceptionOrNull2 = K92.C(((K92) obj).C);
                if (exceptionOrNull2 != null) {
                    // The Throwable is only logged, not rethrown, so the function still returns
                    // normally.
                    Logger.INSTANCE.logError(exceptionOrNull2);
                }
                return HT2.C;
        }
    }
}
