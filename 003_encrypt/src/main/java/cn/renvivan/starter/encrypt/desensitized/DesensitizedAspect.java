/*
 * Masks sensitive strings in the return value of any method annotated @Desensitized, rewriting the
 * returned objects in place. desensitize walks Collections element by element, masks
 * @SensitiveField values and descends into @SensitiveEntity fields. Masking works in two steps:
 * the rule becomes prefix and suffix lengths, and the generic mask keeps or hides those ends.
 */
package cn.renvivan.starter.encrypt.desensitized;

import static org.springframework.util.ReflectionUtils.*;

import cn.renvivan.starter.encrypt.desensitized.annotation.*;
import java.util.Collection;
import org.aspectj.lang.annotation.*;
import org.springframework.stereotype.Component;

/**
 * 脱敏切面：@Desensitized方法返回后就地遮蔽@SensitiveField字段，@SensitiveEntity字段逐层处理
 */
@Aspect
@Component
public class DesensitizedAspect {

    /**
     * After-returning advice cannot swap the returned reference, so masking must mutate the
     * objects themselves.
     */
    @AfterReturning(pointcut = "@annotation(cn.renvivan.starter.encrypt.desensitized.annotation.Desensitized)", returning = "result")
    public void desensitize(Object result) {
        if (result instanceof Collection<?> list) {
            list.forEach(this::desensitize);
        } else if (result != null) {
            doWithFields(result.getClass(), field -> {
                makeAccessible(field);
                Object value = field.get(result);
                SensitiveField sensitiveField = field.getAnnotation(SensitiveField.class);
                if (sensitiveField == null) {
                    desensitize(value);
                } else if (value != null) {
                    // The cast requires every @SensitiveField field to hold a String; null values
                    // are skipped.
                    field.set(result, mask((String) value, sensitiveField));
                }
            }, f -> f.isAnnotationPresent(SensitiveField.class) || f.isAnnotationPresent(SensitiveEntity.class));
        }
    }

    private static String mask(String value, SensitiveField field) {
        int at = value.indexOf('@');
        return switch (field.rule()) {
            case CHINESE_NAME -> mask(value, 1, 0, true);
            // An 18-character ID "110101199003071234" keeps 6 and 4 characters, giving 8 stars.
            case ID_CARD, BANK_CARD -> mask(value, 6, 4, true);
            case FIXED_PHONE -> mask(value, 0, 4, true);
            case MOBILE_PHONE -> mask(value, 3, 4, true);
            case ADDRESS -> mask(value, 6, 0, true);
            case EMAIL -> mask(value, 1, at < 0 ? 0 : value.length() - at, true);
            case PASSWORD -> mask(value, 0, 0, true);
            case CUSTOM_BROADSIDE_CLEAR_TEXT -> mask(value, field.prefixLen(), field.suffixLen(), true);
            // The mask is inverted: "abcdef" with 2 and 1 gives "**cde*".
            case CUSTOM_BROADSIDE_MASK_TEXT -> mask(value, field.prefixLen(), field.suffixLen(), false);
        };
    }

    // clear: 前prefixLen、后suffixLen个字符为明文，中间遮蔽；否则相反
    private static String mask(String value, int prefixLen, int suffixLen, boolean clear) {
        // start is clamped to the length, and end never falls below start, so overlapping prefix
        // and suffix mask nothing: "ab" with 1 and 4 gives head "a", an empty middle and tail "b".
        int start = Math.min(prefixLen, value.length()), end = Math.max(start, value.length() - suffixLen);
        String head = value.substring(0, start), middle = value.substring(start, end), tail = value.substring(end);
        // The output always has the same length as the input.
        return clear ? head + "*".repeat(middle.length()) + tail : "*".repeat(head.length()) + middle + "*".repeat(tail.length());
    }
}
