/*
 * Pairs an error code with its details, both fixed at construction and read back through getters.
 */
package com.ralnoro.sso.fraud.webapp.entities;

/**
 * ERROR OBJECT
 *
 */

public class ErrorObject {
  private String code;
  private String details;

  public ErrorObject(String code, String errorDetails) {
      this.code = code;
      this.details = errorDetails;
  }

    public String getCode() {
        return code;
    }

    public String getErrorDetails() {
        return details;
    }
  }
