/*
 * Runs the main summarization system, MySummarizer, over the .txt corpus in
 * src/main/resources/corpus. pipeline chains a reader with seven annotators: segmenter, POS
 * tagger, lemmatizer, chunker, parser, named-entity recognizer and coreference resolver. By the
 * time a document reaches MySummarizer it therefore carries sentences, tokens, tags, lemmas,
 * chunks, parser output, entities and coreference chains. SimplePipeline runs the engines in the
 * order passed, one document at a time, and main fixes the output folder.
 */
package de.evsavex.cl.ATS.WS14.main;

import de.tudarmstadt.ukp.dkpro.core.io.text.TextReader;
import de.tudarmstadt.ukp.dkpro.core.opennlp.OpenNlpChunker;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordCoreferenceResolver;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordLemmatizer;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordNamedEntityRecognizer;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordParser;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordPosTagger;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;
import de.evsavex.cl.ATS.WS14.summarization.MySummarizer;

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

public class Sumarization {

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
		// Every annotator below reads the sentences and tokens the segmenter creates, so seg must
		// remain first in the runPipeline call.
		AnalysisEngineDescription posTagger = AnalysisEngineFactory.createEngineDescription(StanfordPosTagger.class);
		
		AnalysisEngineDescription lemmatizer = AnalysisEngineFactory.createEngineDescription(StanfordLemmatizer.class);
		
		AnalysisEngineDescription chunker = AnalysisEngineFactory.createEngineDescription(OpenNlpChunker.class);
		
		AnalysisEngineDescription parser = AnalysisEngineFactory.createEngineDescription(StanfordParser.class);
		
		AnalysisEngineDescription NER = AnalysisEngineFactory.createEngineDescription(StanfordNamedEntityRecognizer.class);
		
		// Stanford coreference works on parsed text that already has entity tags, so coref has to
		// stay after parser and NER in the runPipeline call.
		AnalysisEngineDescription coref = AnalysisEngineFactory.createEngineDescription(StanfordCoreferenceResolver.class);
		
		AnalysisEngineDescription summarizer = AnalysisEngineFactory.createEngineDescription(MySummarizer.class,
				MySummarizer.PARAM_OUTPUT_FOLDER, output);
		
		// run pipeline
		SimplePipeline.runPipeline(cr, seg, posTagger, lemmatizer, chunker, parser, NER, coref, summarizer);
	}
	
	public static void main(String[] args) throws UIMAException, IOException
	{
		// MySummarizer inserts its own "/" between folder and file name, so this trailing slash
		// gives a doubled separator such as target/system//a.html, which file systems resolve like
		// a single one.
		pipeline("target/system/");
	}

}
