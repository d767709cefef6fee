/*
 * Null-tolerant list checks: a null list counts as empty and has no valid index.
 */
package com.selvirel.util;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isIndexValid(int index, List<?> list) {
        return list != null && index >= 0 && index < list.size();
    }
}
