/*
 * Detects a driver licence number whose ten digits are preceded by a listed region name. check
 * looks at up to three characters before the digit run. If their trimmed text is a listed name, it
 * returns how many characters the prefix covers; otherwise it returns 0.
 */
package com.seldatix.priter.format.checker;

import java.util.ArrayList;
import java.util.List;

public class DriverLicenseChecker implements Checkable{
 
    public static final int PREFIX_LENGTH = 3;
    public static final int DIGIT_LENGTH = 10;
 
    public static List<String> driverLicenseCodes= new ArrayList<String>();
          
    static{
        driverLicenseCodes.add("서울");
        driverLicenseCodes.add("대구");
        driverLicenseCodes.add("부산");
        driverLicenseCodes.add("인천");
        driverLicenseCodes.add("광주");
        driverLicenseCodes.add("대전");
        driverLicenseCodes.add("울산");
        driverLicenseCodes.add("경기");
        driverLicenseCodes.add("강원");
        driverLicenseCodes.add("충북");
        driverLicenseCodes.add("충남");
        driverLicenseCodes.add("경북");
        driverLicenseCodes.add("경남");
        driverLicenseCodes.add("전북");
        driverLicenseCodes.add("전남");
        driverLicenseCodes.add("제주");
    }
     
    public DriverLicenseChecker () {
    }
    
    public boolean valid(String prefix) {
    	return driverLicenseCodes.contains(prefix);
    }
    
    //패턴은 접두어(최대 3자리)+10자리이기 때문에 접두어를 체크해서 일치하면 잘라낸 접두어 길이를 반환
	public int check(int start, int end, int numDigit, String inputdata) {
		
		int prefixSize = 0;
		// Only a ten-digit run can carry this prefix.
		if (numDigit != DIGIT_LENGTH) return prefixSize;
		
		//접두어 길이만큼 잘라낸다.
        if (start >= PREFIX_LENGTH -1) {
        	// With start 2 or 3 the window is 0..start, and with start 5 it is 2..5. A space
        	// between the name and the digits falls inside the window and is removed by trim, but
        	// it still counts in the returned length.
        	int sp = (start < PREFIX_LENGTH) ? 0 : start - PREFIX_LENGTH;
        	String prefix = inputdata.substring(sp, start);
        	boolean isMixed = valid(prefix.trim());		
        	prefixSize = (isMixed) ? prefix.length() : 0;
        }
        return prefixSize;
		
	}

}
