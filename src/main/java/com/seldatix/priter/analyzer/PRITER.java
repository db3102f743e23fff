/*
 * Analyzes text in the base pipeline, with filtDetail and clearDetail left empty, and adds an HTML
 * path. That path strips markup with HtmlFilter, analyzes the stripped text, and uses the index
 * mapping to turn each result's start and length back into positions in the original characters.
 * Constructing one sets the shared flag and pattern map for every analyzer.
 */
package com.seldatix.priter.analyzer;

import com.seldatix.priter.util.IntArrayPool;

public class PRITER extends AbstractPriter
{
	private static final int DEFAULT_POOL_SIZE = 512;
	
	private IntArrayPool intPool;

	public PRITER()
	{
		this(PriterConst.ALL);
	}

	public PRITER(int flag)
	{
		this(flag,  null);
	}

	public PRITER(int flag, String patternFile)
	{
		this(flag, patternFile, "MS949");
	}
	
	public PRITER(int flag, String patternFile, String encoding)
	{
		setFlag(flag);
		setPatternInfo(patternFile, encoding);
		pathOne = new PathOne();
		pathTwo = new PathTwo();
		intPool = new IntArrayPool(DEFAULT_POOL_SIZE);
	}

	@Override
	protected void filtDetail(PriterResult result)
	{
	}
	
	@Override
	public PriterResult filt(char[] data, boolean isHTML)
	{
		if(isHTML == false)
		{
			// Plain text needs no remapping, because positions already refer to data.
			return filt(new String(data));
		}
		else
		{
			// HtmlFilter fills one slot per input char, so the array must hold at least
			// data.length entries.
			int[] mapping = intPool.get(data.length);
			
			char[] in = HtmlFilter.filter(data, mapping);
			String input = new String(in);
			
			PriterResult result = filt(input);
			
			// HTML field 를 pre processing 으로 제거하고 나서 field position 보정시, ArrayIndexOutOfBound exception 발생할 경우에 대한 예외처리호 
			try {

	            for (int i=0; i < result.size(); i++)
	            {
                    // HTML field 를 pre processing 으로 제거하고 
                    // 나서 field position 을 보정한다.
                    int start = mapping[result.start[i]]; 
                    // Maps the match's last char, not its exclusive end, because the char after
                    // the match may have no mapping.
                    int end = mapping[result.start[i] + result.length[i] - 1];
                    
                    result.start[i] = start;
                    // For example, "<b>123456</b>" strips to "123456" with mapping 3..8; a match
                    // at 0 of length 6 becomes start 3, end 8, length 6. An end of 0 or -1 takes
                    // length up to the mapping array's end.
                    result.length[i] = ( (end > 0)  ? (end - start + 1) :  (mapping.length - start) );
	            }
			}catch (ArrayIndexOutOfBoundsException e) {
				System.err.println("[PRITER] while filtering HTML text, index error has occurred.");
				System.err.println("[PRITER] line: " + new String(data) + " is not processed normally.");
				// On an index error the caller gets a fresh PriterResult holding the original text
				// instead of partly remapped positions.
				PriterResult nullObject = new PriterResult();
				nullObject.setData(new String(data));
				return nullObject;
			}
			// Replaces the stripped text stored by filt so that the remapped positions index into
			// the text the caller passed.
			result.setData(new String(data));
			return result;
		}
	}

	@Override
	protected void clearDetail()
	{
	}
}
