/*
 * Finds number-like and email-like spans in a string with regular expressions, and collects each
 * span's start, exclusive end and text in parallel append-only buffers that later passes read
 * through the getters. Which matchers run, and which buffers clear empties, depends on the shared
 * flag at the time of each call. A number with 7, 8 or 10 digits is passed to the passport and
 * driver-license checkers, which may extend it backward over a prefix; the candidate is then
 * marked mixed.
 */
package com.seldatix.priter.analyzer;

import com.seldatix.priter.format.checker.DriverLicenseChecker;
import com.seldatix.priter.format.checker.MixedNumberCheckerManager;
import com.seldatix.priter.format.checker.PassportChecker;
import com.seldatix.priter.util.MyBooleanBuffer;
import com.seldatix.priter.util.MyIntBuffer;
import com.seldatix.priter.util.MyStringBuffer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathOne
{
	/**
	 * Matches runs that start and end with a digit, with spaces, dots, dashes and parentheses
	 * allowed between digit groups.
	 */
	private static final Pattern num = Pattern.compile("[0-9]+[ ]*[.]*[- ]*[ ]*([()0-9]+[ ]*[.]*[-]*[ ]*)*[0-9]+");
	private static final String DEFAULT_EMAIL_PATTERN = "[0-9a-zA-Z._]+[@][0-9a-zA-Z_]+[.][0-9a-zA-Z_]+([.][0-9a-zA-Z_]+)*";
	
	/**
	 * Both bounds count digits only, not separators.
	 */
	private static final int MIN_NUMBER_LENGTH = 6;
	private static final int MAX_NUMBER_LENGTH = 16;
	
	/**
	 * Index k in numStart, numEnd, numItem and numIsMixed describes one candidate, because
	 * saveData appends to all four together.
	 */
	MyIntBuffer numStart;
	MyIntBuffer numEnd;
	MyStringBuffer numItem;
	MyBooleanBuffer numIsMixed;
	MyIntBuffer emailStart;
	MyIntBuffer emailEnd;
	MyStringBuffer emailItem;
	
	public PathOne()
	{
		// Every buffer exists, because analyze and clear reread the shared flag, which a later
		// analyzer may change.
		numStart = new MyIntBuffer();
		numEnd = new MyIntBuffer();
		numItem = new MyStringBuffer();
		numIsMixed = new MyBooleanBuffer();
		
		emailStart = new MyIntBuffer();
		emailEnd = new MyIntBuffer();
		emailItem = new MyStringBuffer();
	}
	
	public void analyze(String data)
	{
		if(PriterConst.isFlag(PriterConst.NUMBER, AbstractPriter.getFlag()))
		{
			numMatcher(data);
		}
		
		if(PriterConst.isFlag(PriterConst.EMAIL, AbstractPriter.getFlag()))
		{
			emailMatcher(data);
		}
	}

	private void numMatcher(String data)
	{
		Matcher m = num.matcher(data);
		boolean isMixed = false;
		
		while(m.find())
		{
			isMixed = false;
			String group = m.group();
			int numDigit = 0;
			int numChars = 0;
			char[] real = group.toCharArray();

			for(char ch : real)
			{
				++numChars;
				if(Character.isDigit(ch))
				{
					++numDigit;
				}
			}
			
			// For example, "010-1234-5678" has 11 digits in 13 chars, so it passes the minimum
			// and, having separators, skips the maximum.
			if(numDigit < MIN_NUMBER_LENGTH)
			{
				continue;
			}
			// 숫자로만 이루어진 경우에만 최대 길이를 제한한다.
			if(numChars == numDigit)
			{
				// Only separator-free runs over 16 digits are dropped; 17 digits with dashes
				// between them are kept.
				if(numDigit > MAX_NUMBER_LENGTH)	
				{
					continue;
				}
			}
			int start = m.start();
			int end = m.end();
			// When no prefix is found, or the digit count is anything else, the span is saved as
			// matched with isMixed false.
			if((numDigit == 7 || numDigit == 8 || numDigit == 10 ) )
			{
				isMixed = expandMixedStringAndDigit(start, end, numDigit, data);
			}
			if(!isMixed)saveData(start, end, group,false);
		}
	}
	
	/**
	 * Created on the first 7-, 8- or 10-digit match and reused for later calls.
	 */
	MixedNumberCheckerManager mixedNumberHandler = null;
	
	private boolean expandMixedStringAndDigit(int start, int end, int numDigit, String inputdata ){
		if(mixedNumberHandler == null)initialMixedNumberHandler();
		int prefixSize = mixedNumberHandler.getPrefixSize(start, end, numDigit, inputdata);
		if(prefixSize>0){
			// The start moves back by prefixSize, so the saved span and text include the prefix.
			String realdata =  inputdata.substring(start-prefixSize, end);
			saveData(start-prefixSize, end, realdata,true);
		}
		return (prefixSize>0)?true:false;
		
	}
	private void initialMixedNumberHandler(){
		mixedNumberHandler = new MixedNumberCheckerManager();
		mixedNumberHandler.add(new PassportChecker());
		mixedNumberHandler.add(new DriverLicenseChecker());
		
	}
	
	private void saveData(int start, int end, String content,boolean isMixed)
	{
		numItem.append(content);
		numStart.append(start);
		numEnd.append(end);
		numIsMixed.append(isMixed);
	}
	
	private void emailMatcher(String data)
	{
		// Compiled on every call. A loaded pattern for EMAIL replaces the default.
		Pattern email = Pattern.compile(AbstractPriter.isUsePattern() && AbstractPriter.containsPattern(PriterConst.EMAIL) ? 
				AbstractPriter.getPattern(PriterConst.EMAIL) : DEFAULT_EMAIL_PATTERN);
		Matcher m = email.matcher(data);
		
		while(m.find())
		{
			emailStart.append(m.start());
			emailEnd.append(m.end());
			emailItem.append(m.group());
		}
	}
	
	public MyIntBuffer getNumCandStart()
	{
		// Each getter returns the live buffer, which the next clear empties and the next analyze
		// appends to.
		return numStart;
	}
	
	public MyIntBuffer getNumCandEnd()
	{
		return numEnd;
	}
	
	public MyStringBuffer getNumCandStr()
	{
		return numItem;
	}
	
	public MyBooleanBuffer getNumCandMixedStr()
	{
		return numIsMixed;
	}
	
	public MyIntBuffer getEmailCandStart()
	{
		return emailStart;
	}
	
	public MyIntBuffer getEmailCandEnd()
	{
		return emailEnd;
	}
	
	public MyStringBuffer getEmailCandStr()
	{
		return emailItem;
	}
	
	public void clear()
	{
		// If the flag changed since analyze ran, buffers of categories now off keep their old
		// entries.
		if(PriterConst.isFlag(PriterConst.NUMBER, AbstractPriter.getFlag()))
		{
			numStart.clear();
			numEnd.clear();
			numItem.clear();
			numIsMixed.clear();
		}
		if(PriterConst.isFlag(PriterConst.EMAIL, AbstractPriter.getFlag()))
		{
			emailStart.clear();
			emailEnd.clear();
			emailItem.clear();
		}
	}
}
