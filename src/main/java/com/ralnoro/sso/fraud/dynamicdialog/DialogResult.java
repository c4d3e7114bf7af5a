/*
 * Turns an alert-response result into a code and a message. A present return code is copied along
 * with the message, or "" if there is none. A missing code gives -1 and the fixed key
 * error_disposition_server_error.
 */
package com.ralnoro.sso.fraud.dynamicdialog;

import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;

public class DialogResult {
	private String message;
	private int code;
	
	public DialogResult(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters result) {
		String message = "";
		if ( result.getMessage() != null ) {
			message = result.getMessage().getValue();
		}
		if ( result.getRc() != null ) {
			code = result.getRc().getValue();	
			this.message = message;
		} else {
			code = -1;
			this.message = "error_disposition_server_error";
		}
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}
}
