/*
 * Accepts a 13-digit registration number in the foreigner category, given as one group or as
 * groups of 6 and 7 digits. The digits must pass three checks in order, and the first failure
 * stops the test. First, digits three to six must hold a month and a day. Next, the eighth and
 * ninth digits must form an even number. Last, the final digit must equal a check digit computed
 * from the first twelve.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class ForeignerNumber extends ANumberCategorizer {

	public ForeignerNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	protected String getName() {
		return "FOREIGNER_NUMBER";
	}

	@Override
	protected int getCategory() {
		return PriterConst.FOREIGNER_NUMBER;
	}

	@Override
	public boolean verify(String source, int[][] datas) {

		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			if (datas.length == 1) {
				if (datas[0].length != 13) {
					return false;
				} else {
					if (!verifyDate(datas[0])) {
						return false;
					} else {
						if (!verifyNum(datas)) {
							return false;
						} else {
							int parity = getParity(datas[0]);
							if (parity != datas[0][12]) {
								return false;
							}
						}
					}
				}
			} else if (datas.length == 2) {
				if (datas[0].length != 6 || datas[1].length != 7) {
					return false;
				} else {
					if (!verifyDate(datas[0])) {
						return false;
					} else {
						if (!verifyNum(datas)) {
							return false;
						} else {
							int parity = getParity(datas);
							if (parity != datas[1][6]) {
								return false;
							}
						}
					}
				}

			} else {
				return false;
			}

			return true;
		}
	}

	/**
	 * Months 1 to 12 and days 1 to 31 are accepted without matching days to months, so 0231
	 * passes.
	 */
	public boolean verifyDate(int[] date) {
		int month = date[2] * 10 + date[3];
		int day = date[4] * 10 + date[5];
		if (12 >= month && month >= 1) {
			if (31 >= day && day >= 1) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean verifyNum(int[][] data) {
		if (data.length == 1) {
			// The digits at index 7 and 8 form a two-digit number; for example, 1 and 2 give 12,
			// which is even and passes.
			if ((data[0][7] * 10 + data[0][8]) % 2 == 0) {
				return true;
			}
		} else if (data.length == 2) {
			// digits 7 and 8 of the whole number are digits 1 and 2 of the second block
			if ((data[1][1] * 10 + data[1][2]) % 2 == 0) {
				return true;
			}
		}
		return false;
	}

	private final static int[] code = new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5 };

	public int getParity(int[] number) {
		int sum = 0;
		int rst = 0;

		for (int i = 0; i < 12; i++) {
			sum += code[i] * number[i];
		}

		// This differs from SocialNumber by the added 2. A remainder of 1 gives 10, wraps to 0,
		// then becomes 2, where SocialNumber gives 0. A remainder of 0 gives 11, wraps to 1, then
		// becomes 3.
		rst = 11 - sum % 11;

		if (rst > 9)
			rst -= 10;

		rst += 2;

		if (rst > 9)
			rst -= 10;

		return rst;
	}

	public int getParity(int[][] number) {
		int sum = 0;
		int rst = 0;

		for (int i = 0; i < 6; i++) {
			sum += code[i] * number[0][i];
		}
		for (int i = 0; i < 6; i++) {
			sum += code[i + 6] * number[1][i];
		}

		rst = 11 - sum % 11;

		if (rst > 9)
			rst -= 10;

		rst += 2;

		if (rst > 9)
			rst -= 10;

		return rst;
	}
}
