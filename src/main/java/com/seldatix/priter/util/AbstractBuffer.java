/*
 * Shared base for the growable primitive buffers. Subclasses own the backing array and supply
 * capacity and expandCapacity, while this class keeps the used length cur, grows storage by
 * doubling, and stores one mark position.
 */
package com.seldatix.priter.util;

abstract class AbstractBuffer implements MarkBehavior {

    protected static final int DEFAULT_SIZE = 5;
    protected int cur = 0;
    /**
     * Starts at -1 for no mark; reset copies it into cur unchecked, so mark must come first.
     */
    protected int markpos = -1;

    /**
     * Only the length is reset; array contents and markpos are kept.
     */
    public void clear() {
        cur = 0;
    }

    /**
     * Get max size of allocated buffer
     * @return
     */
    public abstract int capacity();

    /**
     * Get used size of buffer
     * @return
     */
    public final int size() {
        return this.cur;
    }

    /**
     * Ensure buffer capacity
     * @param minimumCapacity
     */
    public final void ensureCapacity(int minimumCapacity) {
        int capacity = this.capacity();
        if (capacity < minimumCapacity) {
            int newCapacity = (capacity == 0 ? 1 : capacity);
            if (minimumCapacity < 0x3fffffff) {
                // Doubles until strictly above the minimum: capacity 5 with minimum 6 becomes 10,
                // and with minimum 10 becomes 20; capacity 0 starts from 1.
                while (newCapacity <= minimumCapacity) {
                    newCapacity <<= 1; // *2
                }
                this.expandCapacity(newCapacity);
            } else {
                // At 0x3fffffff or more, doubling could overflow int, so capacity goes straight to
                // Integer.MAX_VALUE.
                this.expandCapacity(Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Implements this method to expand buffer
     * @param newCapacity
     */
    protected abstract void expandCapacity(int newCapacity);

    @Override
    public void mark() {
        markpos = cur;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void reset() {
        cur = markpos;
    }

}
