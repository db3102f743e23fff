/*
 * Checks that a pattern file passed to the PRITER constructor, with a category flag and a charset
 * name, replaces the built-in email pattern.
 */
package com.seldatix.priter.analyzer;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class PatternFileTest {

	@Test
	public void patternFileReplacesTheBuiltInEmailPattern() throws Exception {
		File file = File.createTempFile("pattern", ".txt");
		file.deleteOnExit();
		// A line starting with '#' is a comment and "EMAIL=" sets the pattern, so only addresses
		// at example.org can match.
		Files.write(file.toPath(), "# only addresses at example.org\nEMAIL=[a-z]+@example[.]org\n".getBytes(StandardCharsets.UTF_8));
		PriterResult result = new PRITER(PriterConst.EMAIL, file.getPath(), "UTF-8")
				.filt("hong@example.com kim@example.org");
		// The example.com address no longer matches.
		assertEquals(1, result.size());
		assertEquals("kim@example.org", result.getSubData(0));
	}
}
