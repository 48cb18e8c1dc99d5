package cn.renvivan.starter.dict.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典项
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DictItem {

    /**
     * 字典值，与关联字段的值比对
     */
    private String value;

    /**
     * 字典文本，写入@DictField字段
     */
    private String label;
}
