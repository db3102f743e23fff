/*
 * Marks account-number items that contain anything besides digits and hyphens. filt returns true,
 * which NumberFilterManager turns into UNKNOWN, only when the category is in the array and the
 * item has some other character.
 */
package com.seldatix.priter.format.filter;

import com.seldatix.priter.analyzer.PriterConst;

public class BarNumberFilter implements Filterable {
	
	private static final int[] NESSARY_BAR_CATEGORIES = new int[] {PriterConst.ACCOUNT_NUMBER};

	public boolean filt(int category, String item) {

		return (isNessaryBarCategory(category) && !onlyDigitAndBar(item)) ? true : false;
	}

	/**
	 * 하이픈([-])과 숫자로만 이루어져 있는지 검사
	 *  
	 * @param data
	 * @return
	 */
	private boolean onlyDigitAndBar(String data) {
		char[] arr = data.toCharArray();
		int i,j;
		for (i = 0, j = arr.length; i < j; i++) {
			if (!Character.isDigit(arr[i]) && ('-' != arr[i])) 
				return false;
		}
		// An empty string returns true here.
		return true;
	}
	
	private boolean isNessaryBarCategory(int category) {
		int i, j;
		for (i = 0, j = NESSARY_BAR_CATEGORIES.length; i < j; i++) {
			if (NESSARY_BAR_CATEGORIES[i] == category)
				return true;
		}
		return false;
	}
}
