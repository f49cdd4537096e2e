/*
 * Runtime-retained parameter annotation with an optional value string and an encoding that
 * defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamEncoding {

  /**
   * Attribute value.
   */
  String value() default "";

  /**
   * Encoding of the parameter.
   */
  String encoding() default "binary";
}
