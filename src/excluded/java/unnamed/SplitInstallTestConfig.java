/*
 * A value type made of an optional default error code and a map of error codes by module. equals,
 * hashCode and toString are all built from these two fields.
 */
package unnamed;

import java.util.Map;

public final class SplitInstallTestConfig extends SplitInstallErrorCodes {
   public final Integer defaultErrorCode;
   public final Map errorCodesByModule;

   /**
    * defaultErrorCode may be null. The map is used as given, so equals and hashCode would throw on
    * a null map.
    */
   public SplitInstallTestConfig(Integer defaultErrorCode, Map errorCodesByModule) {
      this.defaultErrorCode = defaultErrorCode;
      this.errorCodesByModule = errorCodesByModule;
   }

   @Override
   public final Integer errorCode() {
      return this.defaultErrorCode;
   }

   @Override
   public final Map errorCodesByModule() {
      return this.errorCodesByModule;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         // Any SplitInstallErrorCodes implementation can be equal to this one, because the
         // comparison goes through its accessors.
         if(other instanceof SplitInstallErrorCodes) {
            SplitInstallErrorCodes config = (SplitInstallErrorCodes)other;
            Integer code = this.defaultErrorCode;
            // A null code is equal only to another null code.
            if(code == null) {
               if(config.errorCode() != null) {
                  return false;
               }
            } else if(!code.equals(config.errorCode())) {
               return false;
            }

            if(this.errorCodesByModule.equals(config.errorCodesByModule())) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      Integer code = this.defaultErrorCode;
      // The hash is computed as ((code hash, or 0 for null) ^ 1000003) * 1000003 and then XORed
      // with the map's hash. The int multiplication wraps on overflow.
      int hash = ((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003;
      return this.errorCodesByModule.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      // String.valueOf writes "null" for a null map.
      String byModule = String.valueOf(this.errorCodesByModule);
      Integer code = this.defaultErrorCode;
      StringBuilder builder = new StringBuilder("LocalTestingConfig{defaultSplitInstallErrorCode=");
      builder.append(code);
      builder.append(", splitInstallErrorCodeByModule=");
      builder.append(byModule);
      builder.append("}");
      return builder.toString();
   }
}
