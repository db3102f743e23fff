/*
 * Contract for buffers that can record a position and return to it.
 */
package com.seldatix.priter.util;

public interface MarkBehavior {

    public void mark();

    public void reset();

    public boolean markSupported();

}
