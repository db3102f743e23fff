/*
 * Accepts a 6-7 digit grouping as a corporation number when the thirteenth digit matches a check
 * digit computed from the first twelve.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class CorporationNumber extends ANumberCategorizer {

	public CorporationNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	public boolean verify(String source, int[][] datas) {
		if (isUsePattern) {
			return patternExtractor(source);
		} else {

			if (datas.length != 2)
				return false;

			if (datas[0].length != 6 || datas[1].length != 7)
				return false;

			return checksum(datas);

		}
	}

	private static boolean checksum(int[][] data) {
		int sum = 0;
		boolean weightOne = true;

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 6; j++) {
				// Weights alternate 1 and 2 across the first twelve digits. A doubled digit adds
				// its full product, so 9 adds 18. A sum of 23 needs check digit 7.
				sum += data[i][j] * (weightOne ? 1 : 2);
				weightOne = !weightOne;
			}
		// a sum divisible by 10 yields check digit 0
		return data[1][6] == (10 - sum % 10) % 10 ? true : false;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.CORPORATION_NUMBER;
	}
}
