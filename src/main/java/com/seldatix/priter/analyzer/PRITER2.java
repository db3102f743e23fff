/*
 * Analyzes text like PRITER, with the same HTML stripping and position remapping, but adds a third
 * pass: filtDetail hands each result to pathThree, and clearDetail resets it with the other
 * passes. Before storing the flag, the constructor turns off the ACCOUNT_NUMBER category.
 */
package com.seldatix.priter.analyzer;

import com.seldatix.priter.util.IntArrayPool;

public class PRITER2 extends AbstractPriter
{
	private static final int DEFAULT_POOL_SIZE = 512;
	
	private PathThree pathThree;
	private IntArrayPool intPool;

	public PRITER2()
	{
		this(PriterConst.ALL);
	}

	public PRITER2(int flag)
	{
		this(flag,  null);
	}

	public PRITER2(int flag, String patternFile)
	{
		this(flag, patternFile, "MS949");
	}
	
	public PRITER2(int flag, String patternFile, String encoding)
	{
		// setFlag is static, so the removed ACCOUNT_NUMBER bit also disappears for every other analyzer.
		if(PriterConst.isFlag(PriterConst.ACCOUNT_NUMBER, flag))	// 64 플래그가 켜져 있으면 제거한다.
		{
			// Subtracting is valid only because isFlag has just confirmed the bit is set, so no
			// other bit is touched.
			flag = flag - PriterConst.ACCOUNT_NUMBER;
		}
		setFlag(flag);
		setPatternInfo(patternFile, encoding);
		pathOne = new PathOne();
		pathTwo = new PathTwo();
		pathThree = new PathThree();
		intPool = new IntArrayPool(DEFAULT_POOL_SIZE);
	}

	@Override
	public PriterResult filt(char[] data, boolean isHTML)
	{
		if(isHTML == false)
		{
			return filt(new String(data));
		}
		else
		{
			// HtmlFilter needs at least data.length slots in the mapping.
			int[] mapping = intPool.get(data.length);
			
			char[] in = HtmlFilter.filter(data, mapping);
			String input = new String(in);
			
			PriterResult result = filt(input);
			
			// HTML field 를 pre processing 으로 제거하고 나서 field position 보정시, ArrayIndexOutOfBound exception 발생할 경우에 대한 예외처리호
			try
			{
				for (int i=0; i < result.size(); i++)
				{					
					int start = mapping[result.start[i]];
					// Uses the match's last char, since the exclusive end may fall past the used
					// mapping slots.
					int end = mapping[result.start[i] + result.length[i] - 1];

					result.start[i] = start;
					// When end is 0 or -1, the length runs to the end of the mapping array instead
					// of the match's last char.
					result.length[i] = ( (end > 0)  ? (end - start + 1) :  (mapping.length - start) );
				}
			}catch (ArrayIndexOutOfBoundsException e) {
				System.err.println("[PRITER] while filtering HTML text, index error has occurred.");
				System.err.println("[PRITER] line: " + new String(data) + " is not processed normally.");
				// Any out-of-range index abandons remapping and returns a fresh result carrying
				// only the original text.
				PriterResult nullObject = new PriterResult();
				nullObject.setData(new String(data));
				return nullObject;
			}
			
			// Stores the original text so the remapped positions refer to it.
			result.setData(new String(data));
			return result;
		}
	}

	@Override
	protected void filtDetail(PriterResult result)
	{
		// Runs after pathTwo has built the result, so pathThree sees the full result of the
		// earlier passes.
		pathThree.analyze(result);
	}
	
	@Override
	protected void clearDetail()
	{
		pathThree.clear();
	}
}
