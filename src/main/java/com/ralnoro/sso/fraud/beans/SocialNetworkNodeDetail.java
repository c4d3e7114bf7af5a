package com.ralnoro.sso.fraud.beans;

/**
 * Represents data related to an entity node in the social network graph.
 */
public class SocialNetworkNodeDetail extends CustomDetail {
}
