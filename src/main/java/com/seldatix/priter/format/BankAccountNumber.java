/*
 * Accepts digit groups as a bank account number by group count and digit totals alone.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;

public class BankAccountNumber extends ANumberCategorizer {

	public BankAccountNumber(boolean isUsePattern) {
		this.isUsePattern = isUsePattern;
	}

	@Override
	protected boolean verify(String source, int[][] datas) {
		
		if (isUsePattern) {
			return patternExtractor(source);
		} else {
			
			//은행계좌 번호는 하이픈의 분류가 다양해서 가변숫자만 처리한다. 
			
			// eoj 2 ~ 5
			if (datas.length < 2 || datas.length > 5) {
				return false;
			}
			
			// A one-digit first group is accepted only when a six-digit group follows it.
			if(datas[0].length == 1) {
				if (datas[1] == null || datas[1].length == 0) {
					return false;
				}
				if (datas[1].length != 6) {
					return false;
				}
			}
			
			// count check 8 ~ 14
			int count = 0;
			// Example: groups of 3, 2 and 6 digits total 11 and the largest has 6, so they pass;
			// groups of 13 and 1 total 14 but fail because one group exceeds 12.
			int maxCountPerEoj = 0;
			for(int i=0; i<datas.length; i++) {
				count += datas[i].length;
				if(maxCountPerEoj < datas[i].length) {
					maxCountPerEoj = datas[i].length;
				}
			}
			if (count < 8 || count > 14) {
				return false;
			} else {
				if(maxCountPerEoj > 12) {
					return false;
				} else {
					return true;
				}	
			}			
		}
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.ACCOUNT_NUMBER;
	}

}
