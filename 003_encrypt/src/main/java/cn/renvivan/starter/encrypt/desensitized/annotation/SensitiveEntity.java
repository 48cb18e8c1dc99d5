package cn.renvivan.starter.encrypt.desensitized.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 对整个实体字段脱敏
 * @Target: 可以在 字段 上使用
 * @Retention: 运行时生效
 * @Inherited: 标记为可继承(仅对类上的注解生效)
 * @Documented: 表示在生成java文档(JavaDoc)时也需要在文档中显示该注解及其元素
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface SensitiveEntity {
}
