package com.seldatix.priter.format.filter;

import com.seldatix.priter.analyzer.PriterConst;

public class DotNumberFilter implements Filterable {
	
	private static final int[] NESSARY_DOT_CATEGORIES = new int[] {PriterConst.IP};

	public boolean filt(int category, String item) {

		return (isNessaryDotCategory(category) && !onlyDigitAndDot(item)) ? true : false;
	}

	/**
	 * 마침표([.])과 숫자로만 이루어져 있는지 검사
	 *  
	 * @param data
	 * @return
	 */
	private boolean onlyDigitAndDot(String data) {
		char[] arr = data.toCharArray();
		int i,j;
		for (i = 0, j = arr.length; i < j; i++) {
			if (!Character.isDigit(arr[i]) && ('.' != arr[i])) 
				return false;
		}
		return true;
	}
	
	/**
	 * Linear scan, so adding a constant to the array extends the check to that category.
	 */
	private boolean isNessaryDotCategory(int category) {
		int i, j;
		for (i = 0, j = NESSARY_DOT_CATEGORIES.length; i < j; i++) {
			if (NESSARY_DOT_CATEGORIES[i] == category)
				return true;
		}
		return false;
	}
}
