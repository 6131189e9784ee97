/*
 * Builds a lead baseline summary for each document: its first three Sentence annotations in
 * document order, trimmed and collected in a set. The set is passed to TextExporter under an .html
 * name in the output folder.
 */
package de.evsavex.cl.ATS.WS14.summarization;

import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Sentence;
import de.evsavex.cl.ATS.WS14.io.TextExporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.fit.component.JCasConsumer_ImplBase;
import org.apache.uima.fit.descriptor.ConfigurationParameter;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;

public class SumBaseLine extends JCasConsumer_ImplBase{
	
	/**
	 * Specifies the output folder for the generated reports
	 */
	public static final String PARAM_OUTPUT_FOLDER = "output";
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue="target/baseline/summarization/", mandatory = true)
	private String output;
	
	public void process(JCas aJCas) throws AnalysisEngineProcessException 
	{
		
		List<Sentence> sentences = new ArrayList<Sentence>(JCasUtil.select(aJCas, Sentence.class));
		String docId = DocumentMetaData.get(aJCas).getDocumentId() ;
		// Prints each document id to standard output as a progress trace.
		System.out.println(docId);
		
		// the first three sentences form the summary
		HashSet<String> summaries = new HashSet<String>();
		// Either bound ends the loop, so a document with two sentences gives two entries, and one
		// with none gives an empty set instead of an exception.
		for(int i=0; i<3 && i<sentences.size(); i++)
		{
			// Identical sentences collapse into one entry in the HashSet, which also does not keep
			// their order.
			summaries.add(sentences.get(i).getCoveredText().trim());
		}
		
		TextExporter.writeResult(summaries, output+docId.replaceAll("\\.txt", ".html"));
	}

}
