/*
 * Runtime-retained annotation with a required string value and a flag defaulting to false.
 */
package ai.echo.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {

    String value();

    boolean encoded() default false;
}
