/*
 * Growable boolean array that tracks its used prefix and grows through
 * AbstractBuffer.ensureCapacity.
 */
package com.seldatix.priter.util;

public class MyBooleanBuffer extends AbstractBuffer {

    private boolean[] buf = null;

    public MyBooleanBuffer() {
        this(DEFAULT_SIZE);
    }

    public MyBooleanBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new boolean[size];
    }

    public void append(boolean bool) {
        ensureCapacity(cur + 1);
        buf[cur++] = bool;
    }

    public void append(boolean[] bools) {
        ensureCapacity(cur + bools.length);
        // Capacity is ensured first, so the copy lands in bounds; a null array throws before the
        // buffer changes.
        System.arraycopy(bools, 0, buf, cur, bools.length);
        cur += bools.length;
    }

    public boolean getAt(int i) {
        // Indexes at or past cur are rejected even when the backing array is larger.
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return buf[i];
    }

    public void setAt(int i, boolean bool) {
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        buf[i] = bool;
    }

    public boolean[] toArray() {
        // An empty buffer gives a new zero-length array; otherwise a copy is returned, so later
        // appends do not affect it.
        if (cur == 0) {
            return new boolean[0];
        }
        boolean[] array = new boolean[cur];
        System.arraycopy(buf, 0, array, 0, cur);
        return array;
    }

    protected void expandCapacity(int newCapacity) {
        boolean[] temp = new boolean[newCapacity];
        System.arraycopy(buf, 0, temp, 0, cur);
        buf = temp;
    }

    public int capacity() {
        return buf.length;
    }

}
