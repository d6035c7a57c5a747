/*
 * Holds one goods entry as a mutable bean: ids, goods name, type and unit, counts, an insurefee
 * and comments, each read and written through a plain getter and setter with no checks. toString
 * joins all fields into one string.
 */
package com.privoria.shipper.bean.order;

/**
 * The implicit constructor leaves ids and counts at 0, insurefee at 0.0 and the Strings at null.
 */
public class DetailsBean {
	private int id;
	private int insureid;
	private String goodsname;
	private int goodsunm;
	private int insurenum;
	/**
	 * insurefee is a double, so a value such as 0.1 is stored as a binary approximation and sums
	 * can pick up rounding error; toString prints it in Double's own format, such as 12.5 or
	 * 1.0E7.
	 */
	private double insurefee;
	private String comments;
	private long gmtCreate;
	private String goodstype;
	private String goodsunit;
	/**
	 * goodsunmT is a separate int from goodsunm; nothing here links the two.
	 */
	private int goodsunmT;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getInsureid() {
		return insureid;
	}

	public void setInsureid(int insureid) {
		this.insureid = insureid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public int getGoodsunm() {
		return goodsunm;
	}

	public void setGoodsunm(int goodsunm) {
		this.goodsunm = goodsunm;
	}

	public int getInsurenum() {
		return insurenum;
	}

	public void setInsurenum(int insurenum) {
		this.insurenum = insurenum;
	}

	public double getInsurefee() {
		return insurefee;
	}

	public void setInsurefee(double insurefee) {
		this.insurefee = insurefee;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public long getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(long gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGoodstype() {
		return goodstype;
	}

	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}

	public String getGoodsunit() {
		return goodsunit;
	}

	public void setGoodsunit(String goodsunit) {
		this.goodsunit = goodsunit;
	}

	public int getGoodsunmT() {
		return goodsunmT;
	}

	public void setGoodsunmT(int goodsunmT) {
		this.goodsunmT = goodsunmT;
	}

	/**
	 * Strings appear in single quotes, so an unset goodsname prints as goodsname='null'.
	 */
	@Override
	public String toString() {
		return "DetailsBean{" + "id=" + id + ", insureid=" + insureid + ", goodsname='" + goodsname + '\'' + ", goodsunm=" + goodsunm + ", insurenum=" + insurenum + ", insurefee=" + insurefee + ", comments='" + comments + '\'' + ", gmtCreate=" + gmtCreate + ", goodstype='" + goodstype + '\'' + ", goodsunit='" + goodsunit + '\'' + ", goodsunmT=" + goodsunmT + '}';
	}
}
