/*
 * Growable Object array with doubling growth and no mark position; unlike AbstractObjectBuffer, it
 * does not null out slots when cleared.
 */
package com.seldatix.priter.util;

public class MyObjectBuffer {

    private static final int defaultSize = 5;
    private Object[] buf = null;
    private int cur = 0;

    public MyObjectBuffer() {
        assign(defaultSize);
    }

    public MyObjectBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new Object[size];
    }

    public int getSize() {
        return cur;
    }

    public void append(Object obj) {
        if (cur == buf.length) {
            // Grows only when full; Math.max in increaseSize lets a zero-size buffer grow to 1.
            increaseSize();
        }
        buf[cur++] = obj;
    }

    public void append(Object[] objs) {
        int length = objs.length;
        for (int i = 0; i < length; i++) {
            append(objs[i]);
        }
    }

    public int getCapacity() {
        return this.buf.length;
    }

    public Object getAt(int i) {
        // There is no check against cur, so slots past the used length return old objects or null.
        return buf[i];
    }

    public void setAt(int i, Object value) {
        this.buf[i] = value;
    }

    public Object[] toArray() {
        // Always a fresh array of exactly cur elements, length 0 when empty.
        Object[] array = new Object[cur];
        for (int i = 0; i < cur; i++) {
            array[i] = buf[i];
        }
        return array;
    }

    public void clear() {
        // Only the length is reset, so old objects stay referenced in buf until overwritten.
        cur = 0;
    }

    private void increaseSize() {
        Object[] temp = new Object[Math.max(buf.length * 2, 1)];
        for (int i = 0; i < buf.length; i++) {
            temp[i] = buf[i];
        }
        buf = temp;
    }

}
