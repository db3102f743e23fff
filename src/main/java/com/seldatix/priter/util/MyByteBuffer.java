/*
 * Growable byte array that does not extend AbstractBuffer. It doubles its array when full, and its
 * mark/reset treat a missing mark as position 0.
 */
package com.seldatix.priter.util;

public class MyByteBuffer {

    private static final int defaultSize = 5;
    private byte[] buf = null;
    private int cur = 0;
    protected int markpos = -1;

    public MyByteBuffer() {
        assign(defaultSize);
    }

    public MyByteBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new byte[size];
    }

    public int getSize() {
        return cur;
    }

    public void setSize(int size) {
        // Sets the used length directly; getAt and setAt index buf without comparing to it.
        this.cur = size;
    }

    public void append(byte b) {
        if (cur == buf.length) {
            increaseSize();
        }
        buf[cur++] = b;
    }

    public void append(byte[] b) {
        int length = b.length;
        // Appends byte by byte, so a long array can trigger several doublings.
        for (int i = 0; i < length; i++) {
            append(b[i]);
        }
    }

    public int getCapacity() {
        return this.buf.length;
    }

    public byte getAt(int i) {
        return buf[i];
    }

    public void setAt(int i, byte value) {
        buf[i] = value;
    }

    public byte[] toArray() {
        // When full, the backing array itself is returned, so later setAt calls show through it;
        // otherwise the first cur bytes are copied.
        if (cur == buf.length) {
            return buf;
        }
        byte[] array = new byte[cur];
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
        // Math.max keeps a zero-length buffer growing: 0 becomes 1, 5 becomes 10.
        byte[] temp = new byte[Math.max(buf.length * 2, 1)];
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
        // With no mark set, reset empties the buffer rather than moving cur to -1.
        if (markpos < 0) {
            cur = 0;
            return;
        }
        cur = markpos;
    }

}
