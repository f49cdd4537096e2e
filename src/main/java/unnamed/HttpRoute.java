package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {

  /**
   * HTTP method name (e.g. "GET", "POST").
   */
  String method();

  /**
   * Path for the call.
   */
  String path() default "";

  /**
   * Whether the call carries a body.
   */
  boolean hasBody() default false;
}
