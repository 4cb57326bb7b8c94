/*
 * Runtime-retained annotation exposing one optional string element named value.
 */
package ai.echo.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Name {

    String value() default "";
}
