/*
 * Growable short array on AbstractBuffer that checks indexes against the used length and copies
 * out through toArray.
 */
package com.seldatix.priter.util;

public class MyShortBuffer extends AbstractBuffer {

    private short[] buf = null;

    public MyShortBuffer() {
        this(DEFAULT_SIZE);
    }

    public MyShortBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new short[size];
    }

    public void append(short num) {
        ensureCapacity(cur + 1);
        buf[cur++] = num;
    }

    public void append(short[] nums) {
        // Ensuring room for cur plus the whole array first lets a single arraycopy fill it; a null
        // array throws before any change.
        ensureCapacity(cur + nums.length);
        System.arraycopy(nums, 0, buf, cur, nums.length);
        cur += nums.length;
    }

    public short getAt(int i) {
        // Indexes at or beyond cur throw even if buf is larger.
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return buf[i];
    }

    public void setAt(int i, short s) {
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        buf[i] = s;
    }

    public short[] toArray() {
        // Empty gives a new zero-length array; otherwise a copy independent of the buffer.
        if (cur == 0) {
            return new short[0];
        }
        short[] array = new short[cur];
        System.arraycopy(buf, 0, array, 0, cur);
        return array;
    }

    protected void expandCapacity(int newCapacity) {
        short[] temp = new short[newCapacity];
        System.arraycopy(buf, 0, temp, 0, cur);
        buf = temp;
    }

    public int capacity() {
        return buf.length;
    }

}
