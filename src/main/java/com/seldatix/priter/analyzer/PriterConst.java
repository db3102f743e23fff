/*
 * Defines the category codes and their names, and converts between the two. Each single category
 * is one bit, so codes can be ORed into masks such as PHONE_NUMBER, NUMBER and ALL, and isFlag
 * checks whether two values share any bit. getCategoryNumber maps a name to its code, falling back
 * to UNKNOWN, and getCategoryName maps an exact code back to a name, falling back to ETC_STRING.
 */
package com.seldatix.priter.analyzer;

/**
 * Priter 에서 식별자로 사용되는 상수값을 관리하는 클래스로서 기본적인 수치는 2의 승수로 하고 
 * 미리 정해져 있는 타입 이외의 범주는 모두 ETC 로 분류된다. 
 *
 */
public class PriterConst {
	public final static int	SOCIAL_NUMBER						= 1;		//1<<0; 주민등록번호
	public final static String	SOCIAL_STRING						= "SOCIAL_NUMBER";
	public final static int	CARD_NUMBER							= 2;		//1<<1; 신용카드번호
	public final static String	CARD_STRING							= "CARD_NUMBER";
	public final static int	CELLPHONE_NUMBER				= 4;		//1<<2; 휴대전화번호
	public final static String	CELLPHONE_STRING				= "CELLPHONE_NUMBER";
	public final static int	TELEPHONE_NUMBER				= 8;		//1<<3; 전화번호
	public final static String	TELEPHONE_STRING				= "TELEPHONE_NUMBER";
	/**
	 * A mask rather than a category: 4 | 8 = 12, which getCategoryName reports as ETC because no
	 * case matches 12.
	 */
	public final static int	PHONE_NUMBER						= CELLPHONE_NUMBER | TELEPHONE_NUMBER;		
	public final static int	BUSINESS_REGISTRATION_NUMBER= 16;			//1<<4; 사업자등록번호
	public final static String	BUSINESS_STRING					= "BUSINESS_REGISTRATION_NUMBER";
	public final static int	CORPORATION_NUMBER			= 32;		//1<<5; 법인번호
	public final static String	CORPORATION_STRING			= "CORPORATION_NUMBER";
	public final static int	ACCOUNT_NUMBER					= 64;		//1<<6; 계좌번호
	public final static String	ACCOUNT_STRING					= "ACCOUNT_NUMBER";
	public final static int	USER_NUMBER							= 128;		//1<<7; 이용자번호
	public final static String	USER_STRING							= "USER_NUMBER";
	public final static int	EMAIL										= 256;		//1<<8; 이메일
	public final static String	EMAIL_STRING						= "EMAIL";
	public final static int	PASSPORT_NUMBER					= 512;		//1<<9; 여권번호
	public final static String	PASSPORT_STRING					= "PASSPORT_NUMBER";
	public final static int	DRIVER_LICENSE_NUMBER		= 1024;		//1<<10; 운전면허번호
	public final static String	DRIVER_LICENSE_STRING  = "DRIVER_LICENSE_NUMBER";
	public final static int	IP											= 2048;		//1<<11; IP
	public final static String	IP_STRING								= "IP";
	/**
	 * No name lookup returns UNKNOWN_STRING: getCategoryNumber("UNKNOWN") gives 4096, but
	 * getCategoryName(4096) gives "ETC", so the two conversions do not round-trip for this code.
	 */
	public final static int	UNKNOWN									= 4096;		//1<<12; UNKNOWN
	public final static String	UNKNOWN_STRING					= "UNKNOWN";
	public final static int	FOREIGNER_NUMBER				= 8192;		//1<<13; 외국인등록번호
	public final static String	FOREIGNER_STRING				= "FOREIGNER_NUMBER";
	public final static String ETC_STRING = "ETC";
	/**
	 * What DateNumber gives a date. It shares USER_NUMBER's bit, so the runners' flags leave it out.
	 */
	public final static int	DATE										= 128;		//1<<7; 날짜

	/**
	 * Works out to 1 + 2 + 12 + 16 + 32 + 64 + 2048 + 8192 = 10367. It leaves out USER_NUMBER and
	 * UNKNOWN, so isFlag(NUMBER, UNKNOWN) is false.
	 */
	public final static int	NUMBER									= SOCIAL_NUMBER | CARD_NUMBER | PHONE_NUMBER | BUSINESS_REGISTRATION_NUMBER | CORPORATION_NUMBER | ACCOUNT_NUMBER | IP | FOREIGNER_NUMBER;
	public final static int	MIXED_NUMBER						= PASSPORT_NUMBER | DRIVER_LICENSE_NUMBER;
	public final static int	STRING_NUMBER						= EMAIL;
	/**
	 * Works out to 10367 | 512 | 1024 | 256 = 12159. It still lacks bit 128, so neither
	 * USER_NUMBER nor DATE passes a check against ALL.
	 */
	public final static int	ALL						= NUMBER | MIXED_NUMBER | STRING_NUMBER;
	
	/**
	 * 지정된 플래그 값을 가지고 있는 지 확인하는 메소드 
	 * @param flag
	 * @param category
	 * @return
	 */
	public static boolean isFlag(int flag, int category) {
		// Any single shared bit is enough, not all of them. For example, isFlag(NUMBER,
		// CELLPHONE_NUMBER) computes 10367 & 4 = 4 and returns true, and isFlag(UNKNOWN, 4096 | 4)
		// is also true.
		if ((flag & category) > 0) return true;
		return false;
	}

	/**
	 * 문자열 형태의 카테고리를 받아서 숫자 형태로 바꾸어 준다. 
	 * @param category
	 * @return
	 */
	public static int getCategoryNumber(String category) {
		int result;
		// Names match without regard to case, and any unmatched text, "ETC" included, becomes
		// UNKNOWN. A null argument throws NullPointerException here. DATE has no name of its own.
		if (category.equalsIgnoreCase(SOCIAL_STRING)) result = SOCIAL_NUMBER;
		else if (category.equalsIgnoreCase(CARD_STRING)) result = CARD_NUMBER;
		else if (category.equalsIgnoreCase(CELLPHONE_STRING)) result = CELLPHONE_NUMBER;
		else if (category.equalsIgnoreCase(TELEPHONE_STRING)) result = TELEPHONE_NUMBER;
		else if (category.equalsIgnoreCase(BUSINESS_STRING)) result = BUSINESS_REGISTRATION_NUMBER;
		else if (category.equalsIgnoreCase(CORPORATION_STRING)) result = CORPORATION_NUMBER;
		else if (category.equalsIgnoreCase(ACCOUNT_STRING)) result = ACCOUNT_NUMBER;
		else if (category.equalsIgnoreCase(USER_STRING)) result = USER_NUMBER;
		else if (category.equalsIgnoreCase(EMAIL_STRING)) result = EMAIL;
		else if (category.equalsIgnoreCase(PASSPORT_STRING)) result = PASSPORT_NUMBER;
		else if (category.equalsIgnoreCase(DRIVER_LICENSE_STRING)) result = DRIVER_LICENSE_NUMBER;
		else if (category.equalsIgnoreCase(IP_STRING)) result = IP;
		else if (category.equalsIgnoreCase(FOREIGNER_STRING)) result = FOREIGNER_NUMBER;
		else result = UNKNOWN;
		return result;
	}

	/**
	 * 숫자형태의 카테고리를 문자열로 변환해 준다.
	 * @param category
	 * @return
	 */
	public static String getCategoryName(int category) {
		String result;
		// Only exact single-bit codes match a case. Combined masks and UNKNOWN fall to ETC_STRING,
		// and DATE lands on the USER_NUMBER case because the two share the value 128.
		switch (category) {
			case SOCIAL_NUMBER : result = SOCIAL_STRING;break;
			case CARD_NUMBER : result = CARD_STRING;break;
			case CELLPHONE_NUMBER : result = CELLPHONE_STRING;break;
			case TELEPHONE_NUMBER : result = TELEPHONE_STRING;break;
			case BUSINESS_REGISTRATION_NUMBER : result = BUSINESS_STRING;break;
			case CORPORATION_NUMBER : result = CORPORATION_STRING;break;
			case ACCOUNT_NUMBER : result = ACCOUNT_STRING;break;
			case USER_NUMBER : result = USER_STRING;break;
			case EMAIL : result = EMAIL_STRING;break;
			case PASSPORT_NUMBER : result = PASSPORT_STRING;break;
			case DRIVER_LICENSE_NUMBER : result = DRIVER_LICENSE_STRING;break;
			case IP : result = IP_STRING;break;
			case FOREIGNER_NUMBER : result = FOREIGNER_STRING;break;
			default : result = ETC_STRING;
		}
		return result;
	}
}
