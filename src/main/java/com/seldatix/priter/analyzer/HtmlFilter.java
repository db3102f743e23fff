/*
 * Strips HTML tags from a char array and decodes four entities, recording for each output char the
 * input index it came from so positions found in the stripped text can be mapped back. main shows
 * this on a sample: "<b>12&nbsp;&bull;345</b>&nbsp;<br" becomes "12 -345 <br".
 */
package com.seldatix.priter.analyzer;

import java.util.Arrays;

public class HtmlFilter {

	
	/**
	 * The range 'A' to 'z' also covers the six characters between 'Z' and 'a', such as '[' and
	 * '_'.
	 */
	static boolean isTagStart(char temp) {
		if(temp >= 'A' && temp <= 'z') return true;
		if(temp =='/') return true;
		return false;
	}
	
	/**
	 * Removes tags and decodes &lt; &gt; &nbsp; &bull;. mapping[k] holds the source index of
	 * output char k, and any unused slot is -1, so mapping needs at least source.length slots. For
	 * example, "<b>12" gives "12" with mapping 3, 4.
	 */
	public static char[] filter(char[] source, int [] mapping) {
		// Output can never be longer than the input, because an entity shrinks to one char and
		// every other char is copied at most once.
		char[] result = new char[source.length];
		int length = 0;
		int x, y;
		boolean isTag = false;
		
		Arrays.fill(mapping, -1);
		for(int i=0 ; i < source.length; ) {
			if( source[i] == '&' ) {
				// The bounds checks ensure the whole entity lies inside the array before its chars
				// are compared.
				if( i+3 < source.length && source[i+1] == 'l' && 
									source[i+2] == 't' && source[i+3] == ';' ) { 
					// A decoded entity maps to the index of its '&'; for example "&lt;" at index 5
					// yields '<' with mapping 5.
					mapping[length] = i;
					result[length++] = '<';
					i+=4;
				} else if( i+3 < source.length && source[i+1] == 'g' && 
									source[i+2] == 't' && source[i+3] == ';' ) { 
					mapping[length] = i;
					result[length++] = '>';
					i+=4;
				} else if( i+5 < source.length && source[i+1] == 'n' && 
								source[i+2] == 'b' && source[i+3] == 's' && 
								source[i+4] == 'p' && source[i+5] == ';' ) { 
					mapping[length] = i;
					result[length++] = ' ';
					i+=6;
				} else if( i+5 < source.length && source[i+1] == 'b' && 
								source[i+2] == 'u' && source[i+3] == 'l' && 
								source[i+4] == 'l' && source[i+5] == ';' ) { 
					mapping[length] = i;
					result[length++] = '-';
					i+=6;
				} else {
					// An '&' that starts none of the four entities is copied as plain text.
					mapping[length] = i;
					result[length++] = source[i++];
				}
			} else if( source[i] == '<' &&
						i+2 < source.length &&
						isTagStart(source[i+1]) ) {
				// Scans from the '<' for a closing '>'; meeting another '<' first rewinds i to x
				// so the first '<' is treated as text.
				isTag = false;
				x= i;
				i++;
				for( ; i < source.length; i++) {
					if( source[i] == '>' ) {
						isTag = true;
						break;
					}
					
					if( source[i] == '<' ) {
						i = x;
						break;
					}
				}
				
				// Reaching the end with no '>' copies the rest verbatim, as with the trailing
				// "<br" in main.
				if( !isTag  && (source.length == i) ) {
					// 닫히지 않은 태그는 시작 위치부터 그대로 복사한다.
					y = source.length;
					for(; x < y;) {
						mapping[length] = x;
						result[length++] = source[x++];
					}
				} else if(!isTag) {
					// Here i equals x, so only the '<' is emitted and scanning resumes just after
					// it.
					mapping[length] = i;
					result[length++] = source[i++];
				} else {
					// Skips the '>'; a tag's chars produce neither output nor mapping entries.
					i++;
					continue;
				}
			} else {
				mapping[length] = i;
				result[length++] = source[i++];
			}
		}
		
		char[] temp = result;
		// Trims the output to length; mapping slots from length onward keep -1.
		result = new char[length];
		System.arraycopy(temp, 0, result, 0, length);
		
		return result;
	}
	
	public static void main(String[] args) {
		String src = "<b>12&nbsp;&bull;345</b>&nbsp;<br";
		int[] mapping = new int[src.length()];
		char[] res = filter(src.toCharArray(), mapping);
		System.out.println(new String(res));
		// Prints every mapping slot, including the -1 entries after the used ones.
		for(int i=0; i<mapping.length; i++) 
			System.out.print(mapping[i]+", ");
		
	}

}
