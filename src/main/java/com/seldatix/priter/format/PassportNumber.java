/*
 * Accepts a passport number only as one group of 7 or 8 digits; any grouped form, such as 3 and 4
 * digits, is rejected.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class PassportNumber extends ANumberCategorizer {

	public PassportNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	public boolean verify(String source, int[][] datas) {
		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			if (datas.length == 1) {
				// Example: 1234567 and 12345678 reach the check, while 123456 does not.
				if (!(datas[0].length == 7 || datas[0].length == 8)) {
					return false;
				} else {

					return checksum(datas[0]);
				}
			} else {
				return false;
			}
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
		return PriterConst.PASSPORT_NUMBER;
	}

}
