/*
 * Serializable account snapshot for one user: a record id, the userId and three values crzj, xyxj
 * and qqbzj, all held as Strings. The single constructor sets all five fields, and callers must
 * parse the values themselves.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

public class QqGetMyAccount implements Serializable {
	private static final long	serialVersionUID	= 8427271486866496175L;

	private String id;
	private String userId;// 用户ID
	private String crzj;
	private String xyxj;
	private String qqbzj;

	/**
	 * id comes before userId; both are Strings, so swapping them still compiles.
	 */
	public QqGetMyAccount(String id, String userId, String crzj, String xyxj, String qqbzj) {
		super();
		this.id = id;
		this.userId = userId;
		this.crzj = crzj;
		this.xyxj = xyxj;
		this.qqbzj = qqbzj;
	}
	public String getCrzj() {
		return crzj;
	}
	public String getId() {
		return id;
	}
	public String getQqbzj() {
		return qqbzj;
	}
	public String getUserId() {
		return userId;
	}
	public String getXyxj() {
		return xyxj;
	}
	public void setCrzj(String crzj) {
		this.crzj = crzj;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setQqbzj(String qqbzj) {
		this.qqbzj = qqbzj;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setXyxj(String xyxj) {
		this.xyxj = xyxj;
	}
}
