/*
 * Computes term frequency and inverse document frequency for every lowercased token of a text
 * corpus and serves the scores back by document and token. calculating runs a UIMA pipeline of a
 * text reader, a segmenter and TFIDFConsumer, which writes the scores as a serialized list to the
 * given file. loadingTFIDF reads such a file into the static allScores map keyed "docId|token",
 * and getTFIDFScore looks scores up there. Loading therefore has to happen first in the same JVM.
 */
package de.evsavex.cl.ATS.WS14.utils;

import de.tudarmstadt.ukp.dkpro.core.io.text.TextReader;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngineDescription;
import org.apache.uima.collection.CollectionReader;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.CollectionReaderFactory;
import org.apache.uima.fit.pipeline.SimplePipeline;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TFIDFCalculator {

	private static Logger logger = LoggerFactory.getLogger(TFIDFCalculator.class);
	// all tfidf scores are saved here (docId | token (in lowercase), tfidfScore)
	private static HashMap<String, TFIDFScore> allScores = new HashMap<>();

	/**
	 * calculate TFIDF scores of all docs from the corpus folder
	 * 
	 * @param corpus
	 *            src path to the input folder
	 * @param output
	 *            path to a file of exported result
	 * @throws UIMAException
	 * @throws IOException
	 */
	public static void calculating(String corpus, String output) throws UIMAException, IOException {
		// Only files under the corpus folder that match the pattern are read, and each becomes one
		// document whose ID the consumer uses as docId.
		CollectionReader cr = CollectionReaderFactory.createCollectionReader(TextReader.class,
				TextReader.PARAM_SOURCE_LOCATION, corpus, TextReader.PARAM_PATTERNS, new String[] { "[+]*.txt" },
				TextReader.PARAM_LANGUAGE, "en");

		AnalysisEngineDescription seg = AnalysisEngineFactory
				.createEngineDescription(BreakIteratorSegmenter.class);

		AnalysisEngineDescription tfidf = AnalysisEngineFactory.createEngineDescription(TFIDFConsumer.class,
				TFIDFConsumer.PARAM_OUTPUT_FOLDER, output);

		// Every document passes through segmentation and counting, but scores are written only
		// once the whole collection has been processed.
		SimplePipeline.runPipeline(cr, seg, tfidf);

	}

	/**
	 * load TFIDF scores from a serialized file into the HashMap
	 * 
	 * @param serializedFile
	 *            path to a serialized TFIDF file
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static void loadingTFIDF(String serializedFile) throws IOException, ClassNotFoundException {
		try (FileInputStream fis = new FileInputStream(serializedFile);
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			// The file must hold the list written by TFIDFConsumer; the cast is unchecked.
			List<TFIDFScore> scores = (ArrayList<TFIDFScore>) ois.readObject();
			for (TFIDFScore tfidf : scores) {
				// Keys are built the same way getTFIDFScore builds them, and loading again
				// overwrites entries with the same key.
				String key = tfidf.getDocId() + "|" + tfidf.getToken();
				allScores.put(key, tfidf);
			}
		}

	}

	/**
	 * return TFIDF score
	 * 
	 * @param docId
	 * @param token
	 * @return the score, or null if none is stored for this document and token
	 */
	public static TFIDFScore getTFIDFScore(String docId, String token) {
		TFIDFScore tfidf = null;
		try {
			// Lowercasing matches the consumer's lowercased tokens, while docId is used as given:
			// "tac-1630.txt" with "Increased" looks up "tac-1630.txt|increased". If nothing was
			// loaded, the lookup returns null.
			String key = docId + "|" + token.toLowerCase();
			tfidf = allScores.get(key);
		} catch (Exception ex) {
			logger.error("The TFIDF model is empty! Load it before running this method!");
			ex.printStackTrace();
		}
		return tfidf;
	}

	public static void main(String[] args) throws UIMAException, IOException {
		// Writes to the same file that the test loads.
		TFIDFCalculator.calculating("src/main/resources/corpus", "src/main/resources/tfidfscores.ser");
	}
}
