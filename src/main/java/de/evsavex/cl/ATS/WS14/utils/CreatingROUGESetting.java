/*
 * Builds a ROUGE evaluation setup from a folder of gold simplifications. Each gold file whose name
 * contains ".txt." is copied into an output subfolder named after the gold folder. Gold files are
 * grouped by the part of their name before ".txt.", and each group becomes one EVAL block in an
 * XML settings string. That string points peers at the system folder and models at the output
 * subfolder, and is written as setting.xml beside the copies.
 */
package de.evsavex.cl.ATS.WS14.utils;

import de.evsavex.cl.ATS.WS14.io.TextExporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CreatingROUGESetting {

	/**
	 * automatically create xml setting file for ROUGE framework
	 * 
	 * @param args
	 *             args[0]: folder of gold simplifications,
	 *             args[1]: folder of system simplifications,
	 *             args[2]: root folder of the output
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {
		// Arguments are positional and at least three are needed; the system folder string goes
		// into the XML verbatim, so it must be a path ROUGE can resolve.
		String model = args[0], system = args[1], output = args[2];
		
		StringBuilder sb = new StringBuilder();
		File modelFolder = new File(model);
		
		// create a new output folder
		File outputFolder = new File(output + File.separator + modelFolder.getName());
		// The subfolder must exist before the copies and setting.xml are written into it; with
		// output "out" and gold folder "gold/set1" it is "out/set1".
		outputFolder.mkdirs();
		
		// read all gold simplifications (models) and copy each into the output folder
		File[] goldFileNames = modelFolder.listFiles(new FilenameFilter() {
			// only files whose name contains ".txt."
			@Override
			public boolean accept(File dir, String name) {
				return name.contains(".txt.");
			}
		});
		
		// Maps each root name to the gold file names that share it, e.g. "doc1" to ["doc1.txt.A",
		// "doc1.txt.B"].
		HashMap<String, List<String>> mapping = new HashMap<String, List<String>>(); 
		
		for (File f : goldFileNames) {
			// find the original file
			String rootFile = f.getName().split(".txt.")[0];
			// create a new file and write in covert
			ArrayList<String> lines = new ArrayList<>();
			FileReader file = new FileReader(f);
			BufferedReader br = new BufferedReader(file);
			String scan;
			while ((scan = br.readLine()) != null) {
				lines.add(scan);
			}
			br.close();
			// The set keeps each distinct line once, so a line repeated in a gold file is passed
			// to the exporter a single time.
			HashSet<String> covertStrings = new HashSet<String>(lines);
			String outName = outputFolder.getAbsolutePath() + File.separator + f.getName();
			TextExporter.writeResult(covertStrings, outName);
			// update relationship information
			List<String> value = mapping.containsKey(rootFile) ? mapping.get(rootFile) : new ArrayList<String>();
			// A new root name gets a fresh list that put then registers; an existing one has the
			// file appended to its list in place.
			value.add(f.getName());
			mapping.put(rootFile, value);
		}
		
		// generate the xml format of the setting
		sb.append("<ROUGE-EVAL version=\"1.55\">\n");
		int i = 1;
		// EVAL IDs count up from 1 in the map's iteration order, which need not follow the file
		// names.
		for (String rootFile : mapping.keySet()) {
			sb.append("<EVAL ID=\"" + i + "\">\n");
			sb.append("<PEER-ROOT>\n");
			sb.append(system + "\n");
			sb.append("</PEER-ROOT>\n");
			sb.append("<MODEL-ROOT>\n");
			sb.append(outputFolder.getAbsolutePath() + "\n");
			sb.append("</MODEL-ROOT>\n");
			sb.append("<INPUT-FORMAT TYPE=\"SEE\">\n</INPUT-FORMAT>\n");

			// one system folder has only one input file
			sb.append("<PEERS>\n");
			// Each EVAL has exactly one peer, named from the root name with ".html" appended and
			// looked up inside the system folder.
			sb.append("<P ID=\"1\">" + rootFile + ".html </P>");
			sb.append("</PEERS>\n");

			sb.append("<MODELS>\n");
			// model folder may have N gold simplifications
			for (String m : mapping.get(rootFile)) {
				// The model ID is the text after the last dot, so "doc1.txt.A" gets ID "A"; two
				// golds for one root therefore need different endings.
				String [] id = m.split("\\.");
				sb.append("<M ID=\"" + id[id.length-1] + "\">" + m + "</M>\n");
			}
			sb.append("</MODELS>\n");
			sb.append("</EVAL>\n");
			i++;
		}

		sb.append("</ROUGE-EVAL>");
		
		// write the setting to setting.xml
		TextExporter.writeToFile(sb.toString(), new File(outputFolder.getAbsolutePath() + File.separator + "setting.xml"));
	}

}
