/*
 * Builds the localized "browser not supported" message for a request. It reads a validate.js
 * resource from the web application and keeps the text after the
 * notsupported_browser_not_supported key on that line. It then drops commas and quotes and puts
 * the request's HTML-escaped agent parameter in place of {0}. It needs the singleton's servlet
 * context to be set first, and it returns an empty string when no file or key is found.
 */
package com.ralnoro.sso.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.regex.Matcher;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class BrowserNotSupported 
{

	private static final long serialVersionUID =9179039941111689497L;

	public static String init(HttpServletRequest req) throws ServletException 
	{

		ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
		
		// The locale becomes a folder name, so en_US reads /src/sna/util/nls/en-us/validate.js.
		InputStream istream = appContext.getResourceAsStream("/src/sna/util/nls/"+
							req.getLocale().toString().replace('_', '-').toLowerCase()+"/validate.js");
		String locString = "";
		if (istream == null){ // if we can not find locale specific file
			istream = appContext.getResourceAsStream("/src/sna/util/nls/validate.js");
		}

		try {
			if (istream != null && istream.available() > 0){
				StringWriter writer = new StringWriter();
				IOUtils.copy(istream, writer, "UTF-8");
				String string = writer.toString();

				int beginning = string.indexOf("notsupported_browser_not_supported:");
				int end = string.indexOf('\n', beginning);

				// The key must be followed by a newline, or end is -1 and the result stays empty.
				if(beginning > -1 && end > -1 && beginning <= end){

					locString = string.substring(beginning, end);
					// A limit of 2 keeps any colons inside the message text itself.
					String[] ls = locString.split(":",2);
					if(ls.length>1){
						locString = ls[1];
					}
					// Every comma and double quote is removed, including any inside the message.
					if(locString.contains(",") ){
						locString = locString.replaceAll(",","");
					}
					if(locString.contains("\"") ){
						locString = locString.replaceAll("\"","");
				}	
					if (locString.contains("{0}") ){
						// A missing agent becomes an empty string. quoteReplacement keeps $ and \
						// literal, and only the first {0} is replaced.
						locString = locString.replaceFirst("\\{0\\}", Matcher.quoteReplacement(StringUtils.defaultString(StringEscapeUtils.escapeHtml(req.getParameter("agent")))));
					}

				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(istream);
		}

		return locString;
	}
}
