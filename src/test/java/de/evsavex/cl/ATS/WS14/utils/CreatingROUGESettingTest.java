/*
 * Builds a ROUGE setting from a small gold folder: two documents, one with two gold summaries,
 * and one file without ".txt." that is left out.
 */
package de.evsavex.cl.ATS.WS14.utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a ROUGE setting from a small gold folder and checks the converted gold files and
 * setting.xml.
 */
public class CreatingROUGESettingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void test() throws Exception {
		File gold = tmp.newFolder("gold");
		Files.write(new File(gold, "tac-1601.txt.A").toPath(), "A bridge in Marlow will be replaced.\n".getBytes("UTF-8"));
		Files.write(new File(gold, "tac-1601.txt.B").toPath(), "Marlow gets a new bridge.\n".getBytes("UTF-8"));
		Files.write(new File(gold, "tac-1630.txt.A").toPath(), "Electricity gets dearer.\n".getBytes("UTF-8"));
		// This name has no ".txt.", so the setting must skip the file.
		Files.write(new File(gold, "notes.txt").toPath(), "not a summary\n".getBytes("UTF-8"));
		File root = tmp.newFolder("out");

		// The arguments are the gold folder, the system path and the output root.
		CreatingROUGESetting.main(new String[] { gold.getPath(), "target/system", root.getPath() });

		// Converted gold files and setting.xml go into a gold subfolder under the root.
		File out = new File(root, "gold");
		Assert.assertFalse(new File(out, "notes.txt").exists());
		// The plain gold text is rewritten as a SEE file with one numbered item.
		Assert.assertTrue(read(new File(out, "tac-1601.txt.B")).contains(
				"<a name=\"1\">[1]</a> <a href=\"#1\" id=1>Marlow gets a new bridge.</a>\n</body>"));
		String setting = read(new File(out, "setting.xml"));
		// Counting "<EVAL ID=" shows one block per document, two in all, with none for notes.txt.
		Assert.assertEquals(2, setting.split("<EVAL ID=").length - 1);
		Assert.assertTrue(setting.contains("<P ID=\"1\">tac-1601.html </P>"));
		Assert.assertTrue(setting.contains("<P ID=\"1\">tac-1630.html </P>"));
		// Either order of the two models is accepted, so the test does not depend on the order in
		// which the files are listed.
		Assert.assertTrue(setting.contains("<M ID=\"A\">tac-1601.txt.A</M>\n<M ID=\"B\">tac-1601.txt.B</M>")
				|| setting.contains("<M ID=\"B\">tac-1601.txt.B</M>\n<M ID=\"A\">tac-1601.txt.A</M>"));
		// MODEL-ROOT must be the absolute path of the converted gold folder.
		Assert.assertTrue(setting.contains("<MODEL-ROOT>\n" + out.getAbsolutePath() + "\n</MODEL-ROOT>"));
		Assert.assertFalse(setting.contains("notes"));
	}
}
