/*
 * Runs the lead-sentence summarization baseline. pipeline reads every .txt file of the corpus and
 * splits it into sentences and tokens. It then hands each document to SumBaseLine, which writes up
 * to the first three sentences to the folder given. main calls pipeline with a fixed folder, and
 * SimplePipeline keeps going until the reader has no documents left.
 */
package de.evsavex.cl.ATS.WS14.main;

import de.tudarmstadt.ukp.dkpro.core.io.text.TextReader;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;
import de.evsavex.cl.ATS.WS14.summarization.SumBaseLine;

import java.io.IOException;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngineDescription;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.admin.CASAdminException;
import org.apache.uima.collection.CollectionException;
import org.apache.uima.collection.CollectionReader;
import org.apache.uima.fit.descriptor.ConfigurationParameter;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.CollectionReaderFactory;
import org.apache.uima.fit.pipeline.SimplePipeline;
import org.apache.uima.resource.ResourceInitializationException;

public class SummarizationBaseLine {
	
	/**
	 * Specifies the output folder for the generated reports
	 */
	public static final String PARAM_OUTPUT_FOLDER = "output";
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue="target/baseline/summarization/", mandatory = true)
	private String output;
			
	/**
	 * The argument goes to SumBaseLine unchanged, and its file names are appended straight onto
	 * it, so a trailing slash is needed: target/baseline/summarization/ with a.txt gives
	 * target/baseline/summarization/a.html.
	 */
	public static void pipeline(String output)
			throws UIMAException, IOException, ResourceInitializationException,
			AnalysisEngineProcessException, CollectionException,
			CASAdminException
	{

		// create collection reader
		// This basically describes the corpus; how the data is read (in which format), which files to read and the location of the corpus.
		CollectionReader cr = CollectionReaderFactory.createReader(
				// In this case, we use the TextReader.class from DKPro core
				TextReader.class,
				// Next, we configure the collection reader: this is done by
				// specifying the location of the corpus
				TextReader.PARAM_SOURCE_LOCATION, "src/main/resources/corpus",
				// which files to read (here all txt files)
				TextReader.PARAM_PATTERNS, new String[] { "[+]*.txt" },
				// and the language that is always set to en
				TextReader.PARAM_LANGUAGE, "en");
		
		//create the different pipeline components with Annotation Engine descriptions
		AnalysisEngineDescription seg = AnalysisEngineFactory.createEngineDescription(BreakIteratorSegmenter.class);
		
		// Only the segmenter comes before this consumer, because SumBaseLine reads nothing beyond
		// Sentence annotations.
		AnalysisEngineDescription summarizer = AnalysisEngineFactory.createEngineDescription(SumBaseLine.class,
				SumBaseLine.PARAM_OUTPUT_FOLDER, output);
		
		// run pipeline
		SimplePipeline.runPipeline(cr, seg, summarizer);
		
	}
	
	public static void main(String[] args) throws UIMAException, IOException
	{
		// Relative to the working directory, like the corpus path above.
		pipeline("target/baseline/summarization/");
	}
}
