package cn.renvivan.starter.encrypt.desensitized.vo;

/**
 * Every SensitiveField must name one of these; rule() has no default.
 */
public enum SensitiveRule {
    CHINESE_NAME, //中文姓名
    ID_CARD,//身份证
    FIXED_PHONE,//固定电话
    MOBILE_PHONE,//手机号
    ADDRESS,//地址
    EMAIL,//电子邮箱
    BANK_CARD,//银行卡
    PASSWORD,//密码
    CUSTOM_BROADSIDE_CLEAR_TEXT,//自定义遮蔽(保留明文)
    CUSTOM_BROADSIDE_MASK_TEXT,//自定义遮蔽(保留遮蔽)
}
