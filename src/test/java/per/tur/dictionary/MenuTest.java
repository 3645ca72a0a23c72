/*
 * Drives Menu.main end to end: each test feeds a UTF-8 string as standard input and compares the
 * whole printed transcript, prompts included. The run helpers swap System.in and System.out and
 * restore them in finally, so a failing run leaves the streams restored for later tests. Menu
 * keeps rows in a static set, and each main call loads both lists again, so a second run in the
 * same JVM must not print a row twice.
 */
package per.tur.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Runs the program as a user would: Menu.main with standard input and output replaced.
 */
public class MenuTest {
	/** Runs Menu.main on the given input and returns all that it printed. */
	private static String run(String input) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		run(input, output);
		// println writes the system line separator, so it is turned into "\n" to let expected
		// strings match on any platform.
		return new String(output.toByteArray(), StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
	}

	/** Runs Menu.main on the given input, with standard output written to the given stream. */
	private static void run(String input, OutputStream output) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(output, true, "UTF-8"));
			Menu.main(new String[0]);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
	}

	@Test
	public void turkishTermPrintsMeaningsOfBothListsOnceEach() throws Exception {
		assertEquals("Word: تک (tk)\nیگانه (ygạnh)\nبطور انفرادی (btwr ạnfrạdy)\nبی یار (by yạr)\n"
				+ "تخت زدن (tkht zdn)\nتنها (tnhạ)\nتک نوازی (tk nwạzy)\nفقط (fqt)\nWord: \n", run("yalnız\n"));
	}

	@Test
	public void persianTextPrintsEveryTurkishTerm() throws Exception {
		assertEquals("Word: cihan\nevren\nWord: \n", run("جهان\n"));
	}

	@Test
	public void repeatedRowIsKeptOnceAlsoOnASecondRun() throws Exception {
		String expected = "Word: نشان دادن (nshạn dạdn)\nWord: \n";
		assertEquals(expected, run("göstermek\n"));
		assertEquals(expected, run("göstermek\n"));
	}

	@Test
	public void wordIsTrimmedAndMatchedExactly() throws Exception {
		// The second line "  yaş \t" trims to "yaş", which is a different word from "yas", since
		// matching does no folding of letters.
		assertEquals("Word: سوگ (swg)\nسوگواری (swgwạry)\nعزاداری (‘zạdạry)\nماتم (mạtm)\n"
				+ "Word: سال (sạl)\nسن بلوغ (sn blwgh)\nعصر (‘sr)\nWord: \n", run("yas\n  yaş \t\n"));
	}

	@Test
	public void unknownWordAndBlankLine() throws Exception {
		// "   " trims to empty, so it gets the hint rather than "Not found".
		assertEquals("Word: Not found: kedi\nWord: Type a Turkish or Persian word.\nWord: \n", run("kedi\n   \n"));
	}

	@Test(expected = IOException.class)
	public void outputThatCannotBeWrittenIsNotShownAsSuccess() throws Exception {
		// Every write throws; PrintStream records that as an error instead of passing it on, and
		// main turns checkError into IOException.
		run("açık\n", new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("No space left on device");
			}
		});
	}
}
