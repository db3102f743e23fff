/*
 * Static helpers that mask characters in char arrays in place, test arrays of single digits as
 * year, month or day candidates, and reduce text to its digits. The masking methods overwrite and
 * return the same array they receive; generalize and the condensing variant build new strings
 * instead.
 */
package com.seldatix.priter.util;

public class OwnUtil {
	
	public static char[] replaceDigit(char[] ci, int from, int to, char replaceChar){
		if (ci == null || ci.length < 1) return ci;
		// The range runs from from inclusive to to exclusive; a reversed or out-of-bounds range
		// returns the array unchanged.
		if (ci.length < to || ci.length < from || to < from) return ci;
		
		for (int i=from, j=to; i<j; i++){
			if (Character.isDigit(ci[i])) ci[i] = replaceChar;
		}
		return ci;
	}
	
	public static char[] replaceEmail(char[] ci, int from, int to, char replaceChar){
		if (ci == null || ci.length < 1) return ci;
		if (ci.length < to || ci.length < from || to < from) return ci;
		
		for (int i=from, j=to; i<j; i++){
			if (ci[i] != '@' && ci[i] != '.') ci[i] = replaceChar;
		}
		return ci;
	}
	
	public static char[] replaceMixed(char[] ci, int from, int to, char numberChar, char alphaChar){
		if (ci == null || ci.length < 1) return ci;
		if (ci.length < to || ci.length < from || to < from) return ci;
		
		for (int i=from, j=to; i<j; i++){
			if (Character.isDigit(ci[i])) ci[i] = numberChar;
			else ci[i] = alphaChar;
		}
		return ci;
		
	}
	
	public static boolean isSame(int[] a, int[] b, int length){
		if (a == null || b == null) return false;
		// Only the first length elements are compared; an array shorter than length counts as
		// different.
		if (a.length < length || b.length < length) return false;
		
		for (int i=0, j=length; i<j; i++){
			if (a[i] != b[i]) return false;
		}
		return true;
	}

	public static boolean isYear(int[] a){
		if (a == null) return false;
		if (a.length != 4) return false;
		// Any four digits that start with 1 or 2 pass, with no further range check.
		if (a[0] != 1 && a[0] != 2) return false;
		return true;
	}

	public static boolean isMonth(int[] a){
		if (a == null) return false;
		if (a.length != 1 && a.length != 2) return false;
		// Checking the first and last digits rejects 0 and 00 but accepts 01; with two digits, 1,3
		// gives 13 and fails.
		if (a[0] == 0 && a[a.length - 1] == 0) return false;
		if (a.length == 2){
			if (a[0] * 10 + a[1] > 12) return false;
		}
		return true;
	}

	public static boolean isDay(int[] a){
		if (a == null) return false;
		if (a.length != 1 && a.length != 2) return false;
		if (a[0] == 0 && a[a.length - 1] == 0) return false;
		if (a.length == 2){
			// The limit is 31 whatever the month, so 3,1 always passes.
			if (a[0] * 10 + a[1] > 31) return false;
		}
		return true;
	}
	
	/**
	 * 전항이 후항보다 작은지 비교한다. 작으면 true, 같거나 크면 false
	 * 연도가 아닌 수열이거나 길이가 4가 아닌 경우는 언제나 false
	 */
	public static boolean isSequencialYear(int[] preYear, int[] postYear){
		if (!OwnUtil.isYear(preYear) || !OwnUtil.isYear(postYear)) return false;
		
		// The digits are weighted 1000, 100, 10 and 1, so 1,9,9,9 gives 1999; 1999 against 2000 is
		// true, and equal years give false.
		int suma = preYear[0] * 1000 + preYear[1] * 100 + preYear[2] * 10 + preYear[3] * 1;
		int sumb = postYear[0] * 1000 + postYear[1] * 100 + postYear[2] * 10 + postYear[3] * 1;
		
		if (suma < sumb) return true;
		else return false;
	}

	public static char[] convertAllExceptDigitAndBar(char[] ci) {
		if (ci == null || ci.length < 1) return ci;

		for (int i=0, j=ci.length; i<j; i++){
			if (Character.isDigit(ci[i])) continue;
			if (ci[i] == '-') continue;
			ci[i] = ' ';
		}
		return ci;
	}

	public static String generalize(String text) {
		if (text == null || text.length() < 1) return text;

		char[] ci = text.toCharArray();
		for (int i=0, j=ci.length; i<j; i++){
			// Each character maps to one character, so "12:30" becomes "12 30".
			if (Character.isDigit(ci[i])) continue;
			ci[i] = ' ';
		}
		return new String(ci);
	}

	/**
	 * 숫자가 아닌 문자는 공백으로 바꾸고, 연속된 공백 문자는 하나의 공백으로 줄인다.
	 */
	public static String convertAllExceptDigitCondenseWhitespace(String text) {
		char[] arr = text.toCharArray();
		char[] temp = new char[arr.length];
		int p = 0;
		boolean whitespaceBefore = false;
		for (int i=0, j=arr.length; i<j; i++){
			// Whitespace runs merge, but each other non-digit adds its own space, so "a  b1" gives
			// three spaces then "1".
			if (Character.isWhitespace(arr[i])){
				if (whitespaceBefore == false) temp[p++] = ' ';
				whitespaceBefore = true;
			} else if (!Character.isDigit(arr[i])){
				temp[p++] = ' ';
				whitespaceBefore = false;
			} else {
				temp[p++] = arr[i];
				whitespaceBefore = false;
			}
		}

		// temp is sized for the case where nothing merges; only the first p characters are kept.
		return new String(temp, 0, p);
	}

	public static char[] convertAllExceptDigit(char[] ci) {
		if (ci == null || ci.length < 1) return ci;

		for (int i=0, j=ci.length; i<j; i++){
			if (Character.isDigit(ci[i])) continue;
			ci[i] = ' ';
		}
		return ci;
	}
}
