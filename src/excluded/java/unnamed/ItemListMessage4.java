/*
 * Defines a message type holding one list field whose entries are ItemMessage. It registers a
 * shared default instance with xr3 when the class loads, and through j the runtime obtains new
 * instances, a LiteBuilder and the field layout.
 */
package unnamed;

public final class ItemListMessage4 extends xr3 implements Xr3 {
   private static final ItemListMessage4 DEFAULT_INSTANCE;
   private MessageField zbd;

   static {
      ItemListMessage4 defaultInstance = new ItemListMessage4();
      DEFAULT_INSTANCE = defaultInstance;
      xr3.f(ItemListMessage4.class, defaultInstance);
   }

   public ItemListMessage4() {
      this.zbd = DefaultValues.EMPTY_LIST;
   }

   // Answers the message runtime's requests by index.
   @Override
   public final Object j(int request, xr3 message) {
      // Request numbers start at 1, so request 3 reaches case 2 and gets the fs3 layout; 2 and
      // unknown numbers give null.
      switch(request - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ItemMessage.class};
         ItemListMessage4 defaultInstance = DEFAULT_INSTANCE;
         return new fs3(defaultInstance, "", objects);
      case 3:
         return new ItemListMessage4();
      case 4:
         return new LiteBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
