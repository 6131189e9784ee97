/*
 * Runs each corpus pipeline into a temporary folder and checks the SEE files it writes for a few
 * documents of src/main/resources/corpus.
 */
package de.evsavex.cl.ATS.WS14.main;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.evsavex.cl.ATS.WS14.summarization.KeyPhrasesBaseLine;
import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.syntax.type.chunk.Chunk;

import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.JCasFactory;
import org.apache.uima.fit.pipeline.SimplePipeline;
import org.apache.uima.jcas.JCas;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Every pipeline test writes into the rule's temporary folder, which is new for each test, so
 * results from one test never show up in another; only keyPhrasesGoInsideDefaultFolder writes
 * under target.
 */
public class PipelinesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * These are the expected sentences of tac-1612, in order. Items are compared as whole strings,
	 * so any change to the spacing or punctuation of a written sentence breaks these checks.
	 */
	private static final String FIRST = "Heavy rain flooded several villages along the lower Selm valley on Sunday night.";
	private static final String SECOND = "Fire crews used rubber boats to reach elderly residents trapped in their homes.";
	private static final String THIRD = "The regional government opened emergency shelters in three school buildings.";
	private static final String FOURTH = "Farmers reported that whole fields of young wheat were under water.";
	private static final String FIFTH = "Weather experts expect the water level to fall slowly over the coming days, but warned of new storms at the end of the week.";

	// the items of a SEE file, one per numbered line
	private List<String> items(String name) throws Exception {
		// The file is read as UTF-8, which is how TextExporter.writeToFile encodes it.
		String html = new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), "UTF-8");
		// The title must equal the bare file name, because writeResult takes it from
		// File.getName().
		Assert.assertTrue(html.startsWith("<html>\n<head>\n<title>" + name + "</title>"));
		List<String> items = new ArrayList<String>();
		// The back-reference \1 requires the same number in all four places. Since '.' stops at a
		// line break, group 2 is the text of one line, for example "Fire crews used rubber boats
		// ..." from the line numbered 2.
		Matcher m = Pattern.compile("<a name=\"(\\d+)\">\\[\\1\\]</a> <a href=\"#\\1\" id=\\1>(.*)</a>").matcher(html);
		while (m.find()) {
			items.add(m.group(2));
		}
		return items;
	}

	@Test
	public void headlineIsFirstSentence() throws Exception {
		HeadLineGenerationBaseLine.pipeline(tmp.getRoot().getPath() + "/");
		List<String> headline = items("tac-1612.html");
		Assert.assertEquals(1, headline.size());
		Assert.assertEquals(FIRST, headline.get(0));
	}

	@Test
	public void leadSummaryHoldsFirstThreeSentences() throws Exception {
		SummarizationBaseLine.pipeline(tmp.getRoot().getPath() + "/");
		List<String> summary = items("tac-1612.html");
		// The result has exactly three items, FIRST to THIRD but not FOURTH, so the summary is
		// taken by position.
		Assert.assertEquals(3, summary.size());
		Assert.assertTrue(summary.contains(FIRST) && summary.contains(SECOND) && summary.contains(THIRD));
		Assert.assertFalse(summary.contains(FOURTH));
		// the two-sentence document
		Assert.assertEquals(2, items("tac-1652.html").size());
	}

	@Test
	public void keyPhrasesAreMultiWordNounPhrases() throws Exception {
		KPBaseLine.pipeline(tmp.getRoot().getPath() + "/");
		List<String> phrases = items("tac-1630.html");
		Assert.assertTrue(phrases.contains("the regional power company"));
		// Every phrase must contain a space, so no single-word phrase may appear.
		for (String phrase : phrases) {
			Assert.assertTrue(phrase, phrase.contains(" "));
		}
	}

	@Test
	public void keyPhrasesGoInsideDefaultFolder() throws Exception {
		// A hand-built CAS with one NP chunk over offsets 0 to 14, which covers "Interest rates",
		// tests KeyPhrasesBaseLine outside any reader.
		JCas jcas = JCasFactory.createJCas();
		jcas.setDocumentText("Interest rates rose.");
		DocumentMetaData.create(jcas).setDocumentId("notes.txt");
		Chunk chunk = new Chunk(jcas, 0, 14);
		chunk.setChunkValue("NP");
		chunk.addToIndexes();
		// Given the document id notes.txt, the expected output is notes.html in the default
		// folder.
		File out = new File("target/baseline/keyphrases/notes.html");
		// Deleting a leftover file first means the later delete can succeed only if this run wrote
		// the file.
		out.delete();
		SimplePipeline.runPipeline(jcas, AnalysisEngineFactory.createEngineDescription(KeyPhrasesBaseLine.class));
		// delete returns true only if the file existed, and it also removes the file the test
		// created.
		Assert.assertTrue(out.delete());
	}

	@Test
	public void summaryHoldsBestScoringSentences() throws Exception {
		// sums of tf * idf in tac-1612: FIFTH scores highest, THIRD lowest
		Sumarization.pipeline(tmp.getRoot().getPath());
		List<String> summary = items("tac-1612.html");
		// The output has three items, like the lead baseline, but they are chosen by score rather
		// than by position.
		Assert.assertEquals(3, summary.size());
		Assert.assertTrue(summary.contains(FIFTH));
		Assert.assertFalse(summary.contains(THIRD));
	}
}
