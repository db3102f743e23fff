/*
 * Checks that HtmlFilter.filter drops tags, decodes entities and fills the mapping array with the
 * source offset of each output character.
 */
package com.seldatix.priter.analyzer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class HtmlFilterTest {

	private static String filter(String source, int[] mapping) {
		return new String(HtmlFilter.filter(source.toCharArray(), mapping));
	}

	@Test
	public void decodesEntitiesAndMapsThemToTheirAmpersand() {
		int[] mapping = new int[20];
		assertEquals("<1>2 -&x", filter("&lt;1&gt;2&nbsp;&bull;&x", mapping));
		// Each decoded entity maps to its ampersand: "&nbsp;" starts at 10 and "&bull;" at 16,
		// while the unknown "&x" stays literal at 22 and 23; the slot after the eighth and last
		// output character holds -1.
		assertArrayEquals(new int[] { 0, 4, 5, 9, 10, 16, 22, 23, -1 }, Arrays.copyOf(mapping, 9));
	}

	@Test
	public void keepsAnUnclosedTagAsText() {
		int[] mapping = new int[12];
		assertEquals("12<br", filter("<b>12</b><br", mapping));
		// Index 2 of the output is the '<' of the unclosed "<br", at offset 9 of the source.
		assertEquals(9, mapping[2]);
		// "<b" meets another '<' before any '>', so it stays as text while "<i>" is removed.
		assertEquals("a<bc", filter("a<b<i>c", new int[7]));
	}
}
