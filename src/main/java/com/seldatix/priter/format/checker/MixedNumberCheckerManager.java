/*
 * Asks the registered checkers in the order they were added and returns the first positive prefix
 * size. It returns 0 when none matches or none is registered.
 */
package com.seldatix.priter.format.checker;

import java.util.ArrayList;
import java.util.List;

public class MixedNumberCheckerManager {
	
	List checkers = new ArrayList();
	
	public void add(Checkable mixedChecker){
		checkers.add(mixedChecker);
	}
	
	public int getPrefixSize(int start, int end, int numDigit, String inputdata){
		
		int prefix = 0;
		
		int j = checkers.size();
		for(int i=0; i<j; i++){
			Checkable checker = (Checkable) checkers.get(i);
			prefix = checker.check(start, end, numDigit, inputdata);
			if(prefix > 0) return prefix;
		}
		
		return 0;
	}

}
