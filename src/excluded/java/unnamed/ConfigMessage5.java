/*
 * Defines a generated protocol-buffer-style message with a name, an enabled flag, a bitField0 word
 * and a list of ProtoMessage8 items. dispatch answers operation codes by returning a new instance,
 * a builder, schema info built from the default instance, the shared default instance, a lazily
 * made parser, a byte 1 or null. The static block creates and registers the default instance
 * during class initialisation, before any dispatch call can read DEFAULT_INSTANCE.
 */
package unnamed;

public final class ConfigMessage5 extends ProtoMessageBase<ConfigMessage5, ConfigMessage5.Builder> implements ProtoMessageOrBuilder {
   private static final ConfigMessage5 DEFAULT_INSTANCE;
   private int bitField0;
   private boolean enabled;
   private ItemList<ProtoMessage8> items = (ItemList<ProtoMessage8>) (ItemList) ItemListDefaults.DEFAULT;
   private String name = "";
   private static volatile ProtoParser<ConfigMessage5> PARSER;

   @Override
   public final Object dispatch(int method) {
      // The code is shifted down by one before indexing METHOD_TYPES, so code 1 reads element 0
      // and code 0 would throw on index -1.
      switch(ProtoMethodTypes.METHOD_TYPES[method - 1]) {
      case 1:
         return new ConfigMessage5();
      case 2:
         return new ConfigMessage5.Builder(DEFAULT_INSTANCE);
      case 3:
         Object[] objects = new Object[]{"", "", "", ProtoMessage8.class, ""};
         ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
         return new fS3(defaultInstance, "", objects);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked locking: PARSER is volatile, so the unlocked read is repeated under the
         // class lock and only one parser is stored.
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(ConfigMessage5.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoMessageBase.DefaultParser<>();
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         return (byte)1;
      case 7:
         return null;
      // Any looked-up value outside 1 to 7 is rejected with UnsupportedOperationException.
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final String getName() {
      return this.name;
   }

   static {
      ConfigMessage5 instance = new ConfigMessage5();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ConfigMessage5.class, instance);
   }

   public static final class Builder extends ProtoMessageBase.GeneratedBuilder<ConfigMessage5, ConfigMessage5.Builder> implements ProtoMessageOrBuilder {
      public Builder(ProtoMessageBase message) {
         super(message);
      }
   }
}
