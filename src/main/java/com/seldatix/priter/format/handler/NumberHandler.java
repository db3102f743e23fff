/*
 * Assigns a category to a number token by running it through a chain of categorizers and then
 * through the bar and dot filters, which may downgrade the result to UNKNOWN. The constructor
 * builds two chains from the flag bitmask. One chain covers plain digit formats; the other covers
 * driver licence and passport numbers, which mix letters and digits. handleWithFilter uses the
 * mixed chain only when the caller marks the token as mixed and that chain exists.
 */
package com.seldatix.priter.format.handler;

import com.seldatix.priter.analyzer.PathTwo;
import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.format.ANumberCategorizer;
import com.seldatix.priter.format.filter.BarNumberFilter;
import com.seldatix.priter.format.filter.DotNumberFilter;
import com.seldatix.priter.format.filter.NumberFilterManager;

/**
 * 숫자 처리기.
 *
 *
 */
public class NumberHandler {

	/**
	 * Bitmask of enabled categories, tested with PriterConst.isFlag. The configure methods read
	 * it, so it is assigned before they run.
	 */
	private int flag = PriterConst.ALL;
	ANumberCategorizer categorizer = null;
	ANumberCategorizer mixedCategorizer = null;	
	NumberFilterManager filters = null;
	
	NumberCategorizerFactory factory  = new NumberCategorizerFactory();

	public NumberHandler(int flag) {
		this.flag = flag;
		// categorizer stays null when the flag enables no digit category, and handle and the
		// non-mixed handleWithFilter calls use it directly, so at least one such category must be
		// enabled.
		categorizer = configureNumberCategorizer();
		mixedCategorizer = configureMixedNumberCategorizer();		
		filters = new NumberFilterManager();
		// Each filter acts on a single category, so their order does not change the result.
		filters.add(new BarNumberFilter());
		filters.add(new DotNumberFilter());
	}

	/**
	 * 숫자 구분자별 상세 구분 처리.
	 * 
	 * @param parsed
	 * @return 구분된 카테고리
	 */
	public int handle(int[][] parsed) {
		// The item text is passed as empty, and no filter runs on this path.
		return categorizer.verify0("", parsed);
	}

	public int handleWithFilter(int[][] parsed, String item, boolean isMixed) {
		int category = 0;
		
		// A mixed token falls back to the digit chain when neither driver licence nor passport is
		// enabled.
		if ( isMixed && mixedCategorizer != null ) {
			category =  mixedCategorizer.verify0(item, parsed);
		} else {
			category =  categorizer.verify0(item, parsed);
		}
		
		return filters.filt(category, item);		
	}
	public int handleWithFilter(String item) {
		// Splits the raw string into digit groups with PathTwo.splitter, then takes the non-mixed
		// path.
		int[][] parsed = PathTwo.splitter(item);
		return handleWithFilter(parsed,item);
	}
	
	public int handleWithFilter(int[][] parsed, String item ) {
		int category =  categorizer.verify0(item, parsed);
		return filters.filt(category, item);
	}
	
	/**
	 * 숫자구분자를 만든다.
	 * 	
	 * @return
	 */
	private ANumberCategorizer configureNumberCategorizer() {
		// The order of the blocks below sets the chain order: card, social, foreigner,
		// corporation, business registration, cellphone, telephone, date, IP, bank. Moving a block
		// changes where that categorizer sits in the chain.
		ANumberCategorizer header = null;
		ANumberCategorizer card, social, cell, corp, tele, brn, date, ip, bank, foreigner;

		/** CARD **/
		if (PriterConst.isFlag(PriterConst.CARD_NUMBER, flag)) {
			card = factory.createCategorizer(PriterConst.CARD_NUMBER);
			header = addNext(header, card);
		}
		/** SOCIAL **/
		if (PriterConst.isFlag(PriterConst.SOCIAL_NUMBER, flag)) {
			social = factory.createCategorizer(PriterConst.SOCIAL_NUMBER);
			header = addNext(header, social);
		}
		/* 외국인번호 */
		if (PriterConst.isFlag(PriterConst.FOREIGNER_NUMBER, flag)) {
			foreigner = factory.createCategorizer(PriterConst.FOREIGNER_NUMBER);
			header = addNext(header, foreigner);
		}
		
		/** CORPORATION **/
		if (PriterConst.isFlag(PriterConst.CORPORATION_NUMBER, flag)) {
			corp = factory.createCategorizer(PriterConst.CORPORATION_NUMBER);
			header = addNext(header, corp);
		}
		
		/** BUSINESSREGISTRATION **/
		if (PriterConst.isFlag(PriterConst.BUSINESS_REGISTRATION_NUMBER, flag)) {
			brn = factory.createCategorizer(PriterConst.BUSINESS_REGISTRATION_NUMBER);
			header = addNext(header, brn);
		}
		
		/** CELLPHONE **/
		if (PriterConst.isFlag(PriterConst.CELLPHONE_NUMBER, flag)) {
			cell = factory.createCategorizer(PriterConst.CELLPHONE_NUMBER);
			header = addNext(header, cell);
		}
		
		/** TELEPHONE **/
		if (PriterConst.isFlag(PriterConst.TELEPHONE_NUMBER, flag)) {
			tele = factory.createCategorizer(PriterConst.TELEPHONE_NUMBER);
			header = addNext(header, tele);
		}
		
		/** DATE **/
		if (PriterConst.isFlag(PriterConst.NUMBER, flag)) {
			date = factory.createCategorizer(PriterConst.DATE);
			header = addNext(header, date);
		}
		
		/** IP **/
		if (PriterConst.isFlag(PriterConst.IP, flag)) {
			ip = factory.createCategorizer(PriterConst.IP);
			header = addNext(header, ip);
		}

		/** BANK **/
		if (PriterConst.isFlag(PriterConst.ACCOUNT_NUMBER, flag)) {
			bank = factory.createCategorizer(PriterConst.ACCOUNT_NUMBER);
			header = addNext(header, bank);
		}		
		return header;
	}

	private ANumberCategorizer addNext(ANumberCategorizer header,
			ANumberCategorizer number) {
		// The first categorizer becomes the head. Later ones go after the element returned by
		// getLast, or directly after the head when getLast returns null.
		if (header == null) {
			header = number;
		} else {
			ANumberCategorizer last = header.getLast();
			if (last == null) { // header
				header.setNext(number);
			} else {
				last.setNext(number);
			}
		}
		return header;
	}
	
	/**
	 *	숫자와 문자형이 섞여 있는 카테고리(여권번호/운전면허번호)이므로
	 *	별도로 분리한다.
	 */
	private ANumberCategorizer configureMixedNumberCategorizer() {
		// Driver licence is chained ahead of passport when both are enabled.
		ANumberCategorizer header = null;
		ANumberCategorizer driver, passport;

		
		/** 운전면허는 숫자와 한글섞인 숫자형이다. **/
		/** DRIVERLICENSE **/
		if (PriterConst.isFlag(PriterConst.DRIVER_LICENSE_NUMBER, flag)) {
			driver = factory.createCategorizer(PriterConst.DRIVER_LICENSE_NUMBER);
			header = addNext(header, driver);
		}		

		/** 여권도 구형태는 문자+숫자이고 신형태는 하나의 문자+숫자로 구성됨 **/
		/** PASSPORT **/
		if (PriterConst.isFlag(PriterConst.PASSPORT_NUMBER, flag)) {
			passport = factory.createCategorizer(PriterConst.PASSPORT_NUMBER);
			header = addNext(header, passport);
		}
		
		return header;
	}

	
}
