/*
 * Decides whether parsed digit groups form a landline number. verify hands off to patternExtractor
 * in pattern mode; otherwise it checks the group count and lengths, then matches the leading
 * digits against the two-digit Seoul code or the three-digit area code table.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.util.OwnUtil;

/**
 * 일반전화번호 추출/분류기.
 */
public class TelephoneNumber extends ANumberCategorizer {

	/**
	 * 서울지역 지역번호
	 */
	public static final int[] regionCodeSeoul = new int[] { 0, 2 };
	public static final int[][] regionCode = new int[][] { new int[] { 0, 3, 1 },
			new int[] { 0, 3, 2 }, new int[] { 0, 3, 3 }, new int[] { 0, 4, 1 },
			new int[] { 0, 4, 2 }, new int[] { 0, 4, 3 }, new int[] { 0, 4, 4 },
			new int[] { 0, 5, 1 }, new int[] { 0, 5, 2 }, new int[] { 0, 5, 3 },
			new int[] { 0, 5, 4 }, new int[] { 0, 5, 5 }, new int[] { 0, 6, 1 },
			new int[] { 0, 6, 2 }, new int[] { 0, 6, 3 }, new int[] { 0, 6, 4 },
			new int[] { 0, 7, 0 }, new int[] { 0, 8, 0 } };

	public TelephoneNumber(boolean usePattern) {
		isUsePattern = usePattern;
	}

	protected boolean verify(String data, int[][] splitInts) {
		if (isUsePattern)
			return patternExtractor(data);

		if (splitInts.length == 1) {
			// An undelimited number of 9 to 11 digits is judged by its leading digits alone.
			if (splitInts[0].length >= 9 && splitInts[0].length <= 11)
				return isRegionCode(splitInts[0]);
			else
				return false;
		}

		if (splitInts.length == 3) {
			// The dashed form needs groups of 2-3, 3-4 and 3-4 digits, and only the first group is
			// checked against the codes. For example, 031-555-1234 passes.
			if (splitInts[0].length != 2 && splitInts[0].length != 3)
				return false;
			if (splitInts[1].length != 3 && splitInts[1].length != 4)
				return false;
			if (splitInts[2].length != 3 && splitInts[2].length != 4)
				return false;

			return isRegionCode(splitInts[0]);
		}
		return false;
	}

	/**
	 * 지역번호의 검증
	 * 
	 * @param numbers
	 * @return
	 */
	private boolean isRegionCode(int[] numbers) {
		int len = numbers.length;
		int i, j;

		// Length decides which codes apply. 2 or 9 digits allow only Seoul, 10 digits allow Seoul
		// or a three-digit code, and 3 or 11 digits allow only three-digit codes. For example,
		// 0311234567 has length 10 and matches {0,3,1}.
		if (len == 9 || len == 2) {
			if (OwnUtil.isSame(numbers, regionCodeSeoul, 2))
				return true;
		}

		if (len == 10) {
			if (OwnUtil.isSame(numbers, regionCodeSeoul, 2))
				return true;

			j = regionCode.length;
			for (i = 0; i < j; i++)
				if (OwnUtil.isSame(numbers, regionCode[i], 3))
					return true;
			return false;
		} else if (len == 3 || len == 11) {
			j = regionCode.length;
			for (i = 0; i < j; i++)
				if (OwnUtil.isSame(numbers, regionCode[i], 3))
					return true;
			return false;
		}
		return false;

	}

	protected int getCategory() {
		return PriterConst.TELEPHONE_NUMBER;
	}

	protected String getName() {
		return null;
	}

}
