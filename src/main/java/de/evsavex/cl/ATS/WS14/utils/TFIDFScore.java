/*
 * One tf-idf entry of the corpus: a lowercased token of one document with its term frequency and
 * inverse document frequency. TFIDFConsumer writes a list of them as one serialized object, and
 * TFIDFCalculator.loadingTFIDF reads that list back.
 */
package de.evsavex.cl.ATS.WS14.utils;

import java.io.Serializable;

public class TFIDFScore implements Serializable {

	private static final long serialVersionUID = 1L;

	private String docId;
	private String token;
	private double tf;
	private double idf;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public double getTf() {
		return tf;
	}

	public void setTf(double tf) {
		this.tf = tf;
	}

	public double getIdf() {
		return idf;
	}

	public void setIdf(double idf) {
		this.idf = idf;
	}
}
