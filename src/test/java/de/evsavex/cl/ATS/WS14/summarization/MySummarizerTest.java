/*
 * Shows by printing what the full annotation chain produces. setUpBeforeClass builds one in-memory
 * English JCas from a fixed text and runs the same seven annotators as Sumarization over it
 * directly, with no reader, once for the class. test then prints each sentence with its tokens'
 * POS tags and lemmas, its chunks with their labels, and any Person entities. Nothing is asserted,
 * so the test passes whenever the models load and no feature read throws.
 */
package de.evsavex.cl.ATS.WS14.summarization;

import de.tudarmstadt.ukp.dkpro.core.api.ner.type.Person;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Sentence;
import de.tudarmstadt.ukp.dkpro.core.api.segmentation.type.Token;
import de.tudarmstadt.ukp.dkpro.core.api.syntax.type.chunk.Chunk;
import de.tudarmstadt.ukp.dkpro.core.opennlp.OpenNlpChunker;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordCoreferenceResolver;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordLemmatizer;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordNamedEntityRecognizer;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordParser;
import de.tudarmstadt.ukp.dkpro.core.stanfordnlp.StanfordPosTagger;
import de.tudarmstadt.ukp.dkpro.core.tokit.BreakIteratorSegmenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngineDescription;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.JCasFactory;
import org.apache.uima.fit.pipeline.SimplePipeline;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;
import org.junit.BeforeClass;
import org.junit.Test;

public class MySummarizerTest {

	 private static JCas aJCas; 
	
	 @BeforeClass
	public static void setUpBeforeClass() throws Exception {
		 //load text
		 aJCas = JCasFactory.createJCas();
		 aJCas.setDocumentText("Hi, I am Alex, this is a testing text for the pipeline, "
		 		+ "which is used as a core for the second exercise. "
		 		+ "The UIMA-like framework provided under DKPRO called UIMA FIT, is a great framework. Enjoy it! ");
		 // The language must be set before the engines run, since the DKPro Stanford and OpenNLP
		 // engines pick their models by document language.
		 aJCas.setDocumentLanguage("en");
		 
		// create the different pipeline components with Annotation Engine descriptions
		AnalysisEngineDescription seg = AnalysisEngineFactory.createEngineDescription(BreakIteratorSegmenter.class);
		AnalysisEngineDescription posTagger = AnalysisEngineFactory.createEngineDescription(StanfordPosTagger.class);
		AnalysisEngineDescription lemmatizer = AnalysisEngineFactory.createEngineDescription(StanfordLemmatizer.class);
		AnalysisEngineDescription chunker = AnalysisEngineFactory.createEngineDescription(OpenNlpChunker.class);
		AnalysisEngineDescription parser = AnalysisEngineFactory.createEngineDescription(StanfordParser.class);
		AnalysisEngineDescription NER = AnalysisEngineFactory.createEngineDescription(StanfordNamedEntityRecognizer.class);
		AnalysisEngineDescription coref = AnalysisEngineFactory.createEngineDescription(StanfordCoreferenceResolver.class);
		
		// run pipeline
		SimplePipeline.runPipeline(aJCas, seg, posTagger, lemmatizer, chunker, parser, NER, coref);
	}
	
	 @Test
	public void test() throws UIMAException {
		 List<Sentence> sentences = new ArrayList<Sentence>(JCasUtil.select(aJCas, Sentence.class));
		 for(Sentence sentence:sentences)
		 {
			 System.out.println(sentence.getCoveredText());
			 //print out tokens, pos tag and lemma
			 List<Token> tokens = new ArrayList<Token>(JCasUtil.selectCovered(Token.class, sentence));
			 for(Token token:tokens)
			 {
				 // getPos and getLemma return annotations attached by the tagger and lemmatizer in
				 // setUp; without those engines they would be null and this line would throw.
				 System.out.println(token.getPos().getPosValue()+"\t"+token.getLemma().getValue());
			 }
			 
			 //print out chunks
			 List<Chunk> chunks = new ArrayList<Chunk>(JCasUtil.selectCovered(Chunk.class, sentence));
			 for(Chunk chunk:chunks)
			 {
				 // Chunk values are labels such as NP, the value KeyPhrasesBaseLine filters on.
				 System.out.println(chunk.getCoveredText()+"\t"+chunk.getChunkValue());
			 }
			 
			 //print out named entity
			 List<Person> ners = new ArrayList<Person>(JCasUtil.selectCovered(Person.class, sentence));
			 for(Person ner:ners)
			 {
				 System.out.println(ner.getCoveredText()+"\t"+ner.getValue());
			 }
		 }
	}

}
