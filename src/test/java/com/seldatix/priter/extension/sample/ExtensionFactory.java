package com.seldatix.priter.extension.sample;

import com.seldatix.priter.extension.IPriterExtension;
import com.seldatix.priter.extension.IPriterExtensionFactory;

/**
 * A caller's extension for the tests: accepts digit groups whose first group is 7, 7, 7.
 */
public class ExtensionFactory implements IPriterExtensionFactory {

	public IPriterExtension create() {
		return new IPriterExtension() {
			public boolean verify(int[][] datas) {
				return datas.length > 0 && datas[0].length == 3 && datas[0][0] == 7 && datas[0][1] == 7 && datas[0][2] == 7;
			}
		};
	}
}
