/*
 * Checks the passport and driver licence checkers, which return the prefix count when the string
 * is accepted and 0 when it is refused.
 */
package com.seldatix.priter.format.checker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckerTest {

	@Test
	public void passportNeedsAKnownPrefixForItsDigitCount() {
		PassportChecker checker = new PassportChecker();
		// In these calls the three numbers equal the length of the prefix before the digits, the
		// length of the whole string and the digit count.
		assertEquals(1, checker.check(1, 9, 8, "M12345678"));
		// A lower-case prefix letter is refused.
		assertEquals(0, checker.check(1, 9, 8, "m12345678"));
		assertEquals(2, checker.check(2, 9, 7, "SC1234567"));
		assertEquals(0, checker.check(2, 9, 7, "XX1234567"));
		// Seven digits after a single letter are refused, and so are eight digits with no letter.
		assertEquals(0, checker.check(1, 8, 7, "S1234567"));
		assertEquals(0, checker.check(0, 8, 8, "12345678"));
	}

	@Test
	public void driverLicenceNeedsARegionBeforeTenDigits() {
		DriverLicenseChecker checker = new DriverLicenseChecker();
		// A known region name followed by ten digits is accepted, with or without a space between
		// them.
		assertEquals(3, checker.check(3, 13, 10, "서울 1234567890"));
		assertEquals(2, checker.check(2, 12, 10, "제주1234567890"));
		// An unknown region and a nine-digit number are both refused.
		assertEquals(0, checker.check(3, 13, 10, "뉴욕 1234567890"));
		assertEquals(0, checker.check(3, 12, 9, "서울 123456789"));
	}
}
