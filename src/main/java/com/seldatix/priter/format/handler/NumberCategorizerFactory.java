/*
 * Builds one categorizer for a category constant and passes it a pattern flag. The flag is true
 * only when pattern use is enabled in AbstractPriter and a pattern is registered for that
 * category. NumberHandler calls this once per enabled category while chaining its categorizers. An
 * unknown constant yields null.
 */
package com.seldatix.priter.format.handler;

import com.seldatix.priter.analyzer.AbstractPriter;
import com.seldatix.priter.analyzer.PriterConst;
import com.seldatix.priter.format.ANumberCategorizer;
import com.seldatix.priter.format.BankAccountNumber;
import com.seldatix.priter.format.BusinessRegisrationNumber;
import com.seldatix.priter.format.CardNumber;
import com.seldatix.priter.format.CellPhoneNumber;
import com.seldatix.priter.format.CorporationNumber;
import com.seldatix.priter.format.DateNumber;
import com.seldatix.priter.format.DriverLicenseNumber;
import com.seldatix.priter.format.ForeignerNumber;
import com.seldatix.priter.format.IPV4Number;
import com.seldatix.priter.format.PassportNumber;
import com.seldatix.priter.format.SocialNumber;
import com.seldatix.priter.format.TelephoneNumber;

/**
 * 숫자 categorizer 생성자. 
 *
 */
public class NumberCategorizerFactory {
	
	public ANumberCategorizer createCategorizer(int category) {
		ANumberCategorizer categorizer;
		// The setting is read each time a categorizer is built, and TelephoneNumber keeps the
		// resulting flag in isUsePattern. A later change to the global setting therefore does not
		// reach categorizers already built.
		boolean usePattern = AbstractPriter.isUsePattern();  //패턴사용가능여부
		
		switch (category) {
		case PriterConst.CARD_NUMBER:
			// The ternary skips containsPattern when pattern use is off, so every categorizer then
			// receives false.
			categorizer = new CardNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CARD_NUMBER):false);
			break;
		case PriterConst.SOCIAL_NUMBER:
			categorizer = new SocialNumber(usePattern?AbstractPriter.containsPattern(PriterConst.SOCIAL_NUMBER):false);
			break;
		case PriterConst.CELLPHONE_NUMBER:
			categorizer = new CellPhoneNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CELLPHONE_NUMBER):false);
			break;
		case PriterConst.TELEPHONE_NUMBER:
			categorizer = new TelephoneNumber(usePattern?AbstractPriter.containsPattern (PriterConst.TELEPHONE_NUMBER):false);
			break;
		case PriterConst.CORPORATION_NUMBER:
			categorizer = new CorporationNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CORPORATION_NUMBER):false);
			break;
		case PriterConst.BUSINESS_REGISTRATION_NUMBER:
			categorizer = new BusinessRegisrationNumber(usePattern?AbstractPriter.containsPattern(PriterConst.BUSINESS_REGISTRATION_NUMBER):false);
			break;
		// DateNumber is the only type here built without a pattern flag.
		case PriterConst.DATE:
			categorizer = new DateNumber();
			break;
		case PriterConst.DRIVER_LICENSE_NUMBER:
			categorizer = new DriverLicenseNumber(usePattern?AbstractPriter.containsPattern(PriterConst.DRIVER_LICENSE_NUMBER):false);
			break;
		case PriterConst.PASSPORT_NUMBER:
			categorizer = new PassportNumber(usePattern?AbstractPriter.containsPattern(PriterConst.PASSPORT_NUMBER):false);
			break;
		case PriterConst.IP:
			categorizer = new IPV4Number(usePattern?AbstractPriter.containsPattern(PriterConst.IP):false);
			break;
		case PriterConst.ACCOUNT_NUMBER:
			categorizer = new BankAccountNumber(usePattern?AbstractPriter.containsPattern(PriterConst.ACCOUNT_NUMBER):false);
			break;
		case PriterConst.FOREIGNER_NUMBER:
			categorizer = new ForeignerNumber(usePattern?AbstractPriter.containsPattern(PriterConst.FOREIGNER_NUMBER):false);
			break;
		// The switch has no case for the constant, so the caller receives null and must handle it.
		default:
			categorizer = null;
		}

		return categorizer;
	}

}
