/*
 * Describes one configuration of a product as a mutable bean built on ProductBean. It adds
 * identity, descriptions, validity and transfer limits, trial data, a price, checksums and status
 * flags. Six inherited property pairs (validity, vendorId, createdBy, modifiedBy, creationDate,
 * modificationDate) are overridden to use fields declared here, so on an instance those values
 * live only in this class. Other inherited properties, such as productId, price and platform,
 * still use ProductBean's fields. Every accessor is a direct field read or write with no
 * validation.
 */
package com.belvilia.scm.beans;

public class ProductConfiguration extends ProductBean {

	private long confId;
	private String confName;
	private String confDisplayName;
	private String countryName;
	/**
	 * This field has the same name as ProductBean's validity. The overriding accessors below
	 * target this field, so a value set on a configuration never reaches the superclass field.
	 */
	private int validity;
	/**
	 * These counts are plain ints that default to 0, with no bounds enforced.
	 */
	private int smsCount;
	private int restoreCount;
	private String status;
	/**
	 * validityDays, validity and validityCount are three independent fields, and none of them is
	 * derived from another here.
	 */
	private int validityDays;
	/**
	 * Like validity, this field has the same name as a ProductBean field, and the overriding
	 * accessors use only this one.
	 */
	private long vendorId;
	private long featureGroupId;
	private String shortDescription;
	private String longDescription;
	/**
	 * These four audit fields relate to ProductBean's fields of the same names in the same way
	 * that validity does.
	 */
	private long createdBy;
	private long modifiedBy;
	private long creationDate;
	private long modificationDate;
	private int points;
	/**
	 * Yes/no style properties in this class, such as carryForward, istrial and
	 * isTransferExclusive, are Strings, so any text, including null, is accepted.
	 */
	private String carryForward;
	private int validityCount;
	private String visibleInAppStore;
	/**
	 * The JavaBeans property name derived from getDownaloadUrl and setDownaloadUrl follows this
	 * exact spelling: downaloadUrl.
	 */
	private String downaloadUrl;
	private String istrial;
	private String trialScratchCode;
	/**
	 * The file size is kept as text, not as a number.
	 */
	private String fileSize;
	private String multiDeviceTransfer;
	private int transferCount;
	private String isTransferExclusive;
	/**
	 * This is the configuration's own price, separate from the Price field reached by the
	 * inherited getPrice. Setting one does not change the other.
	 */
	private double confPrice;
	private long sslp;
	private long dlp;
	private long rlp;
	/**
	 * The checksum strings are stored exactly as given; this class computes and compares nothing.
	 */
	private String md5;
	private String sha1;
	private String isOneAppConfig;
	private String isTransferrable;
	private String insuranceType;
	private String isRenewable;
	private String deactivated;

	public String getDeactivated() {
		return deactivated;
	}

	public void setDeactivated(String deactivated) {
		this.deactivated = deactivated;
	}

	public String getIsTransferrable() {
		return isTransferrable;
	}

	public void setIsTransferrable(String isTransferrable) {
		this.isTransferrable = isTransferrable;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}

	public String getIsRenewable() {
		return isRenewable;
	}

	public void setIsRenewable(String isRenewable) {
		this.isRenewable = isRenewable;
	}

	public long getConfId() {
		return confId;
	}

	public void setConfId(long confId) {
		this.confId = confId;
	}

	public String getConfName() {
		return confName;
	}

	public void setConfName(String confName) {
		this.confName = confName;
	}

	public String getConfDisplayName() {
		return confDisplayName;
	}

	public void setConfDisplayName(String confDisplayName) {
		this.confDisplayName = confDisplayName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * Returns this class's field, not ProductBean's. For example, after setValidity(30) on a
	 * configuration, getValidity() returns 30 even when called through a ProductBean variable,
	 * while ProductBean's own validity field stays 0.
	 */
	@Override
	public int getValidity() {
		return validity;
	}

	@Override
	public void setValidity(int validity) {
		this.validity = validity;
	}

	public int getSmsCount() {
		return smsCount;
	}

	public void setSmsCount(int smsCount) {
		this.smsCount = smsCount;
	}

	public int getRestoreCount() {
		return restoreCount;
	}

	public void setRestoreCount(int restoreCount) {
		this.restoreCount = restoreCount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getValidityDays() {
		return validityDays;
	}

	public void setValidityDays(int validityDays) {
		this.validityDays = validityDays;
	}

	/**
	 * Overridden in the same way as validity, so a configuration's vendor id is held only in the
	 * field declared here.
	 */
	@Override
	public long getVendorId() {
		return vendorId;
	}

	@Override
	public void setVendorId(long vendorId) {
		this.vendorId = vendorId;
	}

	public long getFeatureGroupId() {
		return featureGroupId;
	}

	public void setFeatureGroupId(long featureGroupId) {
		this.featureGroupId = featureGroupId;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	/**
	 * The audit accessors from here through setModificationDate all override ProductBean's
	 * versions and use this class's fields.
	 */
	@Override
	public long getCreatedBy() {
		return createdBy;
	}

	@Override
	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public long getModifiedBy() {
		return modifiedBy;
	}

	@Override
	public void setModifiedBy(long modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	@Override
	public long getCreationDate() {
		return creationDate;
	}

	@Override
	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	@Override
	public long getModificationDate() {
		return modificationDate;
	}

	@Override
	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getCarryForward() {
		return carryForward;
	}

	public void setCarryForward(String carryForward) {
		this.carryForward = carryForward;
	}

	public int getValidityCount() {
		return validityCount;
	}

	public void setValidityCount(int validityCount) {
		this.validityCount = validityCount;
	}

	public String getVisibleInAppStore() {
		return visibleInAppStore;
	}

	public void setVisibleInAppStore(String visibleInAppStore) {
		this.visibleInAppStore = visibleInAppStore;
	}

	public String getDownaloadUrl() {
		return downaloadUrl;
	}

	public void setDownaloadUrl(String downaloadUrl) {
		this.downaloadUrl = downaloadUrl;
	}

	public String getIstrial() {
		return istrial;
	}

	public void setIstrial(String istrial) {
		this.istrial = istrial;
	}

	public String getTrialScratchCode() {
		return trialScratchCode;
	}

	public void setTrialScratchCode(String trialScratchCode) {
		this.trialScratchCode = trialScratchCode;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getMultiDeviceTransfer() {
		return multiDeviceTransfer;
	}

	public void setMultiDeviceTransfer(String multiDeviceTransfer) {
		this.multiDeviceTransfer = multiDeviceTransfer;
	}

	public int getTransferCount() {
		return transferCount;
	}

	public void setTransferCount(int transferCount) {
		this.transferCount = transferCount;
	}

	public String getIsTransferExclusive() {
		return isTransferExclusive;
	}

	public void setIsTransferExclusive(String isTransferExclusive) {
		this.isTransferExclusive = isTransferExclusive;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getSha1() {
		return sha1;
	}

	public void setSha1(String sha1) {
		this.sha1 = sha1;
	}

	public String getIsOneAppConfig() {
		return isOneAppConfig;
	}

	public void setIsOneAppConfig(String isOneAppConfig) {
		this.isOneAppConfig = isOneAppConfig;
	}

	public long getSslp() {
		return sslp;
	}

	public void setSslp(long sslp) {
		this.sslp = sslp;
	}

	public long getDlp() {
		return dlp;
	}

	public void setDlp(long dlp) {
		this.dlp = dlp;
	}

	public long getRlp() {
		return rlp;
	}

	public void setRlp(long rlp) {
		this.rlp = rlp;
	}

	/**
	 * Only confPrice is returned here; the inherited getPrice still reads ProductBean's Price
	 * field.
	 */
	public double getConfPrice() {
		return confPrice;
	}

	public void setConfPrice(double confPrice) {
		this.confPrice = confPrice;
	}

}
