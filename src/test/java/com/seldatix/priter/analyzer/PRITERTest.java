/*
 * Runs PRITER over sample Korean sentences and checks category detection, check-digit refusal,
 * digit-run length limits, HTML offsets and the category flag. Categories come from the result
 * through the categories helper.
 */
package com.seldatix.priter.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PRITERTest {

	/**
	 * Collects the category of every entry, in result order, so a test can ask whether a category
	 * is present at all.
	 */
	static List<Integer> categories(PriterResult result) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < result.size(); i++)
			list.add(result.getCategory(i));
		return list;
	}

	@Test
	public void findsEachSampleCategoryAndRefusesWrongCheckDigits() {
		PRITER priter = new PRITER();
		// Each sentence must yield exactly one entry, of the paired category; a bare seven-digit
		// run comes back as UNKNOWN.
		Object[][] samples = {
				{ "주민번호 900101-1234568 입니다", PriterConst.SOCIAL_NUMBER },
				{ "카드 4111-1111-1111-1111 결제", PriterConst.CARD_NUMBER },
				{ "휴대폰 010-1234-5678 연락", PriterConst.CELLPHONE_NUMBER },
				{ "전화 02-123-4567 사무실", PriterConst.TELEPHONE_NUMBER },
				{ "사업자 220-81-23455 등록", PriterConst.BUSINESS_REGISTRATION_NUMBER },
				{ "법인 110111-2345670 번호", PriterConst.CORPORATION_NUMBER },
				{ "계좌 110-123-456789 입금", PriterConst.ACCOUNT_NUMBER },
				{ "메일 hong.gil@example.co.kr 보내기", PriterConst.EMAIL },
				{ "여권 M12345678 소지", PriterConst.PASSPORT_NUMBER },
				{ "면허 서울 12-345678-90 번호", PriterConst.DRIVER_LICENSE_NUMBER },
				{ "아이피 192.168.10.1 접속", PriterConst.IP },
				{ "외국인 880808-5123455 등록", PriterConst.FOREIGNER_NUMBER },
				{ "날짜 2019-03-05 입니다", PriterConst.DATE },
				{ "번호 1234567 입니다", PriterConst.UNKNOWN } };
		for (Object[] sample : samples) {
			PriterResult result = priter.filt((String) sample[0]);
			// The sentence is passed as the assertion message, so a failure names the sample that
			// broke.
			assertEquals((String) sample[0], 1, result.size());
			assertEquals((String) sample[0], sample[1], result.getCategory(0));
		}
		assertEquals(0, priter.filt("아무것도 없는 줄").size());
		// Changing only the last digit breaks the check digit, and the number is no longer
		// reported in its category.
		assertFalse(categories(priter.filt("주민번호 900101-1234567")).contains(PriterConst.SOCIAL_NUMBER));
		assertFalse(categories(priter.filt("카드 4111-1111-1111-1112")).contains(PriterConst.CARD_NUMBER));
	}

	@Test
	public void keepsOnlyRunsOfSixToSixteenBareDigits() {
		PRITER priter = new PRITER();
		// Five bare digits and seventeen bare digits both give no entry.
		assertEquals(0, priter.filt("번호 12345 끝").size());
		assertEquals(0, priter.filt("번호 12345678901234567 끝").size());
		// The same seventeen digits split by hyphens are kept, whole, as one entry.
		PriterResult result = priter.filt("번호 1234-5678-9012-3456-7 끝");
		assertEquals(1, result.size());
		assertEquals("1234-5678-9012-3456-7", result.getSubData(0));
	}

	@Test
	public void htmlOffsetsPointIntoTheRawText() {
		String html = "<p>카드 <b>4111-1111-1111-1111</b></p>";
		// With true, the input is read as HTML: start and length point into the raw string with
		// its tags, not into the filtered text.
		PriterResult result = new PRITER().filt(html.toCharArray(), true);
		assertEquals(1, result.size());
		assertEquals(PriterConst.CARD_NUMBER, result.getCategory(0));
		assertEquals(html.indexOf('4'), result.getStart(0));
		// 19 is the length of "4111-1111-1111-1111", hyphens included.
		assertEquals(19, result.getLength(0));
		// hide masks the digits in place with '*' and leaves the tags, the hyphens and the Korean
		// words as they are.
		assertEquals("<p>카드 <b>****-****-****-****</b></p>", new PriterModifier().hide(result));
	}

	@Test
	public void flagLimitsWhatIsSought() {
		// The flag is a bitwise OR of categories; the cellphone number in the line is not
		// reported.
		PriterResult result = new PRITER(PriterConst.CARD_NUMBER | PriterConst.EMAIL)
				.filt("카드 4111-1111-1111-1111 휴대폰 010-1234-5678 메일 hong@example.com");
		List<Integer> found = categories(result);
		assertTrue(found.contains(PriterConst.CARD_NUMBER));
		assertTrue(found.contains(PriterConst.EMAIL));
		assertFalse(found.contains(PriterConst.CELLPHONE_NUMBER));
		PRITER cardOnly = new PRITER(PriterConst.CARD_NUMBER);
		new PRITER();
		assertEquals(1, cardOnly.filt("메일 hong@example.com").size());
	}
}
