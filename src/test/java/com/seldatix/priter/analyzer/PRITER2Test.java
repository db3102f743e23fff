/*
 * Checks how PRITER2.filt splits space-separated digit groups into separate findings and keeps
 * those findings from overlapping. Each result is read through size, getCategory and getSubData.
 */
package com.seldatix.priter.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class PRITER2Test {

	@Test
	public void splitsRunsOfNumbersJoinedBySpaces() {
		// All five groups are joined only by spaces, yet they come back as two findings: the first
		// three groups as a cellphone number and the last two as a social number.
		PriterResult result = new PRITER2().filt("010 1234 5678 900101 1234568");
		assertEquals(2, result.size());
		assertEquals(PriterConst.CELLPHONE_NUMBER, result.getCategory(0));
		assertEquals("010 1234 5678", result.getSubData(0));
		assertEquals(PriterConst.SOCIAL_NUMBER, result.getCategory(1));
		assertEquals("900101 1234568", result.getSubData(1));
	}

	@Test
	public void findsAnAccountThroughTheCheckOfTheWholeRun() {
		// The account number is expected as the only finding for the whole hyphenated run.
		PriterResult result = new PRITER2().filt("계좌 110-123-456789 입금");
		assertEquals(1, result.size());
		assertEquals(PriterConst.ACCOUNT_NUMBER, result.getCategory(0));
	}

	@Test
	public void returnsNoOverlappingEntries() {
		// The IP address and the telephone number that follows it come back as two separate
		// findings, not as one run.
		PriterResult result = new PRITER2().filt("192.168.10.1 02 123 4567");
		assertEquals(2, result.size());
		assertEquals(PriterConst.IP, result.getCategory(0));
		assertEquals("192.168.10.1", result.getSubData(0));
		assertEquals(PriterConst.TELEPHONE_NUMBER, result.getCategory(1));
		assertEquals("02 123 4567", result.getSubData(1));
		// mark must be able to wrap these adjacent findings.
		assertNotNull(new PriterModifier().mark(result, "<em>", "</em>"));
		// The clock time yields no finding, so the IP address is the only entry.
		result = new PRITER2().filt("12:30:45 192.168.10.1");
		assertEquals(1, result.size());
		assertEquals("192.168.10.1", result.getSubData(0));
		// The trailing "5678" is left out of the second finding, which ends after "1111".
		result = new PRITER2().filt("9001011234568 031 031 1111 5678");
		assertEquals(2, result.size());
		assertEquals("031 031 1111", result.getSubData(1));
	}
}
