package com.garvatro.eventlogger.network.transport;

import kotlin.Unit;
import retrofit2.Call;

public interface DataFetcher {

	/**
	 * Returns a Call whose result type is Unit, built from the given data string.
	 */
	Call<Unit> fetch(String data);
}
