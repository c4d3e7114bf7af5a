package com.ralnoro.sso.fraud.beans.omr;

/**
 * A user group found in the metadata server; the id is its metadata object id.
 */
public class OmrGroup extends OmrIdentity {
}
