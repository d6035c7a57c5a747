/*
 * Turns a map into a list of single-entry maps, in the source map's iteration order, and turns
 * null into an empty list. For example, {a=1, b=2} becomes [{a=1}, {b=2}].
 */
package com.privoria.shipper.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :把Map的每一项拆成只有一项的Map组成的List，顺序与原Map一致
 */
public class ToListUtils {

    public static List<Map<String, Object>> toList(Map<String, Object> map) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Map<String, Object> item = new HashMap<>();
            item.put(entry.getKey(), entry.getValue());
            list.add(item);
        }
        return list;
    }
}
