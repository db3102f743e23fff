package com.seldatix.priter.format.checker;

import java.util.ArrayList;
import java.util.List;

/**
 * 한국 여권 유효성 검사
 *
 */
public class PassportChecker implements Checkable {

	/** 구버전 접두어 길이 */
    public static final int OLD_PREFIX_LENGTH = 2;
    /** 신버전 접두어 길이 */
    public static final int NEW_PREFIX_LENGTH = 1;
    /** 구버전 유효 패턴 길이 */
    public static final int OLD_DIGIT_LENGTH = 7;
    /** 신버전 유효 패턴 길이 */
    public static final int NEW_DIGIT_LENGTH = 8;
 
    /** 구버전 접두어 코드 목록 */
    public static List passportCodes= new ArrayList();
    
    /** 신버전 접두어 코드 목록 */
    static final char PM = 'M';
    static final char PS = 'S';
    static final char PR = 'G';
    static final char PO = 'D';
          
    static{
        passportCodes.add("JR");
        passportCodes.add("NW");
        passportCodes.add("SC");
        passportCodes.add("YP");
        passportCodes.add("TM");
        passportCodes.add("KN");
        passportCodes.add("MP");
        passportCodes.add("KR");
        passportCodes.add("SQ");
        passportCodes.add("SM");
        passportCodes.add("BS");
        passportCodes.add("DG");
        passportCodes.add("IC");
        passportCodes.add("GJ");
        passportCodes.add("TJ");
        passportCodes.add("UL");
        passportCodes.add("GK");
        passportCodes.add("GW");
        passportCodes.add("CB");
        passportCodes.add("CS");
        passportCodes.add("JB");
        passportCodes.add("JN");
        passportCodes.add("GB");
        passportCodes.add("GN");
        passportCodes.add("JJ");
        passportCodes.add("GW");
        passportCodes.add("GG");
    }
     
    public PassportChecker () {
    }
    
    /**
     * 구버전 접두어를 비교한다.
     *
     * @param prefix the prefix
     * @return the boolean
     */
    public boolean validPassportOld(String prefix) {
    	// Exact, case-sensitive match, so lowercase codes never match.
    	if (passportCodes.contains(prefix)) return true;
    	else return false;
    }
    
    /**
     * 신버전 접두어를 비교한다.
     *
     * @param prefix the prefix
     * @return the boolean
     */
    public boolean validPassportNew(char prefix) {
    	// Case-sensitive: only these four uppercase letters are accepted.
    	if (prefix == PM || prefix == PS || prefix == PR || prefix == PO) return true;
    	else return false;
    }
    
    /**
     * 패턴길이를 체크하여 접두어를 잘라내서 비교한다.
     *
     * @param start 시작위치
     * @param end 끝위치
     * @param numDigit the num digit
     * @param inputdata the inputdata
     * @return int
     */
    public int check(int start, int end, int numDigit, String inputdata) {
		
		int prefixSize = 0;
		// The digit count selects the format: 7 digits means an old two-letter prefix, 8 digits a
		// new one-letter prefix. Any other count returns 0.
		if (numDigit != NEW_DIGIT_LENGTH && numDigit != OLD_DIGIT_LENGTH) return prefixSize;
		// At least one character must precede the digits. This also keeps charAt(start - 1) below
		// in range.
		if (start < NEW_PREFIX_LENGTH ) return prefixSize;
		
		//접두어 길이만큼 잘라낸다.
		String prefix;
		boolean isMixed = false;
		switch (numDigit) {
        case OLD_DIGIT_LENGTH :
        	// The old format needs two preceding characters. With fewer, the result stays 0.
        	if (start < OLD_PREFIX_LENGTH) break;
        	// e.g. "SC1234567" with start 2 gives prefix "SC" and returns 2.
        	prefix = inputdata.substring(start - OLD_PREFIX_LENGTH, start);
        	isMixed = validPassportOld(prefix);
			prefixSize = (isMixed) ? OLD_PREFIX_LENGTH : 0;
			break;
        case NEW_DIGIT_LENGTH :
        	// e.g. "M12345678" with start 1 checks 'M' and returns 1.
        	isMixed = validPassportNew(inputdata.charAt(start - NEW_PREFIX_LENGTH));
			prefixSize = (isMixed) ? NEW_PREFIX_LENGTH : 0;
			break;
		}
        return prefixSize;
	}

}
