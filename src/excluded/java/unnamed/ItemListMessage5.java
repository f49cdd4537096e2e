/*
 * Generated message holding a list of ItemMessage items that starts as an empty list. It also
 * keeps a memoized initialization byte that dynamicMethod both reads and updates.
 */
package unnamed;

public final class ItemListMessage5 extends GeneratedMessage implements MessageOrBuilder {
   private static final ItemListMessage5 DEFAULT_INSTANCE;
   private byte memoizedIsInitialized;
   private MessageField items;

   static {
      ItemListMessage5 defaultInstance = new ItemListMessage5();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(ItemListMessage5.class, defaultInstance);
   }

   public ItemListMessage5() {
      // Starts at 2. The default dispatch branch later replaces it with 0 or 1.
      this.memoizedIsInitialized = 2;
      this.items = DefaultValues.EMPTY_LIST;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Selector 0 returns the memoized byte rather than a constant. Selector 1 and every unlisted
      // selector store 1 if other is non-null and 0 otherwise, then return null.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 3:
         return new ItemListMessage5();
      case 4:
         return new ForwardingStream(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 2:
         Object[] objects = new Object[]{"", ItemMessage.class};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      default:
         byte initialized;
         if(other == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      }
   }
}
