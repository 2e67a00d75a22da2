/*
 * Describes one entry with company, branch, contact, flag and text fields, all Strings, filled
 * either through one of three constructors or through the setters. The two constructors that take
 * arguments differ only in whether gongGao, bagName, downUrl, stockPhone and RZRQPhone are set;
 * the shorter one leaves those five null. Nothing parses or validates values, so flags such as
 * haveRZRQ, haveGGQQ and haveXWD hold whatever text was passed.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

public class YingYeTing_Bin implements Serializable {

	private static final long serialVersionUID = 681767256163114304L;
	private String companyName;
	private String branchName;
	private String logoImgUrl;
	private String area;
	private String address;
	private String phone;
	private String gongGao;
	private String bagName;
	private String downUrl;
	private String stockPhone;
	private String RZRQPhone;
	private String poundage;
	private String haveRZRQ;
	private String haveGGQQ;
	private String haveXWD;
	private String j;
	private String w;
	/**
	 * A String here, unlike the int NUM in User_Obj, so its default is null rather than 0.
	 */
	private String NUM;

	/**
	 * Leaves every field null, so values come only from the setters afterwards.
	 */
	public YingYeTing_Bin() {
		super();
	}

	/**
	 * Takes thirteen Strings in a fixed order; because all share one type, swapping two arguments,
	 * for example area and address, compiles and silently stores them in the wrong fields.
	 * gongGao, bagName, downUrl, stockPhone and RZRQPhone stay null.
	 */
	public YingYeTing_Bin(String companyName, String branchName,
			String logoImgUrl, String area, String address, String phone,
			String poundage, String haveRZRQ, String haveGGQQ, String haveXWD,
			String j, String w, String nUM) {
		super();
		this.companyName = companyName;
		this.branchName = branchName;
		this.logoImgUrl = logoImgUrl;
		this.area = area;
		this.address = address;
		this.phone = phone;
		this.poundage = poundage;
		this.haveRZRQ = haveRZRQ;
		this.haveGGQQ = haveGGQQ;
		this.haveXWD = haveXWD;
		this.j = j;
		this.w = w;
		this.NUM = nUM;
	}

	/**
	 * Eighteen-String form: the same thirteen values plus gongGao, bagName, downUrl, stockPhone
	 * and rZRQPhone inserted after phone, so poundage moves from seventh to twelfth position
	 * compared with the shorter constructor.
	 */
	public YingYeTing_Bin(String companyName, String branchName,
			String logoImgUrl, String area, String address, String phone,
			String gongGao, String bagName, String downUrl, String stockPhone,
			String rZRQPhone, String poundage, String haveRZRQ,
			String haveGGQQ, String haveXWD, String j,
			String w, String nUM) {
		super();
		this.companyName = companyName;
		this.branchName = branchName;
		this.logoImgUrl = logoImgUrl;
		this.area = area;
		this.address = address;
		this.phone = phone;
		this.gongGao = gongGao;
		this.bagName = bagName;
		this.downUrl = downUrl;
		this.stockPhone = stockPhone;
		this.RZRQPhone = rZRQPhone;
		this.poundage = poundage;
		this.haveRZRQ = haveRZRQ;
		this.haveGGQQ = haveGGQQ;
		this.haveXWD = haveXWD;
		this.j = j;
		this.w = w;
		this.NUM = nUM;
	}

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getBagName() {
		return bagName;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public String getGongGao() {
		return gongGao;
	}

	public String getHaveGGQQ() {
		return haveGGQQ;
	}

	public String getHaveRZRQ() {
		return haveRZRQ;
	}

	public String getHaveXWD() {
		return haveXWD;
	}

	public String getJ() {
		return j;
	}

	public String getLogoImgUrl() {
		return logoImgUrl;
	}

	public String getNUM() {
		return NUM;
	}

	public String getPhone() {
		return phone;
	}

	public String getPoundage() {
		return poundage;
	}

	public String getRZRQPhone() {
		return RZRQPhone;
	}

	public String getStockPhone() {
		return stockPhone;
	}

	public String getW() {
		return w;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBagName(String bagName) {
		this.bagName = bagName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public void setGongGao(String gongGao) {
		this.gongGao = gongGao;
	}

	public void setHaveGGQQ(String haveGGQQ) {
		this.haveGGQQ = haveGGQQ;
	}

	public void setHaveRZRQ(String haveRZRQ) {
		this.haveRZRQ = haveRZRQ;
	}

	public void setHaveXWD(String haveXWD) {
		this.haveXWD = haveXWD;
	}

	public void setJ(String j) {
		this.j = j;
	}

	public void setLogoImgUrl(String logoImgUrl) {
		this.logoImgUrl = logoImgUrl;
	}

	/**
	 * The parameter nUM differs from the field NUM, so no this prefix is needed; setRZRQPhone
	 * below relies on the same distinction.
	 */
	public void setNUM(String nUM) {
		NUM = nUM;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}

	public void setRZRQPhone(String rZRQPhone) {
		RZRQPhone = rZRQPhone;
	}

	public void setStockPhone(String stockPhone) {
		this.stockPhone = stockPhone;
	}

	public void setW(String w) {
		this.w = w;
	}
}
