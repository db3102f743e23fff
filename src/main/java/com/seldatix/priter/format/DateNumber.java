/*
 * Recognizes digit groups as a date. Two groups must pass isSequencialYear; three groups must be a
 * year, a month and a day.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.util.OwnUtil;

public class DateNumber extends ANumberCategorizer {

	@Override
	protected boolean verify(String source, int[][] datas) {

		// isUsePattern is never set here, so the digit groups are always the ones checked.
		if (datas.length < 2 || datas.length > 3) {
			return false;
		}

		if (datas.length == 2) {
			return OwnUtil.isSequencialYear(datas[0], datas[1]);
		} else {
			return OwnUtil.isYear(datas[0]) && OwnUtil.isMonth(datas[1]) && OwnUtil.isDay(datas[2]);
		}
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected int getCategory() {
		return PriterConst.DATE;
	}

}
