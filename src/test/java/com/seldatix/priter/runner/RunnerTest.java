/*
 * Runs the console and file runners through their main methods and checks what they print or
 * write. The console helper swaps System.in and System.out for in-memory UTF-8 streams, and the
 * file helper writes a three-line temporary input file. Both streams are saved when the test
 * object is made and put back after every test.
 */
package com.seldatix.priter.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class RunnerTest {

	private static final String CARD = "카드 4111-1111-1111-1111 결제";
	private static final String NOTHING = "아무것도 없는 줄";
	private static final String PHONE = "휴대폰 010-1234-5678 연락";

	private final InputStream in = System.in;
	private final PrintStream out = System.out;

	@After
	public void restore() {
		System.setIn(in);
		System.setOut(out);
	}

	/**
	 * Lets each runner's static main be passed as a method reference.
	 */
	private interface Main {
		void main(String[] args) throws Exception;
	}

	private String console(Main main, String... lines) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Every line, the last one included, ends in "\n", so a runner that reads line by line
		// sees each one.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		main.main(new String[0]);
		return buffer.toString("UTF-8");
	}

	/**
	 * The middle input line holds no finding, so the file runners show whether they copy or skip
	 * such lines.
	 */
	private List<String> file(Main main) throws Exception {
		File input = File.createTempFile("input", ".txt");
		File output = File.createTempFile("output", ".txt");
		input.deleteOnExit();
		output.deleteOnExit();
		Files.write(input.toPath(), Arrays.asList(CARD, NOTHING, PHONE), StandardCharsets.UTF_8);
		main.main(new String[] { input.getPath(), output.getPath() });
		String text = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
		// The output must end in the platform line separator; readAllLines alone would not reveal
		// a missing last one.
		assertTrue(text.endsWith(System.lineSeparator()));
		return Files.readAllLines(output.toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void consoleHideMasksEachLine() throws Exception {
		String printed = console(ConsoleHide::main, CARD, PHONE);
		assertTrue(printed.contains("카드 ****-****-****-**** 결제\n"));
		assertTrue(printed.contains("휴대폰 ***-****-**** 연락\n"));
	}

	@Test
	public void consoleMarkWrapsFindingsInOrder() throws Exception {
		// Both findings are wrapped in "<em>" and "</em>", in the order they appear in the line.
		String printed = console(ConsoleMark::main, "mail hong@example.com tel 010-1234-5678");
		assertTrue(printed.contains("mail <em>hong@example.com</em> tel <em>010-1234-5678</em>\n"));
	}

	@Test
	public void consoleExtractKeepsEmailAsFound() throws Exception {
		String printed = console(ConsoleExtract::main, "메일 hong.gil@example.co.kr 카드 4111-1111-1111-1111");
		// The output line is the number of findings, then the category name and text of each
		// finding, every field followed by a tab; the email keeps its letters.
		assertTrue(printed.contains("2\tEMAIL\thong.gil@example.co.kr\tCARD_NUMBER\t4111-1111-1111-1111\t\n"));
	}

	@Test
	public void fileHideWritesEveryLine() throws Exception {
		// Every input line is written, including the one with nothing to hide.
		assertEquals(Arrays.asList("카드 ****-****-****-**** 결제", NOTHING, "휴대폰 ***-****-**** 연락"), file(FileHide::main));
	}

	@Test
	public void fileTagWritesEveryLine() throws Exception {
		assertEquals(Arrays.asList("카드 <em>4111-1111-1111-1111</em> 결제", NOTHING, "휴대폰 <em>010-1234-5678</em> 연락"),
				file(FileTag::main));
	}

	@Test
	public void fileExtractWritesLinesWithFindings() throws Exception {
		// Only lines with findings are written, so the middle line is absent.
		assertEquals(Arrays.asList("1\tCARD_NUMBER\t4111-1111-1111-1111\t", "1\tCELLPHONE_NUMBER\t010-1234-5678\t"),
				file(FileExtract::main));
	}

	@Test
	public void fileRunnersNeedTwoArguments() throws Exception {
		File input = File.createTempFile("input", ".txt");
		input.deleteOnExit();
		Files.write(input.toPath(), Arrays.asList(CARD), StandardCharsets.UTF_8);
		// Three arguments instead of two.
		String[] args = { input.getPath(), input.getPath() + ".out", "extra" };
		FileHide.main(args);
		FileTag.main(args);
		FileExtract.main(args);
		// None of the three runners creates the output file when given the wrong number of
		// arguments.
		assertFalse(new File(args[1]).exists());
	}
}
