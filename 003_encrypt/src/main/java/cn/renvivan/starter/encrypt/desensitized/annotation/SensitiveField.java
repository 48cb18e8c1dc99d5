package cn.renvivan.starter.encrypt.desensitized.annotation;

import cn.renvivan.starter.encrypt.desensitized.vo.SensitiveRule;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 敏感字段注解
 *
 * @Description: 敏感字段注解, 该字段的返回值会进行脱敏
 * @Target: 可以在 字段 上使用
 * @Retention: 运行时生效
 * @Inherited: 标记为可继承(仅对类上的注解生效)
 * @Documented: 表示在生成java文档(JavaDoc)时也需要在文档中显示该注解及其元素
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface SensitiveField {

    /**
     * 脱敏规则枚举
     */
    SensitiveRule rule();

    /**
     * 明文前缀长度
     */
    int prefixLen() default 0;

    /**
     * 明文后缀长度
     */
    int suffixLen() default 0;

}
