/*
 * Holds a field name and a map from annotation class to value, and compares descriptors by both
 * parts. The Builder creates its map only when a property is first set, and build copies it into
 * an unmodifiable map, so later builder changes never reach descriptors that are already built.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String str, Map<Class<?>, Object> map) {
    this.name = str;
    this.properties = map;
  }

  public static Builder of(String str) {
    return new Builder(str);
  }

  public static FieldDescriptor empty(String str) {
    return new FieldDescriptor(str, Collections.emptyMap());
  }

  public final <T extends Annotation> T getProperty(Class<T> cls) {
    // Returns null when nothing is stored under cls.
    return (T) this.properties.get(cls);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
    return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
  }

  @Override
  public final int hashCode() {
    // Equal name and equal map give equal hashes: the name's hash times 31 plus the map's hash.
    return this.properties.hashCode() + (this.name.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
  }

  public static final class Builder {
    public final String name;
    public HashMap properties = null;

    public Builder(String str) {
      this.name = str;
    }

    public final FieldDescriptor build() {
      Map map;
      // A builder that never had a property set hands out the shared empty map instead of
      // allocating.
      if (this.properties == null) {
        map = Collections.emptyMap();
      } else {
        HashMap hashMap = this.properties;
        // Copying before wrapping keeps this descriptor unaffected by later setFieldTag calls on
        // the same builder.
        map = Collections.unmodifiableMap(new HashMap(hashMap));
      }
      return new FieldDescriptor(this.name, map);
    }

    public final void setFieldTag(FieldTag fieldTag) {
      if (this.properties == null) {
        this.properties = new HashMap();
      }
      // The tag is keyed by MarkerAnnotation.class, so a second call replaces the first tag.
      this.properties.put(MarkerAnnotation.class, fieldTag);
    }
  }
}
