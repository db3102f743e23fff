/*
 * Runs text through a fixed pipeline and holds the settings that every analyzer shares: a static
 * flag of enabled categories and an optional map from category number to regex. filt clears the
 * passes, lets pathOne collect candidates from the raw string, lets pathTwo build a PriterResult
 * from them, then calls the subclass hook filtDetail. Subclasses must assign pathOne and pathTwo
 * before filt runs. The pattern map is loaded from a key=value text file whose keys PriterConst
 * turns into category numbers.
 */
package com.seldatix.priter.analyzer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPriter
{
	protected PathOne pathOne;
	protected PathTwo pathTwo;

	/**
	 * Static, so every analyzer shares it and each PRITER or PRITER2 constructor overwrites it for
	 * all.
	 */
	private static int flag = PriterConst.ALL;	// 기본값
	/**
	 * Stays null until a pattern file loads, and isUsePattern reports that; getPattern and
	 * containsPattern dereference it, so callers check isUsePattern first.
	 */
	private static Map<Integer, String> patternInfo = null;
	
	public static void setFlag(int flag)
	{
		AbstractPriter.flag = flag;
	}

	public static int getFlag()
	{
		return AbstractPriter.flag;
	}

	public PriterResult filt(String data)
	{
		PriterResult result = null;
		
		// PathOne appends candidates to its buffers, so without this clear a call would also see
		// the previous input's matches.
		clear();
		pathOne.analyze(data);
		
		result = pathTwo.analyze(pathOne);
		// Records the text that was analyzed; the HTML paths in subclasses later replace it with
		// the unstripped text.
		result.setData(data);
		
		filtDetail(result);
		return result;
	}
	
	protected abstract void filtDetail(PriterResult result);

	public abstract PriterResult filt(char[] data, boolean isHTML);

	protected void clear()
	{
		pathOne.clear();
		pathTwo.clear();
		clearDetail();
	}
	
	protected abstract void clearDetail();
	
	public static String getPattern(int category)
	{
		return patternInfo.get(category);
	}
	
	public static boolean containsPattern(int category)
	{
		return patternInfo.containsKey(category);
	}
	
	public static boolean isUsePattern()
	{
		if(patternInfo != null)
		{
			return true;
		}
		return false;
	}
	
	/** 패턴 파일을 읽어 패턴을 등록한다.
	 * @param patternFile 파일 path
	 * @param encoding patternFile인코딩.
	 */
	public static void setPatternInfo(String patternFile, String encoding)
	{
		// A missing or non-regular file loads nothing and leaves any map an earlier analyzer
		// loaded in place.
		if(patternFile != null && !patternFile.equals("") && new File(patternFile).isFile())
		{
			initPatternInfo(patternFile, encoding);
		}
	}
	
	private static void initPatternInfo(String patternFile, String encoding)
	{
		// A fresh map replaces the old one before reading, so patterns from an earlier file are
		// gone even if this read fails partway.
		AbstractPriter.patternInfo = new HashMap<Integer, String>();
		BufferedReader br = null;
		String line = null;
		String[] info = null;
		
		try
		{
			br = new BufferedReader(new InputStreamReader(new FileInputStream(patternFile), encoding));
			while((line = br.readLine()) != null)
			{
				// Lines starting with # are skipped, and so is any line that splits into other
				// than two parts, such as "a=b=c", or whose value is blank.
				if(line.startsWith("#"))	{ continue; }
				info = line.split("=");
				if(info.length != 2)	{ continue; }
				if(info[1].trim().equals(""))	{ continue; }
				addPatternString(info[0].trim(), info[1].trim());
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(br != null)
				{
					br.close();	br = null;
				}
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	private static void addPatternString(String category, String pattern)
	{
		// HashMap.put keeps the last line read for a category, so a repeated key overrides earlier
		// ones.
		patternInfo.put(PriterConst.getCategoryNumber(category), pattern);
	}
}
