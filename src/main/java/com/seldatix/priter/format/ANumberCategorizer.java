/*
 * Base of a chain of number checks. Each link tests digit groups, or tests the raw text by regex
 * when isUsePattern is set. verify0 walks the links through next until one accepts. Subclasses
 * supply the test and the category constant.
 */
package com.seldatix.priter.format;

import com.seldatix.priter.analyzer.AbstractPriter;
import com.seldatix.priter.analyzer.PriterConst;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract public class ANumberCategorizer {

	protected ANumberCategorizer next = null;
	protected boolean isUsePattern = false;

	/**
	 * Returns the argument, not this, so a.setNext(b).setNext(c) builds the chain a, b, c.
	 */
	public ANumberCategorizer setNext(ANumberCategorizer next) {
		this.next = next;
		return next;
	}

	public ANumberCategorizer getLast() {
		return next == null ? next : next.getLast() == null ? next : next.getLast();
	}

	protected abstract boolean verify(String source, int[][] datas);

	protected abstract String getName();

	protected abstract int getCategory();

	/**
	 * Yields the first matching category in chain order. If no link matches, it yields UNKNOWN.
	 */
	public int verify0(String source, int[][] datas) {
		if (verify(source, datas)) {
			return getCategory();
		} else if (next != null) {
			return next.verify0(source, datas);
		} else {
			return PriterConst.UNKNOWN;
		}
	}

	/**
	 * find accepts a match anywhere in data, not only across the whole string.
	 */
	public boolean patternExtractor(String data) {
		Pattern p = Pattern.compile(AbstractPriter.getPattern(this.getCategory()));
		Matcher m = p.matcher(data);
		return m.find();
	}
}
