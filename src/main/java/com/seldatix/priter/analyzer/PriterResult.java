/*
 * Holds one analyzed text together with the spans found in it, as three parallel arrays: entry i
 * of start, length and category describes one span of data. set stores the arrays it is given
 * without copying them, so the setters at an index also write into the caller's arrays.
 * categoryName turns a category constant into a label. toString prints one line per span: the span
 * text, a tab, then that label.
 */
package com.seldatix.priter.analyzer;

public class PriterResult {

	public String data;
	public int[] start;
	public int[] length;
	public int[] category;

	/**
	 * Spans are counted by start alone, so before set is called the count is 0.
	 */
	public int size() {
		if (start == null)
			return 0;
		return start.length;
	}

	public void setData(String string) {
		data = string;
	}

	public void set(int[] start, int[] length, int[] category) {
		this.start = start;
		this.length = length;
		this.category = category;
	}

	public int getStart(int index) {
		return start[index];
	}

	public int getLength(int index) {
		return length[index];
	}

	public int getCategory(int index) {
		return category[index];
	}

	public String getSubData(int index) {
		// The end index is exclusive: start 4 and length 3 give the characters at 4, 5 and 6.
		return data.substring(start[index], start[index] + length[index]);
	}

	public void setCategory(int index, int newCategory) {
		category[index] = newCategory;
	}

	public void setStart(int index, int newStart) {
		start[index] = newStart;
	}

	public void setLength(int index, int newLength) {
		length[index] = newLength;
	}

	public String getData() {
		return data;
	}

	/**
	 * The categories are single bits. Any value not listed, such as DATE from DateNumber, maps
	 * to "ETC".
	 */
	public String categoryName(int category) {
		switch (category) {
		case PriterConst.SOCIAL_NUMBER:
			return "SOCIAL_NUMBER";
		case PriterConst.CARD_NUMBER:
			return "CARD_NUMBER";
		case PriterConst.CELLPHONE_NUMBER:
			return "CELLPHONE_NUMBER";
		case PriterConst.TELEPHONE_NUMBER:
			return "TELEPHONE_NUMBER";
		case PriterConst.BUSINESS_REGISTRATION_NUMBER:
			return "BUSINESS_REGISTRATION_NUMBER";
		case PriterConst.CORPORATION_NUMBER:
			return "CORPORATION_NUMBER";
		case PriterConst.ACCOUNT_NUMBER:
			return "ACCOUNT_NUMBER";
		case PriterConst.EMAIL:
			return "EMAIL";
		case PriterConst.PASSPORT_NUMBER:
			return "PASSPORT_NUMBER";
		case PriterConst.DRIVER_LICENSE_NUMBER:
			return "DRIVER_LICENSE_NUMBER";
		case PriterConst.IP:
			return "IP";
		case PriterConst.UNKNOWN:
			return "UNKNOWN";
		case PriterConst.FOREIGNER_NUMBER:
			return "FOREIGNER_NUMBER";
		default:
			return "ETC";
		}

	}

	@Override
	public String toString() {
		// With no text there is nothing to cut spans from, so any spans are ignored.
		if (data == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0, j = size(); i < j; ++i) {
			int start = getStart(i), len = getLength(i);
			sb.append(data.substring(start, start + len));
			sb.append('\t').append(categoryName(getCategory(i)));
			sb.append('\n');
		}
		return sb.toString();
	}

}
