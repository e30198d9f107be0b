// Stands in for the smarttop address selector's Lists helper (com.smarttop.library is not served here).
package com.smarttop.library.utils;

import java.util.List;

/**
 * List checks used around the region lists.
 */
public class Lists {

    /** True when the list exists and has at least one element. */
    public static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
