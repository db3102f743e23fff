/*
 * Accepts a mobile number that starts with one of the three-digit prefixes in companyNum. It may
 * come as one group of 10 or 11 digits, or as groups of 3, 3 to 4, and 4 digits.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.util.OwnUtil;

public class CellPhoneNumber extends ANumberCategorizer {

	public CellPhoneNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	protected boolean verify(String source, int[][] datas) {

		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			// check length
			if (datas.length == 1) {
				if (datas[0].length < 10 || datas[0].length > 11)
					return false;
				// isSame is given a count of 3, matching the three-digit prefixes.
				if (!isCompanyNum(datas[0]))
					return false;
			} else if (datas.length == 3) {
				if (datas[0].length != 3)
					return false;
				if (!isCompanyNum(datas[0]))
					return false;
				// Example: 010-1234-5678 passes, while 010-12-5678 fails on the two-digit middle
				// group.
				if (datas[1].length < 3 || 4 < datas[1].length)
					return false;
				if (datas[2].length != 4)
					return false;
			} else {
				return false;
			}

			return true;
		}
	}

	public final static int[][] companyNum = new int[][] { { 0, 1, 0 }, { 0, 1, 1 }, { 0, 1, 6 }, { 0, 1, 7 },
			{ 0, 1, 8 }, { 0, 1, 9 } };

	public static boolean isCompanyNum(int[] data) {
		for (int i = 0, j = companyNum.length; i < j; ++i)
			if (OwnUtil.isSame(data, companyNum[i], 3))
				return true;
		return false;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.CELLPHONE_NUMBER;
	}
}
