package com.seldatix.priter.format.filter;

/**
 * 유사카테고리 필터 인터페이스.
 */
public interface Filterable {

	/**
	 * 필터링
	 *
	 * @param category 카테고리
	 * @param item the item
	 * @return boolean
	 */
	public boolean filt(int category, String item);
}
