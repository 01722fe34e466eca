/*
 * Holds three int values for one feature (an id, a validity count and a number of validity days)
 * in a mutable bean with plain get/set pairs. A field that is never set reads as 0.
 */
package com.belvilia.scm.beans;

public class FeatureBean {

	private int feature_id;
	private int validity_count;
	private int validity_days;

	public int getFeature_id() {
		return feature_id;
	}

	public void setFeature_id(int feature_id) {
		this.feature_id = feature_id;
	}

	public int getValidity_count() {
		return validity_count;
	}

	public void setValidity_count(int validity_count) {
		this.validity_count = validity_count;
	}

	public int getValidity_days() {
		return validity_days;
	}

	public void setValidity_days(int validity_days) {
		this.validity_days = validity_days;
	}
}
