package cn.renvivan.starter.dict.vo;

import lombok.*;

/**
 * A dictionary entry: value matches the related field, label goes into the @DictField field.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DictItem {

    private String value;

    private String label;
}
