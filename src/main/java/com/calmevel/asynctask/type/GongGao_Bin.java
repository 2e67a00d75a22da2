/*
 * Holds one announcement's stock name, code, title, publication date and detail URL. All are
 * strings with getters only, so dates and codes arrive unparsed.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * One announcement (element of Stock_ObjArrayGongGao.R1); detailUrl is the attachment URL.
 */
public class GongGao_Bin implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String code;
	private String title;
	private String pubDate;
	private String detailUrl;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getDetailUrl() {
		return detailUrl;
	}
}
