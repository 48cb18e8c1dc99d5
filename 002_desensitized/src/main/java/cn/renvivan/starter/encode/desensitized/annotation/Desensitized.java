/*
 * Runtime-retained marker for methods, with no attributes; @Inherited applies only to class
 * annotations, so it has no effect on this method-only target.
 */
package cn.renvivan.starter.encode.desensitized.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface Desensitized {
}
