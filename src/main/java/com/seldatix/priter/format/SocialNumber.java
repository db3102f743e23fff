/*
 * Accepts a 13-digit registration number, given as one group or as groups of 6 and 7 digits.
 * Digits three to six must form a plausible month and day. The last digit must equal a weighted
 * check digit of the first twelve. The two getParity overloads apply the same weights to the same
 * positions, one over a flat array and one over the two groups.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class SocialNumber extends ANumberCategorizer {

	public SocialNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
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
						int parity = getParity(datas[0]);
						if (parity != datas[0][12]) {
							return false;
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
						// In the grouped form the check digit is the last digit of the second
						// group.
						int parity = getParity(datas);
						if (parity != datas[1][6]) {
							return false;
						}
					}
				}

			} else {
				return false;
			}

			return true;
		}
	}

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

	private final static int[] code = new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5 };

	/**
	 * Example: a weighted sum with remainder 0 gives check digit 1, remainder 1 gives 0, and
	 * remainder 4 gives 7.
	 */
	public int getParity(int[] number) {
		int sum = 0;

		for (int i = 0; i < 12; i++) {
			sum += code[i] * number[i];
		}

		// results 10 and 11 wrap to a single check digit
		return (11 - sum % 11) % 10;
	}

	public int getParity(int[][] number) {
		int sum = 0;

		for (int i = 0; i < 6; i++) {
			sum += code[i] * number[0][i];
		}
		for (int i = 0; i < 6; i++) {
			sum += code[i + 6] * number[1][i];
		}

		return (11 - sum % 11) % 10;
	}

	@Override
	protected String getName() {
		return "SOCIAL_NUMBER";
	}

	@Override
	protected int getCategory() {
		return PriterConst.SOCIAL_NUMBER;
	}

}
