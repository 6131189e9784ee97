/*
 * Runs the key-phrase baseline over the same .txt corpus used by the other entry points. pipeline
 * builds a reader and a chain of engines: segmenter, Stanford POS tagger, Stanford lemmatizer and
 * OpenNLP chunker, ending in KeyPhrasesBaseLine. SimplePipeline passes each document through them
 * in the order listed. The chunker produces the Chunk annotations the consumer reads, so it must
 * stay ahead of the consumer in the runPipeline call.
 */
package de.evsavex.cl.ATS.WS14.main;

import de.tudarmstadt.ukp.dkpro.core.io.text.TextReader;
import de.tudarmstadt.ukp.dkpro.core.opennlp.OpenNlpChunker;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordLemmatizer;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordPosTagger;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;
import de.evsavex.cl.ATS.WS14.summarization.KeyPhrasesBaseLine;

import java.io.IOException;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngineDescription;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.admin.CASAdminException;
import org.apache.uima.collection.CollectionException;
import org.apache.uima.collection.CollectionReader;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.CollectionReaderFactory;
import org.apache.uima.fit.pipeline.SimplePipeline;
import org.apache.uima.resource.ResourceInitializationException;

public class KPBaseLine {
	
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
		// Every engine after the segmenter works on the Sentence and Token annotations it adds,
		// which is why seg is listed first.
		AnalysisEngineDescription posTagger = AnalysisEngineFactory.createEngineDescription(StanfordPosTagger.class);
		
		AnalysisEngineDescription lemmatizer = AnalysisEngineFactory.createEngineDescription(StanfordLemmatizer.class);
		
		AnalysisEngineDescription chunker = AnalysisEngineFactory.createEngineDescription(OpenNlpChunker.class);
		
		// KeyPhrasesBaseLine joins this value and the document file name with no separator in
		// between, so the folder string needs a trailing slash, as the one from main has.
		AnalysisEngineDescription summarizer = AnalysisEngineFactory.createEngineDescription(KeyPhrasesBaseLine.class,
				KeyPhrasesBaseLine.PARAM_OUTPUT_FOLDER, output);
		
		// run pipeline
		SimplePipeline.runPipeline(cr, seg, posTagger, lemmatizer, chunker, summarizer);
	}
	
	public static void main(String[] args) throws UIMAException, IOException
	{
		// Each document's phrases go to a file named after that document inside this folder.
		pipeline("target/baseline/keyphrases/");
	}
}
