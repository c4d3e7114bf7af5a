/*
 * Turns the parameters of an alert-processing response into a numeric code and message for the
 * dialog.
 */
package com.ralnoro.sso.fraud.webapp.domain.dialog;

import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;

public class DialogResult {
    private String message;
    private int code;
    
    /**
     * With a return code present, the code is taken from it and the message from the result, or ""
     * when there is none. With no return code, the code is -1 and the message is the fixed key
     * "error_disposition_server_error", whatever message came back.
     */
    public DialogResult(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters result) {
        String message = "";
        if (result.getMessage() != null) {
            message = result.getMessage().getValue();
        }
        if (result.getRc() != null) {
            this.code = result.getRc().getValue();
            this.message = message;
        }else {
            this.code = -1;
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
