package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for methods carrying an optional string value.
 *
 * <p>By default, {@link #value()} is empty.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodDescription {

  /**
   * Kept at runtime, so the value can be read reflectively from the annotated method.
   */
  String value() default "";

}
