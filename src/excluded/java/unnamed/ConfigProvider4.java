/*
 * Immutable wrapper that exposes a camera configuration through f(), paired with a builder.
 * Builder.from seeds a fresh builder by handing an OptionCopier over the builder and the source
 * config to config.C. build then freezes the builder's mutable options with PRN.K into a new
 * provider.
 */
package unnamed;

public class ConfigProvider4 implements androidx.camera.core.impl.lpt3 {
   public final androidx.camera.core.impl.LpT8 config;

   public ConfigProvider4(androidx.camera.core.impl.LpT8 config) {
      this.config = config;
   }

   @Override
   public final androidx.camera.core.impl.LpT8 f() {
      return this.config;
   }

   public static final class Builder implements ExtendableConfigBuilder<ConfigProvider4> {
      public final androidx.camera.core.impl.com4 options = androidx.camera.core.impl.com4.M();

      public static ConfigProvider4.Builder from(androidx.camera.core.impl.LpT8 config) {
         ConfigProvider4.Builder builder = new ConfigProvider4.Builder();
         config.C(new OptionCopier(builder, config));
         return builder;
      }

      public final ConfigProvider4 build() {
         return new ConfigProvider4(androidx.camera.core.impl.PRN.K(this.options));
      }

      @Override
      public final androidx.camera.core.impl.Lpt7 getMutableConfig() {
         throw null;
      }
   }
}
