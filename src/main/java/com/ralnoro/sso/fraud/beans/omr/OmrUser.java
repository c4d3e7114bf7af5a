package com.ralnoro.sso.fraud.beans.omr;

/**
 * A user (person) found in the metadata server; the id is the user name.
 */
public class OmrUser extends OmrIdentity {
}
