/*
 * Holds a flat record of subscriber, device, product-configuration, invoice, retailer, expiry,
 * registration, platform and flag values. Every field is a String, including ids, dates and
 * amounts, so no parsing, conversion or validation happens here, and unset fields are null. The
 * class does not extend ProductBean or ProductConfiguration. Values must be copied across one
 * field at a time, with types converted wherever those classes use long, int or double.
 */
package com.belvilia.scm.beans;

public class ProductInfo {
	/**
	 * Identifiers are text here even though the related beans use numbers: conf_id and product_id
	 * are Strings, while ProductConfiguration has a long confId and an int productId. A value such
	 * as "12" must therefore be parsed before it can be compared with theirs.
	 */
	private String subscriber_id;
	private String conf_id;
	private String product_id;
	private String conf_name;
	private String conf_display_name;
	/**
	 * The expiry and the date fields below are free-form strings. Their format is whatever the
	 * caller supplies, and nothing here compares or orders them.
	 */
	private String expiry;
	private String invoice_number;
	private String invoice_date;
	/**
	 * Unlike ProductBean's double price, the invoice amount is text. Any arithmetic needs an
	 * explicit parse, which can fail on non-numeric input.
	 */
	private String invoice_amount;
	private String random_number;
	private String retailer_name;
	private String retailer_location;
	private String creation_date;
	private String modification_date;
	private String release_version;
	private String reg_date;
	private String imei;
	private String device_model;
	private String k2;
	private String android_id;
	private String account_id;
	/**
	 * The accessors getPlatform_verion and setPlatform_verion expose a JavaBeans property named
	 * platform_verion, spelled exactly as here.
	 */
	private String platform_verion;
	/**
	 * Flag values such as is_transferrable and is_renewable are Strings, just as
	 * ProductConfiguration's matching flags are, rather than booleans.
	 */
	private String is_transferrable;
	private String insurance_type;
	private String gcm_sender_id;
	private String is_renewable;
	private String oneapp;
	private String activate;

	/**
	 * The accessor names keep the snake_case field names, so bean introspection reports properties
	 * such as invoice_number rather than invoiceNumber. Renaming an accessor renames the property.
	 */
	public String getInvoice_number() {
		return invoice_number;
	}

	public void setInvoice_number(String invoice_number) {
		this.invoice_number = invoice_number;
	}

	public String getInvoice_date() {
		return invoice_date;
	}

	public void setInvoice_date(String invoice_date) {
		this.invoice_date = invoice_date;
	}

	public String getInvoice_amount() {
		return invoice_amount;
	}

	public void setInvoice_amount(String invoice_amount) {
		this.invoice_amount = invoice_amount;
	}

	public String getRetailer_name() {
		return retailer_name;
	}

	public void setRetailer_name(String retailer_name) {
		this.retailer_name = retailer_name;
	}

	public String getRetailer_location() {
		return retailer_location;
	}

	public void setRetailer_location(String retailer_location) {
		this.retailer_location = retailer_location;
	}

	public String getCreation_date() {
		return creation_date;
	}

	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}

	public String getModification_date() {
		return modification_date;
	}

	public void setModification_date(String modification_date) {
		this.modification_date = modification_date;
	}

	public String getRelease_version() {
		return release_version;
	}

	public void setRelease_version(String release_version) {
		this.release_version = release_version;
	}

	public String getDevice_model() {
		return device_model;
	}

	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}

	public String getOneapp() {
		return oneapp;
	}

	public void setOneapp(String oneapp) {
		this.oneapp = oneapp;
	}

	public String getIs_renewable() {
		return is_renewable;
	}

	public void setIs_renewable(String is_renewable) {
		this.is_renewable = is_renewable;
	}

	public String getActivate() {
		return activate;
	}

	public void setActivate(String activate) {
		this.activate = activate;
	}

	public String getAccount_id() {
		return account_id;
	}

	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}

	public String getConf_id() {
		return conf_id;
	}

	public void setConf_id(String conf_id) {
		this.conf_id = conf_id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getPlatform_verion() {
		return platform_verion;
	}

	public void setPlatform_verion(String platform_verion) {
		this.platform_verion = platform_verion;
	}

	public String getK2() {
		return k2;
	}

	public void setK2(String k2) {
		this.k2 = k2;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getIs_transferrable() {
		return is_transferrable;
	}

	public void setIs_transferrable(String is_transferrable) {
		this.is_transferrable = is_transferrable;
	}

	public String getInsurance_type() {
		return insurance_type;
	}

	public void setInsurance_type(String insurance_type) {
		this.insurance_type = insurance_type;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getGcm_sender_id() {
		return gcm_sender_id;
	}

	public void setGcm_sender_id(String gcm_sender_id) {
		this.gcm_sender_id = gcm_sender_id;
	}

	public String getRandom_number() {
		return random_number;
	}

	public void setRandom_number(String random_number) {
		this.random_number = random_number;
	}

	public String getAndroid_id() {
		return android_id;
	}

	public void setAndroid_id(String android_id) {
		this.android_id = android_id;
	}

	public String getSubscriber_id() {
		return subscriber_id;
	}

	public void setSubscriber_id(String subscriber_id) {
		this.subscriber_id = subscriber_id;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public String getConf_name() {
		return conf_name;
	}

	public void setConf_name(String conf_name) {
		this.conf_name = conf_name;
	}

	public String getConf_display_name() {
		return conf_display_name;
	}

	public void setConf_display_name(String conf_display_name) {
		this.conf_display_name = conf_display_name;
	}
}
