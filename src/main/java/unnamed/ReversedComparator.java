package unnamed;

import java.io.Serializable;

public final class ReversedComparator<T> extends TypedComparator<T> implements Serializable {
   public final TypedComparator<? super T> delegate;

   public ReversedComparator(TypedComparator<? super T> forwardOrder) {
      this.delegate = forwardOrder;
   }

   @Override
   public final <S extends T> TypedComparator<S> narrow() {
      return (TypedComparator<S>)this.delegate;
   }

   @Override
   public final int compare(T a, T b) {
      // The arguments are swapped to reverse the order.
      return this.delegate.compare(b, a);
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ReversedComparator) {
         ReversedComparator<?> that = (ReversedComparator)object;
         // Two reversed comparators are equal when their delegates are equal.
         return this.delegate.equals(that.delegate);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Negated so it differs from the delegate's hash while staying consistent with equals.
      return -this.delegate.hashCode();
   }

   @Override
   public final String toString() {
      return this.delegate + ".reverse()";
   }
}
