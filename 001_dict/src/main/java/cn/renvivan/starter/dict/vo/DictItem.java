package cn.renvivan.starter.dict.vo;

import lombok.*;

/**
 * 字典项：value为关联字段的值，label为写入@DictField字段的文本
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DictItem {

    private String value;

    private String label;
}
