/*
 * Growable char array on AbstractBuffer that can render its used prefix as a String.
 */
package com.seldatix.priter.util;

public class MyCharBuffer extends AbstractBuffer {

    private char[] buf = null;

    public MyCharBuffer() {
        this(DEFAULT_SIZE);
    }

    public MyCharBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new char[size];
    }

    public void append(char c) {
        ensureCapacity(cur + 1);
        buf[cur++] = c;
    }

    public void append(char[] cs) {
        ensureCapacity(cur + cs.length);
        // ensureCapacity runs first so the copy fits; a null array throws before the buffer
        // changes.
        System.arraycopy(cs, 0, buf, cur, cs.length);
        cur += cs.length;
    }

    public char getAt(int i) {
        // Rejects indexes at or beyond cur even when buf is larger.
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return buf[i];
    }

    public void setAt(int i, char c) {
        if (cur <= i) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        buf[i] = c;
    }

    public String toString() {
        // Only the first cur chars go into the String.
        return new String(buf, 0, cur);
    }

    public char[] toArray() {
        // Empty gives a fresh zero-length array; otherwise an independent copy.
        if (cur == 0) {
            return new char[0];
        }
        char[] array = new char[cur];
        System.arraycopy(buf, 0, array, 0, cur);
        return array;
    }

    protected void expandCapacity(int newCapacity) {
        char[] temp = new char[newCapacity];
        System.arraycopy(buf, 0, temp, 0, cur);
        buf = temp;
    }

    public int capacity() {
        return buf.length;
    }

}
