/*
 * Generated message with a string name that defaults to empty and a float ratio that defaults to
 * 1.0, both readable through getters. It also has a presence bit field and a memoized
 * initialization byte.
 */
package unnamed;

public final class ScaleConfig extends GeneratedMessage implements MessageOrBuilder {
   private static final ScaleConfig DEFAULT_INSTANCE;
   private int bitField0;
   private byte memoizedIsInitialized;
   private String name;
   private float ratio;

   static {
      ScaleConfig defaultInstance = new ScaleConfig();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(ScaleConfig.class, defaultInstance);
   }

   public ScaleConfig() {
      this.memoizedIsInitialized = 2;
      this.name = "";
      // Because of this, a message with no ratio set returns 1.0 from getRatio, not 0.
      this.ratio = 1.0F;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Selector 0 returns the memoized byte. The default branch, reached by 1 and any unlisted
      // value, stores 1 when other is non-null and 0 otherwise, then returns null.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 3:
         return new ScaleConfig();
      case 4:
         return new ScaleConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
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

   public final float getRatio() {
      return this.ratio;
   }

   public final String getName() {
      return this.name;
   }
}
