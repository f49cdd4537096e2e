package unnamed;

public final class ContextCombiner implements TwoArgFunction {
   @Override
   public final Object invoke(Object acc, Object element) {
      ContextChain context = (ContextChain)acc;
      ContextChain.Element item = (ContextChain.Element)element;
      // Fold step: contextual-state elements are unwrapped before being added; all others are
      // added as they are.
      return item instanceof ContextualState ? context.plus(((ContextualState)item).unwrap()) : context.plus(item);
   }
}
