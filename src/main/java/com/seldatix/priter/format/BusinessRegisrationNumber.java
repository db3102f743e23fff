/*
 * Accepts a 3-2-5 digit grouping as a business registration number when its last digit matches a
 * weighted check digit.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class BusinessRegisrationNumber extends ANumberCategorizer {

	public BusinessRegisrationNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	protected boolean verify(String source, int[][] datas) {

		if (isUsePattern) {
			return patternExtractor(source);
		} else {

			if (datas.length != 3)
				return false;

			if (datas[0].length != 3 || datas[1].length != 2 || datas[2].length != 5) {
				return false;
			}

			return checksum(datas);
		}
	}

	private final static int[] code = new int[] { 1, 3, 7, 1, 3, 7, 1, 3, 5 };

	private static boolean checksum(int[] data) {
		int sum = 0;

		for (int i = 0; i < code.length; i++)
			sum += data[i] * code[i];

		// The ninth digit gets weight 5 in the loop, and this line adds the tens of that product
		// again. For digits 1234567890 the loop sums to 165, and 9*5/10 adds 4 to give 169. The
		// check digit is then 1, so the final 0 fails.
		sum += data[8] * 5 / 10;

		int remainder = sum % 10;
		int checkDigit = 0;
		if (remainder != 0) {
			checkDigit = 10 - remainder;
		} else {
			checkDigit = 0;
		}

		return checkDigit == data[9] ? true : false;
	}

	private static boolean checksum(int[][] data) {
		int[] newData = new int[10];

		// Flattens the groups into ten digits in order so the weights line up by position.
		System.arraycopy(data[0], 0, newData, 0, 3);
		System.arraycopy(data[1], 0, newData, 3, 2);
		System.arraycopy(data[2], 0, newData, 5, 5);

		return checksum(newData);
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.BUSINESS_REGISTRATION_NUMBER;
	}

}
