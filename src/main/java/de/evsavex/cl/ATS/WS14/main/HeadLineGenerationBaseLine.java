/*
 * Runs the headline baseline over a fixed text corpus. pipeline builds a reader for the .txt files
 * under src/main/resources/corpus, a segmenter that adds sentences and tokens, and
 * HeadLineBaseLine as the final consumer. SimplePipeline then feeds each document through these
 * engines in the order given. The only input is the folder the headlines are written to, and main
 * supplies a fixed one.
 */
package de.evsavex.cl.ATS.WS14.main;

import de.tudarmstadt.ukp.dkpro.core.io.text.TextReader;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;
import de.evsavex.cl.ATS.WS14.summarization.HeadLineBaseLine;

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

public class HeadLineGenerationBaseLine {

	public static void pipeline(String output)
			throws UIMAException, IOException, ResourceInitializationException,
			AnalysisEngineProcessException, CollectionException,
			CASAdminException
	{

		// create collection reader
		// This basically describes the corpus; how the data is read (in which
		// format), which files to read and the location of the corpus.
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

		// create the different pipeline components with Annotation Engine
		// descriptions
		AnalysisEngineDescription seg = AnalysisEngineFactory.createEngineDescription(BreakIteratorSegmenter.class);

		// The output string is passed on unchanged, and HeadLineBaseLine appends the file name
		// straight onto it, so it must end with a path separator; target/baseline/headline/ with
		// document a.txt gives target/baseline/headline/a.html.
		AnalysisEngineDescription summarizer = AnalysisEngineFactory.createEngineDescription(
				HeadLineBaseLine.class, HeadLineBaseLine.PARAM_OUTPUT_FOLDER,
				output);
		
		// run pipeline
		SimplePipeline.runPipeline(cr, seg, summarizer);
	}

	public static void main(String[] args) throws UIMAException, IOException {

		// Like the corpus path, this folder is relative, so it resolves against the working
		// directory the program is started from.
		pipeline("target/baseline/headline/");
	}


}
