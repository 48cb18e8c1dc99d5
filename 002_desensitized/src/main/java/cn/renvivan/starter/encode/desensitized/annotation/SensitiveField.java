package cn.renvivan.starter.encode.desensitized.annotation;

import cn.renvivan.starter.encode.desensitized.vo.SensitiveRule;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 敏感字段
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface SensitiveField {

    /**
     * 脱敏规则
     */
    SensitiveRule rule();

    /**
     * 前置明文字段长度
     */
    int prefixLen() default 0;

    /**
     * 后置明文字段长度
     */
    int suffixLen() default 0;
}
