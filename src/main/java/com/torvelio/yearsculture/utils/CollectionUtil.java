/*
 * Converts between lists, sets and typed arrays; every method returns null, not an empty result,
 * when its input is null or empty.
 */
package com.torvelio.yearsculture.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtil {
    public static <T> T[] toArray(List<T> list, Class<T> clazz) {
        if (list != null && list.size() != 0) {
            int size = list.size();
            try {
                // Array.newInstance makes an array whose runtime type is clazz, sized exactly so
                // toArray fills it in place; an element that is not a clazz instance throws
                // ArrayStoreException, which is caught and turned into null.
                return list.toArray((T[]) Array.newInstance(clazz, size));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Works like the list version; element order follows the set's iterator.
     */
    public static <T> T[] toArray(Set<T> set, Class<T> clazz) {
        if (set != null && set.size() != 0) {
            int size = set.size();
            try {
                return set.toArray((T[]) Array.newInstance(clazz, size));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Duplicate array elements collapse into a single set entry.
     */
    public static <T> HashSet<T> toHashSet(T[] ts) {
        if (ts != null && ts.length != 0) {
            HashSet<T> set = new HashSet<>();
            Collections.addAll(set, ts);
            return set;
        } else {
            return null;
        }
    }

    public static <T> ArrayList<T> toArrayList(T[] ts) {
        if (ts != null && ts.length != 0) {
            ArrayList<T> list = new ArrayList<>();
            Collections.addAll(list, ts);
            return list;
        } else {
            return null;
        }
    }

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        if (list != null && list.size() != 0) {
            // Returns a new list holding the same element references; adding to or removing from
            // it leaves the argument list unchanged.
            return new ArrayList<>(list);
        } else {
            return null;
        }
    }
}
