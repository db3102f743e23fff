/*
 * Accepts a driver license number by its grouping: one 10-digit group, or exactly three groups of
 * 2, 6 and 2 digits. Any other count or size is rejected.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class DriverLicenseNumber extends ANumberCategorizer {

	public DriverLicenseNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	public boolean verify(String source, int[][] datas) {
		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			if (datas.length == 1) {
				if (datas[0].length != 10)
					return false;
			} else {
				if (datas.length != 3)
					return false;

				// Example: 12-345678-90 passes, while 123-45678-90 fails on the first group.
				if (datas[0].length != 2)
					return false;
				if (datas[1].length != 6)
					return false;
				if (datas[2].length != 2)
					return false;
			}

			return checksum(datas[0]);

		}
	}

	private static boolean checksum(int[] data) {
		// TODO 사실상 검산 알고리즘이 없는 것이나 마찬가지. 어쩔...

		return true;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.DRIVER_LICENSE_NUMBER;
	}

}
