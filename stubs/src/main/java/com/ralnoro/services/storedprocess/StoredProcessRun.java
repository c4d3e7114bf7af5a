// Stands in for the maker's platform (not served by any registry): runs a stored process of the
// data file. Its result is made from the parameters it was given: "_WEBOUT" is a one-page PDF
// that names the stored process and lists each parameter with its value.
package com.ralnoro.services.storedprocess;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.platform.PlatformData;

public class StoredProcessRun implements StoredProcess2Interface, Execution2Interface {

	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

	private final String name;
	private final JsonObject data;
	private final Map<String, Object> parameters = new TreeMap<String, Object>();
	private byte[] webout;
	private int status = STATUS_RUNNING;

	public StoredProcessRun(String name, JsonObject data) {
		this.name = name;
		this.data = data;
	}

	public String getFileName() {
		return PlatformData.str(data, "fileName");
	}

	public String getDirectory() {
		return PlatformData.str(data, "directory");
	}

	public void setParameterValues(Map values) {
		parameters.clear();
		parameters.putAll(values);
	}

	public void validatePromptValues() {
		if (data.has("parameters")) {
			for (JsonElement required : data.getAsJsonArray("parameters")) {
				if (parameters.get(required.getAsString()) == null) {
					throw new IllegalArgumentException("Stored process " + name + " needs a value for " + required.getAsString());
				}
			}
		}
	}

	public Execution2Interface execute(boolean wait, ExecutionStatusListener2Interface listener, boolean keepOpen, Map options)
			throws RemoteException {
		List<String> lines = new ArrayList<String>();
		lines.add("Stored process " + name);
		for (Map.Entry<String, Object> p : parameters.entrySet()) {
			lines.add(p.getKey() + " = " + p.getValue());
		}
		webout = pdf(lines);
		status = STATUS_ENDED;
		if (listener != null) {
			listener.executionStatusChanged(this);
		}
		return this;
	}

	public int getStatus() {
		return status;
	}

	public InputStream getInputStream(String stream) {
		return "_WEBOUT".equals(stream) && webout != null ? new ByteArrayInputStream(webout) : null;
	}

	/** A one-page PDF showing the lines. */
	static byte[] pdf(List<String> lines) {
		StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 72 750 Td");
		for (String line : lines) {
			text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
		}
		text.append(" ET");
		String[] objects = {
			"<< /Type /Catalog /Pages 2 0 R >>",
			"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
			"<< /Length " + text.toString().getBytes(LATIN1).length + " >>\nstream\n" + text + "\nendstream" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.toString().getBytes(LATIN1).length));
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = pdf.toString().getBytes(LATIN1).length;
		pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(start).append("\n%%EOF\n");
		return pdf.toString().getBytes(LATIN1);
	}
}
