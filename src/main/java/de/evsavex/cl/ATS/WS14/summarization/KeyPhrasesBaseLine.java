/*
 * Extracts candidate key phrases from each document. Every noun-phrase chunk that spans more than
 * one word is trimmed, lowercased and collected into a set. The set is then written through
 * TextExporter to an .html file named after the document.
 */
package de.evsavex.cl.ATS.WS14.summarization;

import de.tudarmstadt.ukp.dkpro.core.api.metadata.type.DocumentMetaData;
import de.tudarmstadt.ukp.dkpro.core.api.syntax.type.chunk.Chunk;
import de.evsavex.cl.ATS.WS14.io.TextExporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.fit.component.JCasConsumer_ImplBase;
import org.apache.uima.fit.descriptor.ConfigurationParameter;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;

public class KeyPhrasesBaseLine extends JCasConsumer_ImplBase{
	
	/**
	 * Specifies the output folder for the generated reports
	 */
	public static final String PARAM_OUTPUT_FOLDER = "output";
	@ConfigurationParameter(name = PARAM_OUTPUT_FOLDER, defaultValue="target/baseline/keyphrases/", mandatory = true)
	private String output;

	@Override
	public void process(JCas aJCas) throws AnalysisEngineProcessException {
		
		// The HashSet drops repeated phrases, so "the market" seen twice is kept once, and its
		// iteration order is not the order of the text.
		HashSet<String> results = new HashSet<String>();
		String docId = DocumentMetaData.get(aJCas).getDocumentId() ;
			
		List<Chunk> chunks = new ArrayList<Chunk>(JCasUtil.select(aJCas, Chunk.class));
		
		//extract key phrases
		for(Chunk chunk:chunks)
		{
			// The chunk label set by the chunker upstream; only NP chunks are candidates.
			if(chunk.getChunkValue().equals("NP"))
			{
				// Splitting on single spaces counts words: "interest rates" gives 2 pieces and is
				// kept, while "rates" gives 1 and is dropped.
				String[] words = chunk.getCoveredText().split(" ");
				if(words.length>1)
				{
					//NP with two words or more are considered as candidate phrases
					results.add(chunk.getCoveredText().trim().toLowerCase());
				}
			}
		}

		//Write all outputs to an HTML file named after the document.
		TextExporter.writeResult(results, output+docId.replaceAll("\\.txt", ".html"));
	}
}
