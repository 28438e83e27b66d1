/*
 * Natural String ordering by UTF-16 code units, so uppercase sorts before lowercase.
 */
package com.calvitia.mining.net;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {
    @Override
    public int compare(String str1, String str2) {

        return str1.compareTo(str2);
    }
}
