/*
 * Accepts four groups of at most three digits each as an IPv4 address when every group's value is
 * at most 255.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class IPV4Number extends ANumberCategorizer {

	public IPV4Number(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	protected boolean verify(String source, int[][] datas) {

		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			if (datas.length != 4)
				return false;

			if (datas[0].length > 3 || datas[1].length > 3 || datas[2].length > 3 || datas[3].length > 3)
				return false;

			return checksum(datas);

		}
	}

	private static boolean checksum(int[][] data) {
		for (int i = 0, j = data.length; i < j; ++i) {
			int sum = 0;
			for (int k = 0, l = data[i].length; k < l; ++k) {
				// Builds each group's value from its digits by powers of ten. The digits 2, 5, 6
				// give 256 and fail; 0, 0, 7 give 7, so leading zeros pass.
				sum += data[i][k] * Math.pow(10, l - 1 - k);
			}
			if (sum > 255)
				return false;
		}
		return true;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.IP;
	}

}
