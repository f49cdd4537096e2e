package com.garvatro.eventlogger.network.transport;

import unnamed.HT2;

public interface DataFetcher {

	/**
	 * Returns a Call whose result type is HT2, built from the given data string.
	 */
	Call<HT2> fetch(String data);
}
