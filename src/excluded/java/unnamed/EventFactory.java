package unnamed;

/**
 * Strategy for constructing read operations.
 */
public interface EventFactory {
   /**
    * Reports whether create can handle this operation.
    */
   boolean accepts(Operation op);
   ReadOperation create(Operation op, ResultTransform finalResultTransform, ParentRead parentRead);
}
