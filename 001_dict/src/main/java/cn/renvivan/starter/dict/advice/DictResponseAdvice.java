/*
 * Fills the @DictField fields of every response body before it is written, mutating the body in
 * place. beforeBodyWrite hands the body to fill, which recurses through Collections and through
 * @DictEntity fields. For each @DictField it reads a source value, asks the DictService bean named
 * by the annotation for its item list, and copies the label of the first item whose value matches.
 */
package cn.renvivan.starter.dict.advice;

import static org.springframework.util.ReflectionUtils.*;

import cn.renvivan.starter.dict.annotation.*;
import java.util.Collection;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.*;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * Fills @DictField fields of response bodies from DictService, walking @DictEntity fields.
 */
@RestControllerAdvice
public class DictResponseAdvice implements ResponseBodyAdvice<Object> {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Returning true for every return type and converter sends every response body through
     * beforeBodyWrite.
     */
    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType contentType,
            Class<? extends HttpMessageConverter<?>> converterType, ServerHttpRequest request, ServerHttpResponse response) {
        // The body is changed in place and the same reference is returned, so the converter writes
        // the filled object.
        fill(body);
        return body;
    }

    private void fill(Object obj) {
        if (obj instanceof Collection<?> list) {
            list.forEach(this::fill);
        } else if (obj != null) {
            // doWithFields visits the class and its superclasses; the filter passes only fields
            // carrying @DictField or @DictEntity.
            doWithFields(obj.getClass(), field -> {
                makeAccessible(field);
                DictField dictField = field.getAnnotation(DictField.class);
                if (dictField == null) {
                    // A @DictEntity field is descended into; a null value ends that branch through
                    // the obj != null check.
                    fill(field.get(obj));
                    return;
                }
                // With an empty relatedField the annotated field's own value is the lookup key.
                var related = dictField.relatedField().isEmpty() ? field : findField(obj.getClass(), dictField.relatedField());
                makeAccessible(related);
                Object value = related.get(obj);
                // A null key leaves the label field untouched.
                if (value != null) {
                    // The item list is fetched again for each annotated field of each object.
                    // Matching compares String.valueOf(value) with item.getValue(), so Integer 1
                    // matches "1"; the first match wins, and with no match the field keeps its old
                    // value (sex 9 stays "?").
                    applicationContext.getBean(dictField.dictImplClass()).getDictItemList(dictField.dictionaryParams()).stream()
                            .filter(item -> String.valueOf(value).equals(item.getValue())).findFirst()
                            .ifPresent(item -> setField(field, obj, item.getLabel()));
                }
            }, f -> f.isAnnotationPresent(DictField.class) || f.isAnnotationPresent(DictEntity.class));
        }
    }
}
