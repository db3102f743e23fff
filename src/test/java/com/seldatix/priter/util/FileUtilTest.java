/*
 * Checks that FileUtil.sortFile rewrites a file with its lines sorted.
 */
package com.seldatix.priter.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class FileUtilTest {

	@Test
	public void sortFileSortsTheLines() throws Exception {
		File file = File.createTempFile("sort", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList("pear", "apple", "Banana"), StandardCharsets.UTF_8);
		FileUtil.sortFile(file.getPath());
		// Sorting is by character code, so the capitalised "Banana" comes before "apple".
		assertEquals(Arrays.asList("Banana", "apple", "pear"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
	}
}
