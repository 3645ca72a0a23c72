package per.tur.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the rows that the word lists pass to loadrecords, and answers the words a user types: a
 * Turkish term with its Persian meanings, a Persian text with the Turkish terms that have it.
 */
public class Menu {
	/**
	 * The rows kept, each as Turkish term, Persian text and Latin rendering, in the order passed.
	 * A row passed again with the same three strings is kept once.
	 */
	private static final Set<List<String>> records = new LinkedHashSet<>();

	/**
	 * Keeps one row. A Turkish term may have several rows, and one Persian text may stand under
	 * several Turkish terms: all are kept.
	 */
	public static void loadrecords(String turkish, String persian, String latin) {
		// Arrays.asList lists compare by content, so the set drops a row equal in all three
		// strings, and a load after another main call adds nothing new.
		records.add(Arrays.asList(turkish, persian, latin));
	}

	/**
	 * Loads both word lists, then answers each line read from standard input until its end. A line
	 * is trimmed and matched exactly as written against both columns. Fails if standard output could
	 * not be written.
	 */
	public static void main(String[] args) throws IOException {
		OtherRecords.load();
		OtherRecords11.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out, StandardCharsets.UTF_8));
		out.print("Word: ");
		// Flushed so the prompt shows before readLine blocks for input.
		out.flush();
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String word = line.trim();
			if (word.isEmpty()) {
				out.println("Type a Turkish or Persian word.");
			} else {
				boolean found = false;
				for (List<String> row : records) {
					if (row.get(0).equals(word)) {
						out.println(row.get(1) + " (" + row.get(2) + ")");
						found = true;
					} else if (row.get(1).equals(word)) {
						out.println(row.get(0));
						found = true;
					}
				}
				if (!found) {
					out.println("Not found: " + word);
				}
			}
			out.print("Word: ");
			out.flush();
		}
		out.println();
		out.flush();
		// System.out is a PrintStream, which sets an error flag on a failed write instead of
		// throwing; this is where such failures surface.
		if (System.out.checkError()) {
			throw new IOException("Standard output could not be written.");
		}
	}
}
