package com.ralnoro.sso.fraud.network.map;

import com.ralnoro.sso.util.ApplicationProperties;

/**
 * Builds the address of one map tile on the tile server.
 */
public class MapRequest {

	/**
	 * Fills the tile server's URL template ({x}, {y}, {z} and the checksum {c}) with the tile
	 * coordinates, which must be integers. Without a server URL, the default tile server is used.
	 */
	public String processMapImageRequest(String x, String y, String z, String serverUrl) throws Exception {
		String url = serverUrl != null ? serverUrl : ApplicationProperties.SAS_OSM_SERVER;
		int c = getOSMCheckSum(x, y, z);
		return url.replace("{x}", x).replace("{y}", y).replace("{z}", z).replace("{c}", String.valueOf(c));
	}

	private int getOSMCheckSum(String xs, String ys, String zs) throws Exception {
		int x = Integer.parseInt(xs);
		int y = Integer.parseInt(ys);
		int z = Integer.parseInt(zs);

		return (x + y + 1960) * z % 32;
	}
}
