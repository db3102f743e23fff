package com.seldatix.priter.analyzer;

import com.seldatix.priter.format.handler.NumberHandler;
import com.seldatix.priter.util.MyBooleanBuffer;
import com.seldatix.priter.util.MyIntBuffer;
import com.seldatix.priter.util.MyStringBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Path One 에서 만들어진 후보를 데이터 형태로 받아서 카테고리를 분류한다. 
 *
 */
public class PathTwo {
	private Data	archive;
	private NumberHandler numHandler;
	
	/**
	 * 실제 데이터를 담을 저장소 
	 * 
	 */
	private static class Data {
		/** 시작 위치 */
		MyIntBuffer start  = new MyIntBuffer();
		/** 끝나는 위치 */
		MyIntBuffer end = new MyIntBuffer();
		/** 데이터 */
		List parsed;
		/** 분류 */
		MyIntBuffer category ;

		public Data() {
			parsed = new ArrayList();
			this.category = new MyIntBuffer();
		}
		/**
		 * 시작점, 끝점, 데이터, 카테고리를 멤버로 추가한다. 
		 * @param start
		 * @param end
		 * @param parsed
		 * @param cat
		 */
		public void append(int start, int end, int [][] parsed, int cat) {
			this.start.append(start);
			this.end.append(end);
			this.parsed.add(parsed);
			this.category.append(cat);
		}
		/**
		 * 목록을 모두 삭제한다. 
		 */
		public void clear() {
			start.clear();
			end.clear();
			parsed.clear();
			category.clear();
		}

	}
	public PathTwo() {
		archive = new Data();
		// The handler takes the flag once, here, while analyze re-reads AbstractPriter.getFlag()
		// on every call.
		numHandler = new NumberHandler(AbstractPriter.getFlag());
	}

	/**
	 * Path 1 에서 찾은 후보 중 숫자 부분을 PriterResult 포맷으로 변환해 준다. 
	 * @param data
	 * @return
	 */
	public PriterResult analyze(PathOne data) {
		// archive is not cleared here, so entries from earlier calls remain until clear() is
		// called. Numbers are appended before emails, and makeResult orders the entries by start.
		if (PriterConst.isFlag(PriterConst.NUMBER, AbstractPriter.getFlag())) 
		    categorizeNum(data, archive);
		if (PriterConst.isFlag(PriterConst.EMAIL, AbstractPriter.getFlag())) 
		    categorizeEmail(data, archive);  
		PriterResult result = makeResult(archive);
		
		return result;
	}

	/**
	 * 후보 중 숫자자리수 인 것들을 카테고리를 부여해서 데이터 객체에 집어 넣는다.  
	 * @param data
	 * @param archive
	 */
	private void categorizeNum(PathOne data, Data archive) {
		MyIntBuffer start = data.getNumCandStart();
		MyIntBuffer end = data.getNumCandEnd();
		MyStringBuffer item = data.getNumCandStr();
		MyBooleanBuffer isMixed = data.getNumCandMixedStr();

		if (start == null || start.getSize() < 1) return;

		int count = start.getSize();
		int category;

		for (int i = 0; i < count; i++) {
			int [][] parsed = splitter(item.getAt(i));

			// Candidates with no digit are dropped and do not appear in the result.
			if (parsed == null) continue;
			category = numHandler.handleWithFilter(parsed, item.getAt(i), isMixed.getAt(i));
			archive.append(start.getAt(i), end.getAt(i), parsed, category);
		}
	}
	/**
	 * 후보 중 이메일로 판명된 것들을 카테고리를 부여해서 데이터 객체에 집어 넣는다. 
	 * @param data
	 * @param archive
	 */
	private void categorizeEmail(PathOne data, Data archive) {
		MyIntBuffer start = data.getEmailCandStart();
		MyIntBuffer end = data.getEmailCandEnd();

		if (start == null || start.getSize() < 1 ) return;

		int count = start.getSize();

		for (int i = 0; i < count; i++) {
			// Email entries carry no digit groups.
			archive.append(start.getAt(i), end.getAt(i), null, PriterConst.EMAIL);
		}
	}
	/**
	 * Data 객체로부터 PriterResult 객체로 변환해 준다. 
	 * @param distr
	 * @return 
	 */
	private PriterResult makeResult(Data distr) {
		PriterResult archive = new PriterResult();
		int start [] = distr.start.toArray();
		int end[] = distr.end.toArray();
		int cat[] = distr.category.toArray();

		if (start == null || end == null || cat == null)
			return archive;

		// PriterResult takes lengths, so end is turned into a length: start 5 and end 18 give 13.
		int len = start.length;
		for (int i = 0; i < len; i++)
			end[i] = end[i] - start[i];

		// Entries go in the order of their start, as PriterModifier.tag needs; equal starts keep
		// their order.
		for (int i = 1; i < len; i++)
			for (int j = i, t; j > 0 && start[j - 1] > start[j]; j--) {
				t = start[j]; start[j] = start[j - 1]; start[j - 1] = t;
				t = end[j]; end[j] = end[j - 1]; end[j - 1] = t;
				t = cat[j]; cat[j] = cat[j - 1]; cat[j - 1] = t;
			}

		archive.set(start, end, cat);
		return archive;
	}

	/**
	 * 중간 값이 하이픈 처리 된 것들이 있으므로 split 메소드로 해결이 안되고, 데이터 그 자체로서 하나하나 점검 해가면서 숫자 조각으로
	 * 나누어 주도록 한다.
	 * 
	 * @param str
	 * @return
	 */
	public static int[][] splitter(String str) {
		// Same grouping as PathThree's splitter, without positions. "12-345" gives [1,2] and
		// [3,4,5], and text with no digit gives null.
		char c;
		if (str == null || str.length() < 1)
			return null;

		List buffer = new ArrayList();
		int cnt = 0;
		MyIntBuffer digits = new MyIntBuffer();
		int len = str.length();
		for (int i = 0; i < len; i++) {
			c = str.charAt(i);
			if (Character.isDigit(c)) {
				digits.append(Character.digit(c, 10));
				cnt++;
			} else {
				if (digits.getSize() > 0) {
					buffer.add(digits.toArray());
					digits.clear();
				}
			}
		}
		if (digits.getSize() > 0) {
			buffer.add(digits.toArray());
		}
		if (cnt == 0)
			return null;

		int result[][] = new int[buffer.size()][];
		int resultLen = result.length;
		for (int i = 0; i < resultLen; i++) {
			result[i] = (int[]) buffer.get(i);
		}
		return result;
	}
	
	public void clear() {
		if (archive != null) archive.clear();
	}
}
