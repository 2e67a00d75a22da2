/*
 * Serializable update record with id, version, notes, alert time, download address and a
 * mustUpdate flag, all held as Strings. Only the default constructor exists, so every field starts
 * null and is filled through its setter or by reflection. Because mustUpdate is text, callers
 * compare strings instead of testing a boolean.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

// 检测更新
public class BanBen_Gengxin implements Serializable{
	private static final long	serialVersionUID	= 6017382919254121559L;
	private String id;
	private String version;//新版本号
	private String versionInfo;//版本说明
	private String alertDate;//提醒时间
	private String downUrl;//下载地址
	private String mustUpdate;//是否必须更新
	public String getAlertDate() {
		return alertDate;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public String getId() {
		return id;
	}
	public String getMustUpdate() {
		return mustUpdate;
	}
	public String getVersion() {
		return version;
	}
	public String getVersionInfo() {
		return versionInfo;
	}
	public void setAlertDate(String alertDate) {
		this.alertDate = alertDate;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMustUpdate(String mustUpdate) {
		this.mustUpdate = mustUpdate;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}
}
