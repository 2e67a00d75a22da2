/*
 * PostClient calls this once per reply, with the code and the body.
 */
package com.calmevel.net;

/**
 * Result-code callback of PostClient; on success obj is an org.json.JSONObject.
 */
public interface DataDownloadListener {
	void dataDownload(int resultCode, Object obj);
}
