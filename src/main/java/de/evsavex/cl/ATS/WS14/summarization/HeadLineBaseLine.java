/*
 * Writes a one-line headline for each document: the trimmed text of its first Sentence annotation
 * in document order. The headline is passed to TextExporter under a file named after the document
 * in the configured folder.
 */
package de.evsavex.cl.ATS.WS14.summarization;

import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Sentence;
import de.evsavex.cl.ATS.WS14.io.TextExporter;

import java.util.ArrayList;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.fit.component.JCasConsumer_ImplBase;
import org.apache.uima.fit.descriptor.ConfigurationParameter;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;

public class HeadLineBaseLine extends JCasConsumer_ImplBase{
	
	/**
	 * Specifies the output folder for the generated reports
	 */
	public static final String PARAM_OUTPUT_FOLDER = "output";
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue="target/baseline/headline/", mandatory = true)
	private String output;
	
	/**
	 * A document with no Sentence annotation, such as an empty file, gets an empty headline.
	 */
	public void process(JCas aJCas) throws AnalysisEngineProcessException 
	{
		
		// The id comes from the reader's metadata; replaceAll takes a regular expression, and for
		// an id like a.txt it yields a.html, which is appended directly to output.
		String docId = DocumentMetaData.get(aJCas).getDocumentId() ;

		// Get sentences
		List<Sentence> sentences = new ArrayList<Sentence>(JCasUtil.select(aJCas, Sentence.class));


		//extract information: the first sentence is used as headline
		String headline = sentences.isEmpty() ? "" : sentences.get(0).getCoveredText().trim();

		//Write the output to an HTML file named after the document.
		TextExporter.writeResult(headline, output+docId.replaceAll("\\.txt", ".html"));


	}


}
