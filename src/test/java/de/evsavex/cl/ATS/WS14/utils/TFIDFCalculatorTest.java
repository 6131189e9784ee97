/*
 * Checks one stored score end to end: the serialized file is loaded once for the class, then the
 * tf and idf of "increased" in one document are compared within small tolerances.
 */
package de.evsavex.cl.ATS.WS14.utils;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TFIDFCalculatorTest {
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		TFIDFCalculator.loadingTFIDF("src/main/resources/tfidfscores.ser");
	}
	
	@Test
	public void test() {
		TFIDFScore tfidf = TFIDFCalculator.getTFIDFScore("tac-1630.txt", "increased");
		Assert.assertEquals(0.007462, tfidf.getTf(), 0.00001);
		Assert.assertEquals(1.0414, tfidf.getIdf(), 0.0001);
	}

}
