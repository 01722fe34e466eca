/*
 * Carries the details of an available update in a mutable bean: the download link, latest version,
 * file name and size, package name, a reminder value, a message, a partner product id and several
 * switches held as strings. Accessors only read or write their own field.
 */
package com.belvilia.scm.beans;

public class SDKUpdateDetails {
	private String downloadLink;
	/**
	 * isSilentDownload, isForcedUpdate and isWifi are Strings, so callers decide what text counts
	 * as enabled. null means the value was never set.
	 */
	private String isSilentDownload;
	private String isForcedUpdate;
	private String latestVersion;
	private String fileSize;
	private String packageName;
	/**
	 * nextReminder is 0 when never set, and this class fixes no unit for it.
	 */
	private long nextReminder;
	private String updateMessage;
	private String isWifi;
	private String fileName;
	/**
	 * This is the only snake_case field in the class. Its accessors expose a property named
	 * partner_product_id, and it defaults to 0.
	 */
	private long partner_product_id;
	
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getPartner_product_id() {
		return partner_product_id;
	}

	public void setPartner_product_id(long partner_product_id) {
		this.partner_product_id = partner_product_id;
	}

	public String getDownloadLink() {
		return downloadLink;
	}

	public void setDownloadLink(String downloadLink) {
		this.downloadLink = downloadLink;
	}

	public String getIsSilentDownload() {
		return isSilentDownload;
	}

	public void setIsSilentDownload(String isSilentDownload) {
		this.isSilentDownload = isSilentDownload;
	}

	public String getIsForcedUpdate() {
		return isForcedUpdate;
	}

	public void setIsForcedUpdate(String isForcedUpdate) {
		this.isForcedUpdate = isForcedUpdate;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public long getNextReminder() {
		return nextReminder;
	}

	public void setNextReminder(long nextReminder) {
		this.nextReminder = nextReminder;
	}

	public String getUpdateMessage() {
		return updateMessage;
	}

	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	public String getIsWifi() {
		return isWifi;
	}

	public void setIsWifi(String isWifi) {
		this.isWifi = isWifi;
	}
}
