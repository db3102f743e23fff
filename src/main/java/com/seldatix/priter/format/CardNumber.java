/*
 * Accepts a card number given as one 16-digit group or as four 4-digit groups. Its first digit
 * must be 4, 5 or 9, and the digits must pass a Luhn sum.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class CardNumber extends ANumberCategorizer {

	private final static int VISA = 4;
	private final static int MASTER = 5;
	private final static int DOMESTIC = 9;

	public CardNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	public boolean verify(String source, int[][] datas) {
		if (isUsePattern) {
			return patternExtractor(source);
		} else {

			// visa, master, domestic
			if (!(VISA == datas[0][0] || MASTER == datas[0][0] || DOMESTIC == datas[0][0])) {
				return false;
			}
			if (datas.length == 1 && datas[0].length == 16) {
				return luhnCheck(datas[0]);
			} else if (datas.length == 4) {
				for (int i = 0; i < 4; i++)
					if (datas[i].length != 4)
						return false;
				return luhnCheck(datas);
			} else {
				return false;
			}
		}
	}

	// Luhn check
	private boolean luhnCheck(int[][] datas) {
		int sum = 0;
		int temp = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				temp = datas[i][j];
				// Index j is even at the first and third digit of each group, which are the even
				// indexes of the whole 16 digits, so both overloads double the same digits.
				if (j % 2 == 0) {
					temp *= 2;
					// Subtracting 9 equals adding the two digits of the product: 7 doubles to 14,
					// which counts as 5.
					if (9 < temp)
						temp -= 9;
				}
				sum += temp;
			}
		}
		if (sum % 10 == 0)
			return true;
		else
			return false;
	}

	// Luhn check
	private boolean luhnCheck(int[] datas) {
		int sum = 0;
		int temp = 0;
		for (int i = 0; i < 16; i++) {
			temp = datas[i];
			if (i % 2 == 0) {
				temp *= 2;
				if (9 < temp) {
					temp -= 9;
				}
			}
			sum += temp;
		}
		if (sum % 10 == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.CARD_NUMBER;
	}

}
