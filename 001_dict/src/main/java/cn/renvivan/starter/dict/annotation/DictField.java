package cn.renvivan.starter.dict.annotation;

import cn.renvivan.starter.dict.service.DictService;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性写入注解
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface DictField {

    /**
     * 要映射数据，所在对象中的字段名称
     */
    String relatedField() default "";

    /**
     * 字典的业务数据
     */
    String dictionaryParams();

    /**
     * DictService实现类
     */
    Class<? extends DictService> dictImplClass() default DictService.class;
}
