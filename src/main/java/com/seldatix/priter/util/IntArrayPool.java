/*
 * Hands out int arrays by length, caching one shared array per length below maxSize and allocating
 * a fresh array for any larger length.
 */
package com.seldatix.priter.util;

import java.util.Arrays;

public class IntArrayPool {

    private static final int defaultMaxSize = 1;
    private int maxSize = 1;
    private int[][] intPool = null;

    public IntArrayPool() {
        assign(maxSize);
    }

    public IntArrayPool(int maxSize) {
        // Values of 1 or less keep maxSize at 1, so only length 0 is pooled.
        if (maxSize > 1) {
            this.maxSize = maxSize;
        }
        this.assign(this.maxSize);
    }

    private void assign(int maxSize) {
        intPool = new int[maxSize][];
    }

    public int[] get(int capacity) {
        if (maxSize <= capacity) {
            return new int[capacity];
        }
        if (intPool[capacity] == null) {
            intPool[capacity] = new int[capacity];
        }
        return intPool[capacity];
    }

    public int[] get(int capacity, int value) {
        int[] array = get(capacity);
        // Pooled arrays are shared between callers, so this fill overwrites whatever a previous
        // caller left.
        Arrays.fill(array, value);
        return array;
    }

}
