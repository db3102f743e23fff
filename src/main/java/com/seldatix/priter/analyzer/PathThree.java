package com.seldatix.priter.analyzer;

import com.seldatix.priter.format.handler.NumberHandler;
import com.seldatix.priter.util.MyIntBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 순수 숫자로만 구성된 후보를 다시 재분류하는 역할을 한다. 
 * 숫자 조각들의 조합에 따라 전화번호, 주민등록번호 등 다른 카테고리로 분류 될 가능성이 있으므로 
 * 이런 숫자들을 최종적으로 확정짓는 역할을 한다.
 * 
 */
public class PathThree {
    /**
	 * 계좌번호가 규격에 맞는 숫자인지 조사하기 위한 핸들러 
	 */
	NumberHandler handlerAccount = new NumberHandler(PriterConst.ACCOUNT_NUMBER);

	/**
	 * PriterResult를 매개변수로 넘겨 받아서 4096 순수 숫자 후보를 찾아서 재분류 작업을 수행하고, 그 결과를 다시 PriterResult에 넣어주는 역할을 수행한다.
	 * 
	 * @param result
	 */
	public void analyze(PriterResult result) {
		// Lengths of eight or fewer are left as UNKNOWN. For longer ones, the entry's digit groups
		// are split out and recombined into candidates. The candidates that get a category replace
		// the entry. When none does, the whole entry is checked as an account number instead.
		MyIntBuffer startTemp = new MyIntBuffer();
		MyIntBuffer endTemp = new MyIntBuffer();
		int sp;
		int eps[] = null;
		int sps[] = null;
		// count is re-read after each rewrite, because appendCandidates can replace one entry with
		// several and the loop must reach the new end.
		int count = result.size();
		int category;
		int numClassifiedCategory;
		String sub;
		for (int idx = 0; idx < count; idx++) {
			category = result.getCategory(idx);
			sp = result.getStart(idx);
			if (PriterConst.isFlag(PriterConst.UNKNOWN, category)) {
				sub = result.getSubData(idx);
				if (sub.length() < 9)
					continue;
				// startTemp and endTemp are reused across entries. splitter clears them, so sps
				// and eps hold offsets inside sub, not positions in the full text.
				int parsed[][] = splitter(sub, startTemp, endTemp);
				sps = startTemp.toArray();
				eps = endTemp.toArray();

				// null when sub has fewer than two digit groups, so a single unbroken run of
				// digits keeps its UNKNOWN category.
				Data candidates = makeCandidates(parsed, sps, eps);
				if (candidates == null)
					continue;

				// 후보들의 카테고리를 재분류한다.
				candidates.reclassify(sub);

				// reclassify must run first, because migration reads the categories it sets.
				// reclassify also resets the cursor, so appendCandidates walks from the first
				// candidate.
				numClassifiedCategory = candidates.migration();
				// Zero means no combination was recognised. Only this entry's category is then
				// changed, using the account handler on the whole entry.
				if (numClassifiedCategory == 0)
					reClassify(result, idx, parsed);
				else
				    appendCandidates(candidates, sp, result, idx);
				candidates.clear();
				// Inserted candidates never carry the UNKNOWN bit, since those are marked removed,
				// so later passes of this loop skip them.
				count = result.size();
			}
		}
	}

	@Deprecated
	private void updateResult(PriterResult result, MyIntBuffer startBuf, MyIntBuffer lengthBuf, MyIntBuffer categoryBuf) {
		if (startBuf.getSize() > 0) {
			result.set(startBuf.toArray(), lengthBuf.toArray(), categoryBuf.toArray());
		}
		startBuf = null;
		lengthBuf = null;
		categoryBuf = null;

	}

	/**
	 * 기존의 PriterResult 에 새로운 후보들이 추가되어야 한다.
	 * 숫자 조각들의 조합으로 새로이 발굴된 후보들을 해당 위치에 대신 넣는다.
	 * @param candidates
	 * @param sp
	 * @param result
	 * @param idx
	 */
	private void appendCandidates(Data candidates, int sp, PriterResult result, int idx) {
		// Rebuilds the whole result. Other entries are copied unchanged, and entry idx is replaced
		// by the candidates not marked removed, in candidate order. Starts are shifted by sp from
		// offsets in sub to positions in the text: sp 10 and a candidate at 4 give 14.
		int temp[][];
		MyIntBuffer startBuf = new MyIntBuffer();
		MyIntBuffer lengthBuf = new MyIntBuffer();
		MyIntBuffer categoryBuf = new MyIntBuffer();
		int len;
		int start;
		int category;
		for (int i = 0; i < result.size(); i++) {
			if (i == idx) {
				while (candidates.hasNext()) {
					temp = candidates.next();
					// next() yields null for candidates that migration marked removed, but the
					// cursor still advances.
					if (temp == null)
						continue;
					start = candidates.getCurrentStart();
					len = candidates.getCurrentLength(); // result 에서는 length 로 받아야 하기 때문에...
					category = candidates.getCurrentCategory();
					startBuf.append(start + sp);
					lengthBuf.append(len);
					categoryBuf.append(category);
				}
			} else {
				startBuf.append(result.getStart(i));
				lengthBuf.append(result.getLength(i));
				categoryBuf.append(result.getCategory(i));
			}
		}

		result.set(startBuf.toArray(), lengthBuf.toArray(), categoryBuf.toArray());
		startBuf = null;
		lengthBuf = null;
		categoryBuf = null;
	}

	/**
	 * 
	 * @param result
	 * @param idx
	 * @param parsed
	 */
	private void reClassify(PriterResult result, int idx, int[][] parsed) {
		// The groups are checked together with the original text of the whole entry.
		int category = handlerAccount.handleWithFilter(parsed, result.getSubData(idx));
		replaceResult(idx, category, result);
	}

	/**
	 * 
	 * @param str
	 * @return
	 */
	private boolean hasDot(String str) {
		if (str.indexOf('.') > -1)
			return true;
		return false;
	}
	/**
	 * 
	 * @param idx
	 * @param category
	 * @param result
	 */
	private void replaceResult(int idx, int category, PriterResult result) {
		result.setCategory(idx, category);
	}
	/**
	 * 
	 * @param candidate
	 * @return
	 */
	@SuppressWarnings("unused")
    private String merger(int candidate[][]) {
		StringBuffer sb = new StringBuffer();
		if (candidate == null)
			return "";

		int len = candidate.length;
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < candidate[i].length; j++) {
				sb.append(candidate[i][j]);
			}
			if (i < len - 1)
				sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * @param parsed
	 * @param sps
	 * @param eps
	 * @return
	 */
	private Data makeCandidates(int[][] parsed, int[] sps, int[] eps) {
		// Candidates are built from consecutive groups ending at each group: a single group over 8
		// digits, a pair totalling exactly 13, a triple totalling 9 to 11, or four groups
		// totalling 7 to 16. Each spans from the first group's start to the last group's end.
		// Groups of 3, 4 and 4 digits give no single or pair, only one triple of 11.
		Data candidates = new Data();
		int length = 0;

		// Fewer than two groups allow no combination, and the caller treats null as "leave the
		// entry alone".
		if (parsed == null || parsed.length == 0 || parsed.length == 1)
			return null;

		candidates.clear();
		int count = parsed.length;
		for (int i = 0; i < count; i++) {
			// 현재 데이터
			if (parsed[i].length > 8) {
				candidates.append(new int[][] { parsed[i] }, sps[i], eps[i]);
			}

			// 이전 데이터 + 현재 데이터 
			if (i > 0) {
				length = parsed[i - 1].length + parsed[i].length;
				if (length == 13) {
					candidates.append(new int[][] { parsed[i - 1], parsed[i] }, sps[i - 1], eps[i]);
				}
				if (i > 1) {
					length = parsed[i - 2].length + parsed[i - 1].length + parsed[i].length;
					if (length >= 9 && length <= 11)
						candidates.append(new int[][] { parsed[i - 2], parsed[i - 1], parsed[i] }, sps[i - 2], eps[i]);
				}

				if (i > 2) {
					length = parsed[i - 3].length + parsed[i - 2].length + parsed[i - 1].length + parsed[i].length;
					if (length > 6 && length <= 16)
						candidates.append(new int[][] { parsed[i - 3], parsed[i - 2], parsed[i - 1], parsed[i] }, sps[i - 3], eps[i]);
				}

			}
		}

		return candidates;
	}

	/**
	 * 항목별 데이터가 숫자 조각, 시작, 종료, 카테고리로 구성되어 있으므로, 이 데이터를 모두 엮어서 처리하기 위해 별도의 자료구조를 둔다. 
	 */
	private static class Data {
		/**
		 * 멤버데이터에 대한 시작 위치
		 */
		MyIntBuffer start;
		/**
		 * 멤버데이터에 대한 끝위치 
		 */
		MyIntBuffer end;
		/**
		 * 멤버데이터의 카테고리
		 */
		MyIntBuffer category;
		/**
		 * 현재 순서
		 */
		int cur = 0;
		/**
		 * 멤버데이터  
		 */
		List data;
		
		/**
		 * 제거 마크 
		 */
		boolean [] removeList = null;
	
		public Data() {
			data = new ArrayList();
			start = new MyIntBuffer();
			end = new MyIntBuffer();
			category = new MyIntBuffer();
		}

		/**
		 * 데이터의 중복을 없애는 과정을 거친다.
		 * 
		 * <UL>
		 * <LI>분류되지 않은 후보는 제거 표시한다.
		 * <LI>구간이 겹칠 때는 카테고리 값과 길이를 비교해서 한쪽을 제거 표시한다.
		 * </UL>
		 *
		 * @return 분류된 후보의 수
		 */
		private int migration() {
			// Each classified candidate is compared with the last one that survived, and takes its
			// place unless it is removed itself. When the range test matches, the one with the
			// smaller category value is marked removed. On equal categories the longer span is
			// marked, or the first one when lengths are equal. Unclassified candidates are always
			// marked. The count includes classified candidates later marked removed.
			int cntClassifiedCategory = 0;
			
			int ps = -1;
			int pe = -1;
			int pc = -1;
			int pi = -1;
			int size = data.size();
			int cs;
			int ce;
			int cc;
			int ci;
			
			// Sized to the current candidates so next() can index it by cur.
			removeList = new boolean[size];
			for (ci = 0; ci < size; ci++) {
				cc = getCategory(ci);
				if (!PriterConst.isFlag(PriterConst.UNKNOWN, cc)) {
					cntClassifiedCategory++;
					cs = getStart(ci);
					ce = cs + getLength(ci);
					if (ps != -1 && (cs < pe || ps > ce)) {
						removeList[(pc < cc ? pi : (pc > cc ? ci : (pe - ps < ce - cs ? ci : pi)))] = true;
					}
					if (!removeList[ci]) {
						ps = cs;
						pe = ce;
						pc = cc;
						pi = ci;
					}
				} else {
					removeList[ci] = true;
				}
			}
			return cntClassifiedCategory;
		}

		/**
		 * 새로운 카테고리로 변경한다.
		 * @param newCategory
		 */
		public void updateCategory(int newCategory) {
			// Targets the candidate last returned by next(), that is cur - 1. Before any next()
			// call it falls back to index 0.
			updateCategory((cur > 0) ? (cur - 1) : 0, newCategory);
		}
		
		/**
		 * 지정된 카테고리로 해당 멤버의 카테고리를 변경한다.
		 * @param index
		 * @param newCategory
		 */
		public void updateCategory(int index, int newCategory) {
			this.category.setAt(index, newCategory);
        }

		/**
		 * 현재 위치 바로 앞의 시작위치를 가져 온다. 
		 * @return
		 */
		public int getCurrentStart() {
			return cur > 0 ? start.getAt(cur - 1) : 0;
		}
		
		/**
		 * 현재 멤버의 길이 정보를 얻어온다.
		 * @return
		 */
		public int getCurrentLength() {
			// end is exclusive, so start 3 and end 14 give length 11.
			return cur > 0 ? end.getAt(cur - 1) - start.getAt(cur -1) : 0;
		}

		/**
		 * 현재 멤버의 카테고리를 가져온다. 
		 * @return
		 */
		public int getCurrentCategory() {
			return cur > 0 ? category.getAt(cur- 1) : 0;
		}
		
		public int getStart(int idx) {
			return start.getAt(idx);
		}
		
		public int getLength(int idx) {
			return end.getAt(idx) - start.getAt(idx);
		}
		
		public int getCategory(int idx) {
			return category.getAt(idx);
		}
		
		/**
		 * 다음 멤버가 있는지 확인한다. 
		 * @return
		 */
		public boolean hasNext() {
			if (cur < data.size()) return true;
			return false;
		}
		
		/**
		 * 다음 멤버의 parsed 를 가져 온다. 
		 * @return
		 */
		public int [][] next() {
			int arr[][] = null;
			// Before migration removeList is null and every candidate is returned. Afterwards,
			// removed ones come back as null.
			if (removeList == null) {
				arr = (int[][]) data.get(cur);
			} else {
			    if (!removeList[cur])
				    arr = (int[][]) data.get(cur);
			}
			cur++;
			return arr;
		}
		
		/**
		 * 현재 멤버의 선택자를 처음으로 되돌린다.
		 */
		public void reset() {
			cur = 0;
		}
		
		/**
		 * 모든 멤버를 지운다.
		 */
		public void clear() {
			data.clear();
			start.clear();
			end.clear();
			category.clear();
			cur = 0;
		}

		/**
		 * 하나의 후보를 추가한다. 
		 * @param arr
		 * @param sp
		 * @param ep
		 */
		public void append(int[][] arr, int sp, int ep) {
			// data, start, end and category grow together, so one index addresses the same
			// candidate in all four. Every new candidate starts as UNKNOWN.
			data.add(arr);
			start.append(sp);
			end.append(ep);
			category.append(PriterConst.UNKNOWN);
		}

		private static final NumberHandler handlerOne = new NumberHandler(PriterConst.SOCIAL_NUMBER | PriterConst.CARD_NUMBER | PriterConst.CELLPHONE_NUMBER | PriterConst.TELEPHONE_NUMBER | PriterConst.FOREIGNER_NUMBER); 
		private static final NumberHandler handlerTwo = new NumberHandler(PriterConst.SOCIAL_NUMBER | PriterConst.CORPORATION_NUMBER | PriterConst.FOREIGNER_NUMBER); 
		private static final NumberHandler handlerThree = new NumberHandler(PriterConst.CELLPHONE_NUMBER | PriterConst.BUSINESS_REGISTRATION_NUMBER | PriterConst.TELEPHONE_NUMBER); 
		private static final NumberHandler handlerFour = new NumberHandler(PriterConst.CARD_NUMBER | PriterConst.IP); 

		/**
		 * 데이터 분류가 4096 인 것들을 다시 재분류 해야 하기 때문에 조각 수에 따라 알맞은 핸들러로 카테고리를 재분류한다. 
		 */
		public void reclassify(String sub) {
			// The handler is picked by group count, and makeCandidates only builds 1 to 4 groups,
			// so every candidate assigns category. Only a result without the UNKNOWN bit
			// overwrites the stored category. Four-group candidates also pass the handler's
			// filters with their own text in sub, so a span holding a space or a hyphen is no IP.
			int category = PriterConst.UNKNOWN;
			int[][] candidate = null;
			while (this.hasNext()) {
				candidate = this.next();
				switch (candidate.length) {
					case 1 : category = handlerOne.handle(candidate);break;
					case 2 : category = handlerTwo.handle(candidate);break;
					case 3 : category = handlerThree.handle(candidate);break; 
					case 4 : category = handlerFour.handleWithFilter(candidate, sub.substring(getCurrentStart(), getCurrentStart() + getCurrentLength()));break; 
				}
				if (!PriterConst.isFlag(PriterConst.UNKNOWN, category))
					this.updateCategory(category);
			}
			// The cursor is rewound so the next walk starts at the first candidate.
			this.reset();
		}

		public String toString() {
			return new StringBuilder()
					.append("Data [start=")
					.append(start)
					.append(", end=")
					.append(end)
					.append(", cur=")
					.append(cur)
					.append(", data=")
					.append(data)
					.append(", category=")
					.append(category)
					.append(", removeMark=")
					.append(Arrays.toString(removeList))
					.append("]")
					.toString();
		}

	}

	/**
	 * 중간 값이 하이픈 처리 된 것들이 있으므로 split 메소드로 해결이 안되고, 데이터 그 자체로서 하나하나 점검 해가면서 시작점과 끝나는 점을 찾으면서
	 * 나누어 주도록 한다.
	 * 
	 * @param str
	 * @param sbuffer
	 * @param ebuffer
	 * @return
	 */
	private int[][] splitter(String str, MyIntBuffer sbuffer, MyIntBuffer ebuffer) {
		// Besides the groups, it records each group's first-digit index in sbuffer and the index
		// past its last digit in ebuffer. "12-345" gives [1,2] and [3,4,5], starts 0 and 3, ends 2
		// and 6. Character.isDigit also accepts non-ASCII Unicode digits. Returns null when there
		// is no digit.
		char c;
		if (str == null || str.length() < 1)
			return null;

		sbuffer.clear();
		ebuffer.clear();
		List tempList = new ArrayList();
		int curIndex = 0;
		int cnt = 0;
		boolean started = false;
		MyIntBuffer digits = new MyIntBuffer();
		int len = str.length();
		for (int i = 0; i < len; i++) {
			c = str.charAt(i);
			if (Character.isDigit(c)) {
				digits.append(Character.digit(c, 10));
				cnt++;
				if (!started) {
					sbuffer.append(curIndex);
					started = true;
				}
			} else {
				if (digits.getSize() > 0) {
					tempList.add(digits.toArray());
					digits.clear();
					if (started) {
						ebuffer.append(curIndex);
						started = false;
					}
				}
			}
			curIndex++;
		}
		// A group running to the end of the string is closed here, with end equal to the length.
		if (digits.getSize() > 0) {
			tempList.add(digits.toArray());
			ebuffer.append(curIndex);
		}
		if (cnt == 0)
			return null;
		assert sbuffer.getSize() == ebuffer.getSize();

		int result[][] = new int[tempList.size()][];
		int resultLen = result.length;
		for (int i = 0; i < resultLen; i++) {
			result[i] = (int[]) tempList.get(i);
		}
		return result;
	}

	public void clear() {
	}
}
