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
	
	/**
	 * Pattern mode is set only when patterns are on globally and one exists for that same
	 * category. containsPattern is not called otherwise. DATE never takes the flag. Unknown
	 * categories return null.
	 */
	public ANumberCategorizer createCategorizer(int categoryForLastOne) {
		ANumberCategorizer categorizerForLastOne;
		boolean usePattern = AbstractPriter.isUsePattern();  //패턴사용가능여부
		
		switch (categoryForLastOne) {
		case PriterConst.CARD:
			categorizerForLastOne = new CardNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CARD):false);
			break;
		case PriterConst.SOCIAL:
			categorizerForLastOne = new SocialNumber(usePattern?AbstractPriter.containsPattern(PriterConst.SOCIAL):false);
			break;
		case PriterConst.CELLPHONE:
			categorizerForLastOne = new CellPhoneNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CELLPHONE):false);
			break;
		case PriterConst.TELEPHONE:
			categorizerForLastOne = new TelephoneNumber(usePattern?AbstractPriter.containsPattern (PriterConst.TELEPHONE):false);
			break;
		case PriterConst.CORPORATION:
			categorizerForLastOne = new CorporationNumber(usePattern?AbstractPriter.containsPattern(PriterConst.CORPORATION):false);
			break;
		case PriterConst.BUSINESSREGISTRATION:
			categorizerForLastOne = new BusinessRegisrationNumber(usePattern?AbstractPriter.containsPattern(PriterConst.BUSINESSREGISTRATION):false);
			break;
		case PriterConst.DATE:
			categorizerForLastOne = new DateNumber();
			break;
		case PriterConst.DRIVERLICENSE:
			categorizerForLastOne = new DriverLicenseNumber(usePattern?AbstractPriter.containsPattern(PriterConst.DRIVERLICENSE):false);
			break;
		case PriterConst.PASSPORT:
			categorizerForLastOne = new PassportNumber(usePattern?AbstractPriter.containsPattern(PriterConst.PASSPORT):false);
			break;
		case PriterConst.IP_V4:
			categorizerForLastOne = new IPV4Number(usePattern?AbstractPriter.containsPattern(PriterConst.IP_V4):false);
			break;
		case PriterConst.BANK_ACCOUNT:
			categorizerForLastOne = new BankAccountNumber(usePattern?AbstractPriter.containsPattern(PriterConst.BANK_ACCOUNT):false);
			break;
		case PriterConst.FOREIGNER:
			categorizerForLastOne = new ForeignerNumber(usePattern?AbstractPriter.containsPattern(PriterConst.FOREIGNER):false);
			break;
		default:
			categorizerForLastOne = null;
		}

		return categorizerForLastOne;
	}

}
