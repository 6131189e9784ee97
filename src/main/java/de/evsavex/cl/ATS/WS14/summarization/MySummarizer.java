/*
 * Consumer for the main summarization system. initialize loads serialized TF-IDF scores once,
 * through the static TFIDFCalculator.loadingTFIDF, before any document is processed. process then
 * writes a set of summary strings for each document to an .html file named after it in the output
 * folder.
 */
package de.evsavex.cl.ATS.WS14.summarization;

import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Sentence;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Token;
import de.evsavex.cl.ATS.WS14.io.TextExporter;
import de.evsavex.cl.ATS.WS14.utils.TFIDFCalculator;
import de.evsavex.cl.ATS.WS14.utils.TFIDFScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

/**
 * Simple extractive summarization annotator. 
 * This is where you will use dkpro resources and write your summarization app.
 *
 */

public class MySummarizer extends JCasConsumer_ImplBase{


	/**
	 * Specifies the output folder for the generated reports
	 */
	public static final String PARAM_OUTPUT_FOLDER = "output";
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue="target/system/", mandatory = true)
	private String output;

	/**
	 * Path to the serialized TF-IDF scores used to compute the importance of words within each document.
	 * 
	 * The scores are stored in the resources folder: src/main/resources/tfidfscores.ser
	 */
	public static final String PARAM_TFIDF_MODEL = "tfidfModel";
	/**
	 * Optional, so the default path under src/main/resources is used unless a pipeline overrides
	 * it; the relative path resolves against the working directory.
	 */
	@ConfigurationParameter(name = PARAM_TFIDF_MODEL, defaultValue="src/main/resources/tfidfscores.ser", mandatory = false)
	private String tfidfModel;

	@Override
	public void initialize(UimaContext context) throws ResourceInitializationException {
		// super.initialize must run first because it fills the @ConfigurationParameter fields, so
		// tfidfModel holds its value only after this call.
		super.initialize(context);
		
		//loads TF-IDF scores from the serialized file.
		try {
			TFIDFCalculator.loadingTFIDF(tfidfModel);
		} catch (Exception e) {
			throw new ResourceInitializationException(e);
		}
	}

	@Override
	public void process(JCas aJCas) throws AnalysisEngineProcessException {

		// summarizationResult stores the resulting summaries as strings
		// All summaries are written to a file in the output folder
		HashSet<String> summarizationResult = new HashSet<String>();
		// The id becomes the output file name, and "/" is inserted between folder and name, so
		// target/system with a.txt gives target/system/a.html and output need not end in a
		// separator.
		String docId = DocumentMetaData.get(aJCas).getDocumentId() ;
		
		// each sentence scores the sum of tf * idf over its tokens; a token without a score adds nothing
		List<Sentence> sentences = new ArrayList<Sentence>(JCasUtil.select(aJCas, Sentence.class));
		final HashMap<Sentence, Double> scores = new HashMap<Sentence, Double>();
		for(Sentence sentence:sentences)
		{
			double score = 0;
			for(Token token:JCasUtil.selectCovered(Token.class, sentence))
			{
				TFIDFScore tfidf = TFIDFCalculator.getTFIDFScore(docId, token.getCoveredText());
				if(tfidf != null)
				{
					score += tfidf.getTf() * tfidf.getIdf();
				}
			}
			scores.put(sentence, score);
		}
		
		// the three best-scoring sentences form the summary, as many as SumBaseLine takes
		Collections.sort(sentences, new Comparator<Sentence>() {
			@Override
			public int compare(Sentence s1, Sentence s2) {
				return scores.get(s2).compareTo(scores.get(s1));
			}
		});
		for(int i=0; i<3 && i<sentences.size(); i++)
		{
			summarizationResult.add(sentences.get(i).getCoveredText().trim());
		}

		TextExporter.writeResult(summarizationResult,output+"/"+docId.replaceAll("\\.txt", ".html"));
	}


}
