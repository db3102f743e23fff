package com.seldatix.priter.format.checker;

/**
 * Returns the length of a recognised prefix ending at start, or 0 when none matches.
 */
public interface Checkable {

	/**
	 * 접두사확인를 확인한다.
	 *
	 * @param start 시작위치
	 * @param end 끝위치
	 * @param numDigit the num digit
	 * @param inputdata the inputdata
	 * @return 접두사확인 size
	 */
	public int check(int start, int end, int numDigit, String inputdata);

}
