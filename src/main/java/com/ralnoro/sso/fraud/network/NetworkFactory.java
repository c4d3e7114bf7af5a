/*
 * Spring component that builds a NetworkLoader for the given request values, each with its own new
 * NodeLinkProvider.
 */
package com.ralnoro.sso.fraud.network;

import com.ralnoro.sso.fraud.providers.NodeLinkProvider;

import org.springframework.stereotype.Component;

@Component
public class NetworkFactory
{
	public NetworkLoader createNetworkLoader(String locale, String id, String vertical, String actionableEntityType, String user)
	{
		return new NetworkLoader(locale, id, vertical, actionableEntityType, user, new NodeLinkProvider());
	}
}
