/*
 * Contract for a check that accepts or rejects digit groups.
 */
package com.seldatix.priter.extension;

public interface IPriterExtension {

	boolean verify(int[][] datas);
	
}
