/*
 * Defines the lookup that turns a dictionary parameter string into a list of items.
 */
package cn.renvivan.starter.dict.service;

import cn.renvivan.starter.dict.vo.DictItem;

import java.util.List;

public interface DictService {

    /**
     * 获取dictionary列表
     */
    List<DictItem> getDictItemList(String dictionaryParams);
}
