/*
 * Growable int array that does not extend AbstractBuffer. It doubles its array when full and keeps
 * one mark position that reset returns to.
 */
package com.seldatix.priter.util;

import java.util.Arrays;

public class MyIntBuffer {

    private static final int defaultSize = 5;
    private int[] buf = null;
    private int cur = 0;
    protected int markpos = -1;

    public MyIntBuffer() {
        assign(defaultSize);
    }

    public MyIntBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new int[size];
    }

    public int getSize() {
        return cur;
    }

    /**
     * Sets the used length directly; getAt and setAt index buf without comparing to it.
     */
    public void setSize(int size) {
        this.cur = size;
    }

    public void append(int num) {
        if (cur == buf.length) {
            increaseSize();
        }
        buf[cur++] = num;
    }

    public void append(int[] nums) {
        int length = nums.length;
        for (int i = 0; i < length; i++) {
            append(nums[i]);
        }
    }

    public int getCapacity() {
        return this.buf.length;
    }

    public int getAt(int i) {
        return buf[i];
    }

    public void setAt(int i, int value) {
        buf[i] = value;
    }

    public int[] toArray() {
        if (cur == 0) {
            // An empty buffer yields null, not the zero-length array the boolean, char and short
            // buffers return, so callers must check for null.
            return null;
        }
        int[] array = new int[cur];
        for (int i = 0; i < cur; i++) {
            array[i] = buf[i];
        }
        return array;
    }

    public void clear() {
        cur = 0;
        markpos = -1;
    }

    private void increaseSize() {
        // Math.max lets an initial size of 0 grow to 1; after that capacity doubles, 5 to 10.
        int[] temp = new int[Math.max(buf.length * 2, 1)];
        for (int i = 0; i < buf.length; i++) {
            temp[i] = buf[i];
        }
        buf = temp;
    }

    public void mark() {
        markpos = cur;
    }

    public boolean markSupported() {
        return true;
    }

    public void reset() {
        // With no mark set, reset empties the buffer instead of moving cur to -1.
        if (markpos < 0) {
            cur = 0;
            return;
        }
        cur = markpos;
    }

    @Override
    public String toString() {
        // Prints the whole backing array, including slots beyond cur.
        return "MyIntBuffer [buf=" + Arrays.toString(buf) + ", cur=" + cur + ", markpos=" + markpos + "]";
    }

}
