/*
 * Accumulates per-document token counts and per-token document sets while a UIMA pipeline feeds it
 * documents, then turns them into tf-idf scores when the collection ends. process runs once per
 * CAS and only updates the two maps held by this instance. collectionProcessComplete reads both
 * maps, so it must come after every document has been processed. The scores go out as one
 * serialized ArrayList of TFIDFScore, the form TFIDFCalculator.loadingTFIDF reads back.
 */
package de.evsavex.cl.ATS.WS14.utils;

import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Token;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.fit.component.JCasConsumer_ImplBase;
import org.apache.uima.fit.descriptor.ConfigurationParameter;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;
import org.apache.uima.resource.ResourceInitializationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this consumer calculates tfidf scores of words in a corpus
 * The tfidf scores are serialized to disk
 */
public class TFIDFConsumer extends JCasConsumer_ImplBase {

	public static final String PARAM_OUTPUT_FOLDER = "output";
	/**
	 * The value is used as a file path, not a folder: the serialized list is written straight to
	 * it.
	 */
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue = "src/main/resources/tfidfscores.ser", mandatory = false)
	private String output;
	// doc ID||Map<token, count>
	HashMap<String, HashMap<String, Integer>> wordCounter = new HashMap<String, HashMap<String, Integer>>();
	// token, Set of docs contain this token
	HashMap<String, HashSet<String>> idfCounter = new HashMap<>(); 

	private static final Logger logger = LoggerFactory.getLogger(TFIDFConsumer.class);

	@Override
	public void initialize(UimaContext context) throws ResourceInitializationException {
		super.initialize(context);
	}

	@Override
	public void process(JCas aJCas) throws AnalysisEngineProcessException {
		// Get doc ID
		String docId = DocumentMetaData.get(aJCas).getDocumentId();
		// Get tokens
		Collection<Token> tokens = JCasUtil.select(aJCas, Token.class);
		// Involve new document?
		HashMap<String, Integer> tokenChecker = wordCounter.containsKey(docId) ? wordCounter.get(docId)
				: new HashMap<String, Integer>();
		
		// A document ID seen again reuses its existing count map, so its counts add up rather than
		// restart.
		for(Token token : tokens) {
			// Lowercasing and trimming make "The" and "the" count as the same word.
			String word = token.getCoveredText().toLowerCase().trim();
			Integer value = tokenChecker.containsKey(word) ? tokenChecker.get(word) + 1 : 1;
			tokenChecker.put(word, value);
			// update idfCounter
			HashSet<String> docList = idfCounter.containsKey(word) ? idfCounter.get(word) : new HashSet<String>();
			// The set records each document once per word, however often the word occurs in it,
			// giving the document frequency.
			docList.add(docId);
			idfCounter.put(word, docList);
		}
		wordCounter.put(docId, tokenChecker);
	}
	
	@Override
	public void collectionProcessComplete() throws AnalysisEngineProcessException {
		// get tf-idf score
		int D = wordCounter.size();
		// D is the number of distinct document IDs, used as the numerator of every idf.
		logger.info("Number of documents in the corpus:" + D);
		List<TFIDFScore> allScores = new ArrayList<>();
		for (String docId : wordCounter.keySet()) {
			int documentLength = 0;
			// calculate the total number of words in this document (first step)
			for (String word : wordCounter.get(docId).keySet()) {
				documentLength += wordCounter.get(docId).get(word);
			}
			// second step: calculate tf-idf score
			for (String word : wordCounter.get(docId).keySet()) {
				TFIDFScore tfidf = new TFIDFScore();
				tfidf.setDocId(docId);
				tfidf.setToken(word);
				// For example, a word occurring 3 times among 400 tokens gets a tf of 3/400 =
				// 0.0075.
				double tf = (double) wordCounter.get(docId).get(word) / documentLength;
				tfidf.setTf(tf);
				// idf is log10(D / document frequency): with D = 10, a word in 1 document gets 1.0
				// and a word in all 10 gets 0. The lookup is never null, because process adds
				// every counted word to idfCounter.
				tfidf.setIdf(Math.log10((double) D / idfCounter.get(word).size()));
				allScores.add(tfidf);
			}
		}
		// save all results to a file
		logger.info("saving all tfidf scores to " + output + "...");
		try (FileOutputStream fos = new FileOutputStream(output);
				ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			// Written as one object so that a single readObject restores the whole list.
			oos.writeObject(allScores);
		} catch (IOException ioe) {
			// A write error fails the pipeline.
			throw new AnalysisEngineProcessException(ioe);
		}
	}

}
