/*
 * Writes the results of the summarization parts to disk. writeResult puts its items, one numbered
 * line each, into the SEE html form that ROUGE reads for peers and models, with the file's name
 * as title. writeToFile writes a string as it is. Missing parent folders are created, and a
 * failed write is printed, not thrown.
 */
package de.evsavex.cl.ATS.WS14.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

public class TextExporter {

	public static void writeResult(String result, String fileName) {
		writeResult(Collections.singletonList(result), fileName);
	}

	public static void writeResult(Collection<String> results, String fileName) {
		File file = new File(fileName);
		StringBuilder sb = new StringBuilder();
		sb.append("<html>\n<head>\n<title>" + file.getName() + "</title>\n</head>\n<body bgcolor=\"white\">\n");
		int i = 1;
		for (String result : results) {
			sb.append("<a name=\"" + i + "\">[" + i + "]</a> <a href=\"#" + i + "\" id=" + i + ">" + result + "</a>\n");
			i++;
		}
		sb.append("</body>\n</html>\n");
		writeToFile(sb.toString(), file);
	}

	public static void writeToFile(String content, File file) {
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), content.getBytes("UTF-8"));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
