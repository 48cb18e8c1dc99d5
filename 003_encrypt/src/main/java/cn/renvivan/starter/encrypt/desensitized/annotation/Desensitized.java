package cn.renvivan.starter.encrypt.desensitized.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 脱敏注解
 *
 * @Description: 脱敏注解, 打在方法上
 * @Target: 可以在 方法 上使用
 * @Retention: 运行时生效
 * @Inherited: 标记为可继承(仅对类上的注解生效)
 * @Documented: 表示在生成java文档(JavaDoc)时也需要在文档中显示该注解及其元素
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface Desensitized {
}
