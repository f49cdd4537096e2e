package unnamed;

import kotlin.Unit;

// Scores a successfully created card and reports a failed creation to the processor.
public final class CallbackInvoker implements UnaryFunction {

    public final AddCardActionProcessor processor;
    public final CardDetails cardDetails;

    public CallbackInvoker(final AddCardActionProcessor processor, final CardDetails cardDetails) {
        this.processor = processor;
        this.cardDetails = cardDetails;
    }

    @Override
    public final Object invoke(final Object argument) {
        final Outcome result = (Outcome) argument;
        final Object value = result.value;
        // Only a successful outcome is scored; a failed one skips scoring.
        if (!(value instanceof Outcome.Failure)) {
            final CreatedCard card = (CreatedCard) value;
            final CardDetails cardDetails = this.cardDetails;
            final ScoreCardCallback callback = new ScoreCardCallback(this.processor, card, cardDetails);
            this.processor.scoreCardInteractor.score(card, cardDetails, callback);
        }
        // This check is independent of the branch above: whenever the outcome carries an
        // exception, the processor is told that card creation failed.
        final Throwable exceptionOrNull = Outcome.exceptionOrNull(result.value);
        final AddCardActionProcessor processor = this.processor;
        if (exceptionOrNull != null) {
            processor.onCardCreationFailed(exceptionOrNull);
        }
        return Unit.INSTANCE;
    }
}
