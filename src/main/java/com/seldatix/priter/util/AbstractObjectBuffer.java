/*
 * Object-array buffer that uses AbstractBuffer's doubling growth and mark position, and whose
 * clear also drops stored references.
 */
package com.seldatix.priter.util;

import java.util.Arrays;

abstract class AbstractObjectBuffer extends AbstractBuffer implements MarkBehavior {

    protected Object[] buf = null;

    public AbstractObjectBuffer() {
        this(DEFAULT_SIZE);
    }

    public AbstractObjectBuffer(int size) {
        assign(size);
    }

    private void assign(int size) {
        buf = new Object[size];
    }

    public void clear() {
        // Nulling the used slots lets cleared objects be garbage-collected instead of staying
        // reachable from buf.
        Arrays.fill(buf, 0, cur, null);
        super.clear();
    }

    protected void expandCapacity(int newCapacity) {
        Object[] temp = new Object[newCapacity];
        // Only the first cur entries are copied; the rest of the new array is null.
        System.arraycopy(buf, 0, temp, 0, cur);
        buf = temp;
    }

    public int capacity() {
        return buf.length;
    }

    public void mark() {
        markpos = cur;
    }

    public boolean markSupported() {
        return true;
    }

    public void reset() {
        cur = markpos;
    }

}
