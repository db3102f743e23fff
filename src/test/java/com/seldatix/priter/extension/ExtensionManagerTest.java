/*
 * Checks that ExtensionManager.verify consults only the extensions already loaded by
 * getExtensions. Before any are loaded it refuses input that the sample extension accepts.
 */
package com.seldatix.priter.extension;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExtensionManagerTest {

	private static final int[][] ACCEPTED = { { 7, 7, 7 }, { 1, 2 } };
	private static final int[][] REFUSED = { { 1, 2, 3 }, { 1, 2 } };

	@Test
	public void verifyAsksTheLoadedExtensions() throws Exception {
		// No extension is loaded yet, so even the accepted groups are refused.
		assertFalse(ExtensionManager.verify(ACCEPTED));
		// Loads the factory from the sample package, which accepts groups whose first group is 7,
		// 7, 7.
		assertNotNull(ExtensionManager.getExtensions("sample"));
		assertTrue(ExtensionManager.verify(ACCEPTED));
		assertFalse(ExtensionManager.verify(REFUSED));
		try {
			// A name with no extension behind it must throw rather than return.
			ExtensionManager.getExtensions("nosuch");
			fail("an unknown extension must throw");
		} catch (Exception expected) {
		}
	}
}
