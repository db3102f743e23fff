package com.seldatix.priter.format.filter;

import com.seldatix.priter.analyzer.PriterConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 필터 관리.
 * 
 */
public class NumberFilterManager {
	List filters = new ArrayList(2);

	public void add(Filterable numberFilter) {
		filters.add(numberFilter);
	}

	/**
	 * A null or empty item keeps its category. The first filter returning true replaces the
	 * category with UNKNOWN, and later filters are skipped.
	 */
	public int filt(int category, String item) {

		if (filters == null || item == null || item.length() == 0)
			return category;

		int i, j;
		for (i = 0, j = filters.size(); i < j; i++) {
			Filterable filter = (Filterable) filters.get(i);
			if (filter.filt(category, item))
				return PriterConst.UNKNOWN;
		}
		return category;
	}
}
