/*
 * Checks how PriterModifier.hide masks the findings of a PRITER result, according to its
 * replacement characters and its category flag.
 */
package com.seldatix.priter.analyzer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriterModifierTest {

	private static final String LINE = "카드 4111-1111-1111-1111 여권 M12345678 메일 hong@example.com";

	@Test
	public void hideUsesTheReplacementCharacters() {
		PriterModifier modifier = new PriterModifier();
		modifier.setDigitReplace('#');
		modifier.setAlphaReplace('x');
		// Digits become '#' and letters 'x', including the passport's leading 'M'; the '@', '.'
		// and '-' stay as they are.
		assertEquals("카드 ####-####-####-#### 여권 x######## 메일 xxxx@xxxxxxx.xxx",
				modifier.hide(new PRITER().filt(LINE)));
	}

	@Test
	public void setFlagLimitsWhatIsHidden() {
		PriterModifier modifier = new PriterModifier();
		// Only card numbers are masked; the passport and the email keep their text, and the card
		// is masked with the default '*'.
		modifier.setFlag(PriterConst.CARD_NUMBER);
		assertEquals("카드 ****-****-****-**** 여권 M12345678 메일 hong@example.com",
				modifier.hide(new PRITER().filt(LINE)));
	}

	@Test
	public void leavesADateOutOfHide() {
		PriterModifier modifier = new PriterModifier();
		modifier.setFlag(12159);
		// With this flag the date stays unmasked while the cellphone digits are hidden.
		assertEquals("날짜 2019-03-05 휴대폰 ***-****-****", modifier.hide(new PRITER().filt("날짜 2019-03-05 휴대폰 010-1234-5678")));
	}
}
