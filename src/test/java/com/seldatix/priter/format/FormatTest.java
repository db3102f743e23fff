/*
 * Checks the format classes that verify numbers by check digit or by prefix. The accepts helper
 * passes each number to verify, together with the groups that PathTwo.splitter makes from it.
 */
package com.seldatix.priter.format;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldatix.priter.analyzer.PathTwo;

import org.junit.Test;

public class FormatTest {

	private static boolean accepts(ANumberCategorizer format, String number) {
		return format.verify(number, PathTwo.splitter(number));
	}

	@Test
	public void checksumFormatsAcceptValidNumbersAndRefuseWrongCheckDigits() {
		// Each pair holds a valid number and the same number with its last digit changed, written
		// once with a hyphen and once without.
		String[][] cases = { { "900101-1234568", "900101-1234567" }, { "9001011234568", "9001011234567" } };
		for (String[] pair : cases) {
			assertTrue(accepts(new SocialNumber(false), pair[0]));
			assertFalse(accepts(new SocialNumber(false), pair[1]));
		}
		assertTrue(accepts(new ForeignerNumber(false), "880808-5123455"));
		assertFalse(accepts(new ForeignerNumber(false), "880808-5123456"));
		assertTrue(accepts(new ForeignerNumber(false), "8808085123455"));
		// Here a middle digit changes instead of the last one, and the number is refused all the
		// same.
		assertFalse(accepts(new ForeignerNumber(false), "8808085133455"));
		assertTrue(accepts(new CorporationNumber(false), "110111-2345670"));
		assertFalse(accepts(new CorporationNumber(false), "110111-2345671"));
		assertTrue(accepts(new BusinessRegisrationNumber(false), "220-81-23455"));
		assertFalse(accepts(new BusinessRegisrationNumber(false), "220-81-23456"));
		assertTrue(accepts(new CardNumber(false), "4111-1111-1111-1111"));
		assertFalse(accepts(new CardNumber(false), "4111-1111-1111-1112"));
		// Card numbers are accepted with or without hyphens.
		assertTrue(accepts(new CardNumber(false), "5555555555554444"));
		assertFalse(accepts(new CardNumber(false), "5555555555554445"));
		// Changing only the first digit of the valid card number also makes it fail.
		assertFalse(accepts(new CardNumber(false), "3111-1111-1111-1111"));
	}

	@Test
	public void phoneNumbersNeedAKnownPrefix() {
		// Two- and three-digit area prefixes are both accepted, with or without hyphens.
		assertTrue(accepts(new TelephoneNumber(false), "02-123-4567"));
		assertTrue(accepts(new TelephoneNumber(false), "031-123-4567"));
		assertTrue(accepts(new TelephoneNumber(false), "0212345678"));
		// Prefix 099 is refused.
		assertFalse(accepts(new TelephoneNumber(false), "099-123-4567"));
		// Twelve digits are too many, even with the 02 prefix.
		assertFalse(accepts(new TelephoneNumber(false), "021234567890"));
		assertTrue(accepts(new CellPhoneNumber(false), "010-1234-5678"));
		assertTrue(accepts(new CellPhoneNumber(false), "01912345678"));
		// Prefix 012 is refused for a cellphone number.
		assertFalse(accepts(new CellPhoneNumber(false), "012-1234-5678"));
		// A two-digit middle group is refused even with a valid prefix.
		assertFalse(accepts(new CellPhoneNumber(false), "010-12-5678"));
	}
}
