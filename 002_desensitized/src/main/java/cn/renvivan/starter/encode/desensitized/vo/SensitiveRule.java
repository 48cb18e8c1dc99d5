/*
 * Enumerates the desensitization rules that a SensitiveField annotation must name through its
 * required rule attribute.
 */
package cn.renvivan.starter.encode.desensitized.vo;

/**
 * 脱敏规则
 *
 */
public enum SensitiveRule {
    CHINESE_NAME,
    ID_CARD,
    FIXED_PHONE,
    MOBILE_PHONE,
    ADDRESS,
    EMAIL,
    BANK_CARD,
    PASSWORD,

    CUSTOM_BROADSIDE_CLEAR_TEXT,
    CUSTOM_BROADSIDE_MASK_TEXT
}
