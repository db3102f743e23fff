package com.seldatix.priter.analyzer;

import com.seldatix.priter.util.MyCharBuffer;
import com.seldatix.priter.util.OwnUtil;

/**
 * 
 * <p> Priter 를 수행한 뒤 수행결과를 받아서 각종 기능을 제공하기 위해 만들어진 객체 
 *
 */
public class PriterModifier {
	/** 사용자 설정값 */
	private int	flag						= PriterConst.ALL;
	/** 기본값은 * 으로 대체되도록 한다.  */
	private char digitReplace = '*';
	/** 기본값은 * 으로 대체되도록 한다.  */
	private char	alphaReplace 	= '*';
	/** 탭 문자 */
	private static final char TAB = '\t';

	/**
	 * 숫자를 대체하는 문자를 지정한다.
	 * @param c
	 */
	public void setDigitReplace(char c) {
		this.digitReplace = c;
	}

	/**
	 * 알파벳 문자열을 대체하는 문자를 지정한다.
	 * @param c
	 */
	public void setAlphaReplace(char c) {
		this.alphaReplace = c;
	}

	/**
	 * Priter 에서 검출할 카테고리를 미리 선언한다.
	 * @param flag
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	

	/**
	 * 지정된 PriterResult 데이터에 대해서 교정이 필요한 부분에 대치 문자열로 바꾸어 준다. 
	 * @param result
	 * @return
	 */
	public String hide(PriterResult result) {
		// An empty result yields null rather than the original text.
		if (result == null || result.size() < 1)
			return null;
		String data = result.getData();
		if (data == null || data.length() < 1)
			return data;

		char[] chars = data.toCharArray();
		chars = replace(chars, result);
		return new String(chars);
	}

	/**
	 * 발견된 부분에 대해서 어떤 카테고리인지 알려주기 위해 마크업을 해준다. 
	 * @param result
	 * @param startTag
	 * @param endTag
	 * @return
	 */
	public String mark(PriterResult result, String startTag, String endTag) {
		if (result == null || result.size() < 1)
			return null;
		String data = result.getData();
		if (data == null || data.length() < 1)
			return data;

		String out;
		out = tag(result, startTag, endTag);
		return out;
	}

	/**
	 * 원래의 텍스트 값을 대치 문자로 수정한다. 
	 * @param chars
	 * @param result
	 * @return
	 */
	private char[] replace(char[] chars, PriterResult result) {
		int len, start;
		int count = result.size();
		int category;
		for (int i = 0; i < count; i++) {
			start = result.getStart(i);
			len = result.getLength(i);
			category = result.getCategory(i);
			// Only categories sharing a bit with flag are rewritten, so the default ALL leaves
			// USER_NUMBER entries unchanged.
			if (PriterConst.isFlag(category, flag)) {
				// Any NUMBER bit is checked before EMAIL. Everything else, such as passport or
				// driver licence, gets both replacement characters.
				if (PriterConst.isFlag(category, PriterConst.NUMBER))
					chars = OwnUtil.replaceDigit(chars, start, start + len, digitReplace);
				else if (PriterConst.isFlag(category, PriterConst.EMAIL))
					chars = OwnUtil.replaceEmail(chars, start, start + len, alphaReplace);
				else chars = OwnUtil.replaceMixed(chars, start, start +len, digitReplace, alphaReplace);
			}
		}
		return chars;
	}

	/**
	 * 마크업을 수행한다. 마크업은 앞서 검출된 부분의 원래 텍스트를 변형시키지 않고 그 부분만 사용자가 지정한 형태로 부착해 주는 기능이다. 
	 * @param result
	 * @param startTag
	 * @param endTag
	 * @return
	 */
	private String tag(PriterResult result, String startTag, String endTag) {
		// Entries must be sorted by start and not overlap. cur only moves forward, so an entry
		// starting before cur is wrapped from cur. A start + len past the end of the text throws
		// StringIndexOutOfBoundsException.
		if (result == null)
			return null;
		String s = result.getData();

		if (result.size() < 1)
			return s;

		char[] head = startTag.toCharArray();
		char[] tail = endTag.toCharArray();
		
		MyCharBuffer buffer = new MyCharBuffer();

		int start, len, category;
		int cur = 0;
		int count = result.size();
		for (int i = 0; i < count; i++) {
			start = result.getStart(i);
			len = result.getLength(i);
			category = result.getCategory(i);
			if (PriterConst.isFlag(category, flag)) {
				if (cur < start) {
					while (cur < start)
						buffer.append(s.charAt(cur++));
				}
				buffer.append(head);
				for (int k = 0; k < len; k++)
					buffer.append(s.charAt(cur++));
				buffer.append(tail);
			}
		}
		// Text after the last tagged entry is copied unchanged.
		len = s.length();
		if (cur < len) {
			while (cur < len) {
				buffer.append(s.charAt(cur++));
			}
		}
		return new String(buffer.toArray());
	}
	
	/**
	 * 지정된 결과에서 발견된 개인정보 부분만 따로 추출해 준다.
	 * 
	 * @return
	 */
	public String extract(PriterResult result) {
		// The output is the count, a TAB, then for each matching entry its category name, TAB, the
		// text, TAB. Two matches give "2\tNAME\ttext\tNAME\ttext\t". Returns null when no entry
		// matches flag.
		if (result == null || result.size() < 1)
			return null;

		String data;
		int total = 0;
		int category;
		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		
		int count = result.size();
		for (int i = 0; i < count; i++) {
			category = result.getCategory(i);
			if (PriterConst.isFlag(category, flag)) {
				total++;
				sb.append(result.categoryName(category)).append(TAB);
				data = result.getSubData(i);
				// Passport, driver licence and e-mail text is kept as found, while other categories
				// go through OwnUtil.convertAllExceptDigitAndBar.
				if (PriterConst.isFlag(category, PriterConst.DRIVER_LICENSE_NUMBER) || PriterConst.isFlag(category, PriterConst.PASSPORT_NUMBER) || PriterConst.isFlag(category, PriterConst.EMAIL))
					sb.append(data).append(TAB);
				else {
					char[] converted = OwnUtil.convertAllExceptDigitAndBar(data.toCharArray());
					sb.append(converted).append(TAB);
				}
			}
		}
		if (total == 0)
			return null;
		return new StringBuilder().append(total).append(sb.toString()).toString();
	}
}
