/*
 * Carries one product record as a mutable bean: identifiers, names, price, flag-like strings,
 * audit stamps, and the product's configurations held both as a map keyed by long and as a list.
 * Every accessor only reads or writes its own field, with no checks and no copying, so callers
 * fill and read the bean one field at a time. ProductConfiguration extends this class and
 * overrides six of its property pairs so that they use its own fields.
 */
package com.belvilia.scm.beans;

import java.util.List;
import java.util.Map;

public class ProductBean {
	private int productId;
	private long vendorId;
	private long manfId;
	private String releaseVersion;
	private String productName;
	private String description;
	private long vendorProductId;
	/**
	 * Although the field name is capitalised, JavaBeans rules name the property exposed by
	 * getPrice and setPrice "price". ProductConfiguration keeps its confPrice apart from this
	 * field.
	 */
	private double Price;
	/**
	 * Flag-like values such as isCombo and confMapped are free-form strings, and nothing here
	 * limits them to a fixed set of values.
	 */
	private String isCombo;
	private String gcmSenderId;
	private String gcmServerApiKey;
	private String confMapped;
	private String platform;
	private int validity;
	/**
	 * ProductConfiguration overrides the accessors for these four audit fields. On a configuration
	 * instance, these ProductBean fields are therefore never reached through the public getters or
	 * setters.
	 */
	private long createdBy;
	private long modifiedBy;
	private long creationDate;
	private long modificationDate;
	/**
	 * Activity is an int rather than a boolean, so any int value is accepted.
	 */
	private int isActive;
	/**
	 * Both collections are stored and returned by reference, so changes made through a getter's
	 * result change this bean. Nothing keeps the map and the list in step, and both stay null
	 * until set.
	 */
	private Map<Long, ProductConfiguration> productConfMap;
	private List<ProductConfiguration> productConfList;
	private String vendorName;

	public String getConfMapped() {
		return confMapped;
	}

	public void setConfMapped(String confMapped) {
		this.confMapped = confMapped;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGcmSenderId() {
		return gcmSenderId;
	}

	public void setGcmSenderId(String gcmSenderId) {
		this.gcmSenderId = gcmSenderId;
	}

	public String getGcmServerApiKey() {
		return gcmServerApiKey;
	}

	public void setGcmServerApiKey(String gcmServerApiKey) {
		this.gcmServerApiKey = gcmServerApiKey;
	}

	public String getIsCombo() {
		return isCombo;
	}

	public void setIsCombo(String isCombo) {
		this.isCombo = isCombo;
	}

	public long getManfId() {
		return manfId;
	}

	public void setManfId(long manfId) {
		this.manfId = manfId;
	}

	public double getPrice() {
		return Price;
	}

	/**
	 * The parameter is spelled lowercase price, so the assignment to Price needs no this
	 * qualifier.
	 */
	public void setPrice(double price) {
		Price = price;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public long getVendorId() {
		return vendorId;
	}

	/**
	 * ProductConfiguration overrides this pair to use its own vendorId field.
	 */
	public void setVendorId(long vendorId) {
		this.vendorId = vendorId;
	}

	public long getVendorProductId() {
		return vendorProductId;
	}

	public void setVendorProductId(long vendorProductId) {
		this.vendorProductId = vendorProductId;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public long getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(long modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public long getModificationDate() {
		return modificationDate;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public Map<Long, ProductConfiguration> getProductConfMap() {
		return productConfMap;
	}

	public void setProductConfMap(
			Map<Long, ProductConfiguration> productConfMap) {
		this.productConfMap = productConfMap;
	}

	public List<ProductConfiguration> getProductConfList() {
		return productConfList;
	}

	public void setProductConfList(List<ProductConfiguration> productConfList) {
		this.productConfList = productConfList;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * ProductConfiguration overrides this pair, so on a configuration instance it reads and writes
	 * a different field.
	 */
	public int getValidity() {
		return validity;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
