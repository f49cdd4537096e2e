package unnamed;

public final class TypedPreference extends JsonValue {
   /**
    * Without an explicit key, the default key from PreferenceKeys is used.
    */
   public TypedPreference(Boolean type, PreferenceBridge preference) {
      super(PreferenceKeys.DEFAULT.key(), type, preference);
   }

   public TypedPreference(String key, Object type, PreferenceBridge preference) {
      super(key, type, preference);
   }
}
