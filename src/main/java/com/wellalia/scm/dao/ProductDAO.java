/*
 * Reads products, product configurations, platform and app versions, signature rules, feature
 * validities and scratch-card allocations from the database over JDBC, and maps each row onto
 * ProductBean, ProductConfiguration, FeatureBean or SDKUpdateDetails objects. Each method takes a
 * Connection from its caller and never closes it. It prepares a parameterized statement
 * (isTestingSC runs two in turn), reads the rows, and closes its own statement and result set. SQL
 * errors are logged and not rethrown, so callers get an empty collection, null, an empty bean or a
 * default boolean instead of an exception. The only state the instance holds is its logger, and no
 * method depends on another being called first.
 */
package com.wellalia.scm.dao;

import com.belvilia.product.utility.Helper;
import com.belvilia.scm.beans.FeatureBean;
import com.belvilia.scm.beans.ProductBean;
import com.belvilia.scm.beans.ProductConfiguration;
import com.belvilia.scm.beans.SDKUpdateDetails;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProductDAO {
	/**
	 * Logger named after the runtime class, so a subclass logs under its own name. Every method
	 * sends its debug traces and its swallowed SQL errors through it.
	 */
	Logger log = Logger.getLogger(this.getClass().getName());

	/**
	 * Returns every product of one manufacturer in row order, one ProductBean per row;
	 * products_url is selected but never copied onto the bean. On a SQLException the beans added
	 * so far stay in the list and are returned, so an empty or short list can mean either few
	 * products or a failed query.
	 */
	public List<ProductBean> getProductList(long manufacturerId,
			Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<ProductBean> productList = new ArrayList<ProductBean>();
		try {
			ProductBean product = null;
			String query = "select product_id,products_name,manf_id,products_description,products_url,products_price from products where manf_id=?";
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, manufacturerId);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				product = new ProductBean();
				product.setProductId(rs.getInt("product_id"));
				product.setManfId(rs.getLong("manf_id"));
				product.setProductName(rs.getString("products_name"));
				product.setDescription(rs.getString("products_description"));
				product.setPrice(rs.getDouble("products_price"));
				productList.add(product);
			}
		} catch (SQLException e) {
			log.error("Error-getProductLists{Manf Id :" + manufacturerId + "} :", e);
		} finally {
			// The result set is released before its statement, both through Helper, whether or not
			// the query failed; the caller's connection is left open for further use.
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productList;
	}
	/**
	 * Retrieve Product Details by ConfId
	 * @param productConfId
	 * @param conn
	 * @return
	 */
	public ProductConfiguration getProductDetailsByConfId(long productConfId,Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays null unless the join finds a row, so a null return means either that no
		// configuration has this conf id or that the query failed.
		ProductConfiguration prodConfigBean = null;
		try {
			String query="select p.product_id,p.products_name,p.products_description,p.iscombo,p.product_conf_mapped,p.product_type,p.gcm_sender_id,pc.conf_id,pc.conf_name,pc.validity,pc.is_transferrable,pc.insurance_type,pc.is_renewable,pc.oneapp,pc.deactivated from products p,product_configuration pc where p.product_id=pc.product_id and pc.conf_id=?";
			if (log.isDebugEnabled()) {
				log.debug("{getProductDetailsByConfId}{Product ConfId :" + productConfId + "|Query :" + query);
			}
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, productConfId);
			rs = pstmt.executeQuery();
			// Each row builds a fresh bean, so if the join yields several rows the last one read
			// is returned. Product columns (p.) and configuration columns (pc.) end up on one
			// ProductConfiguration; product_type is selected but not copied.
			while (rs.next()) {
				prodConfigBean = new ProductConfiguration();
				prodConfigBean.setProductId(rs.getInt("p.product_id"));
				// String.valueOf turns a SQL NULL name or description into the four-letter text
				// "null" rather than a null reference; the other string columns are copied as
				// returned, nulls included.
				prodConfigBean.setProductName(String.valueOf(rs.getString("p.products_name")));
				prodConfigBean.setDescription(String.valueOf(rs.getString("p.products_description")));
				prodConfigBean.setIsCombo(rs.getString("p.iscombo"));
				prodConfigBean.setConfMapped(rs.getString("p.product_conf_mapped"));
				prodConfigBean.setGcmSenderId(rs.getString("p.gcm_sender_id"));
				prodConfigBean.setValidity(rs.getInt("pc.validity"));
				prodConfigBean.setConfId(rs.getLong("pc.conf_id"));
				prodConfigBean.setConfName(rs.getString("pc.conf_name"));

				prodConfigBean.setIsTransferrable(rs.getString("pc.is_transferrable"));
				prodConfigBean.setInsuranceType(rs.getString("pc.insurance_type"));
				prodConfigBean.setIsRenewable(rs.getString("pc.is_renewable"));
				prodConfigBean.setIsOneAppConfig(rs.getString("pc.oneapp"));
				prodConfigBean.setDeactivated(rs.getString("pc.deactivated"));						
			}
		} catch (SQLException e) {
			log.error("Error-getProductDetailsByConfId{Product ConfId :" + productConfId + "} :",e);
		}finally {
			// Closing has its own try, so a failure while closing is only logged and the bean
			// built above is still returned.
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				log.error("Error-getProductDetailsByConfId{Product ConfId :" + productConfId + "} :"+ e.getMessage());
			}
		}
		return prodConfigBean;
	}
	/**
	 * Get platform version
	 * @param productId
	 * @param platformId
	 * @param conn
	 * @return
	 */
	public String getPlatformVersion(int productId, String platformId,Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String platformVersion = null;
		try {
			// Both the product id and the platform id must match; with several matching rows the
			// loop below keeps the last one read, and with none the result stays null.
			String query = "select platform_version from version where productid = ? and platform_id = ?";
			if (log.isDebugEnabled()) {
				log.debug("{getPlatformVersion}{Product Id :" + productId + "|platformId :" + platformId + "|Query :" + query);
			}
			pstmt = conn.prepareStatement(query);
			pstmt.setInt(1, productId);
			pstmt.setString(2, platformId);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				platformVersion = rs.getString("platform_version");
			}
		} catch (SQLException e) {
			log.error("Error-getPlatformVersion{Product Id :" + productId + "|platformId :" + platformId + "} :",e);
		}finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				log.error("Error-getPlatformVersion{Product Id :" + productId + "|platformId :" + platformId + "} :"+ e.getMessage());
			}
		}
		return platformVersion;
	}
	/**
	 * Method to retrieve activated product version or not
	 * @param productId
	 * @param releaseVersion
	 * @param conn
	 * @return
	 */
	public boolean isActiveVersion(int productId, String releaseVersion,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Starts true, so only two cases turn it false: no row for this product and version, or an
		// active_version equal to "false" in any letter case. Any other stored text, NULL
		// included, counts as active. If the query throws a SQLException nothing resets the flag,
		// and true is returned.
		boolean flag=true;
		try{
			String query = "select active_version from product_app_version where product_id = ? and app_version = ?";
			if (log.isDebugEnabled()) {
				log.debug("{isActiveVersion}{Product Id :" + productId + "|release_version :" + releaseVersion + "|Query :" + query);
			}
			pstmt = conn.prepareStatement(query);
			pstmt.setInt(1, productId);
			pstmt.setString(2, releaseVersion);
			rs = pstmt.executeQuery();
			// Only the first matching row is looked at; further rows for the same product and
			// version are ignored.
			if(rs.next()){
				if("false".equalsIgnoreCase(rs.getString("active_version"))){
					flag=false;
				}
			}else{
				flag=false;
			}
		} catch (SQLException e) {
			log.error("Error-isActiveVersion{Product Id :" + productId + "|release_version :" + releaseVersion + "} :",e);
		}finally{
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				log.error("Error-getPlatformVersion{Product Id :" + productId + "|release_version :" + releaseVersion + "} :"+ e.getMessage());
			}
		}
		return flag;
	}
	/**
	 * Method to retrieve product config details
	 * @param productId
	 * @param conn
	 * @return
	 */
	public Map<Integer,List<ProductConfiguration>> getProductConfigMap(int productId, Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Groups configurations by product id, each key mapping to a list in row order. Example:
		// rows for products 7, 7 and 9 give {7=[first, second], 9=[third]}.
		Map<Integer,List<ProductConfiguration>> productConfigMap = new Hashtable<Integer,List<ProductConfiguration>>();
		try {
			String query="select conf_id,product_id,validity,sms_count,restore_count,country_name,conf_name,validity1,validity2,validity3," +
					"loyalty_points,max_activation_count,conf_price,sslp,dlp,rlp,insurance_type,is_transferrable,oneapp,is_renewable" +
					" from product_configuration where";
			// The query is built ending in "where" so that the filter can be appended. A productId
			// of 0 adds no filter.
			if(productId != 0){
				query += " product_id=?";
			}
			// When no filter was added, the five letters of "where" are cut off, so the statement
			// returns every configuration of every product; for productId 0 the text ends in
			// "product_configuration ".
			if(query.endsWith("where")){
				query = query.substring(0, query.length()-5);
			}
			pstmt = conn.prepareStatement(query);
			// The parameter is bound only when the placeholder was added, because for productId 0
			// the statement has no parameter and binding index 1 would throw.
			if(productId != 0){
				pstmt.setInt(1, productId);
			}
			rs = pstmt.executeQuery();
			while (rs.next()) {
		
				// validity1 to validity3, loyalty_points and max_activation_count are selected but
				// not copied onto the bean.
				ProductConfiguration prodConfigBean = new ProductConfiguration();
				prodConfigBean.setConfId(rs.getLong("conf_id"));
				prodConfigBean.setConfId(rs.getLong("conf_id"));
				prodConfigBean.setProductId(rs.getInt("product_id"));
				prodConfigBean.setValidity(rs.getInt("validity"));
				prodConfigBean.setSmsCount(rs.getInt("sms_count"));
				prodConfigBean.setRestoreCount(rs.getInt("restore_count"));
				prodConfigBean.setCountryName(rs.getString("country_name"));
				prodConfigBean.setConfName(rs.getString("conf_name"));
				prodConfigBean.setPrice(rs.getDouble("conf_price"));
				prodConfigBean.setSslp(rs.getLong("sslp"));
				prodConfigBean.setDlp(rs.getLong("dlp"));
				prodConfigBean.setRlp(rs.getLong("rlp"));
				prodConfigBean.setInsuranceType(rs.getString("insurance_type"));
				prodConfigBean.setIsTransferrable(rs.getString("is_transferrable"));
				prodConfigBean.setIsOneAppConfig(rs.getString("oneapp"));
				prodConfigBean.setIsRenewable(rs.getString("is_renewable"));

				// The first row for a product creates and stores a new list; later rows look that
				// list up again and append to it in place, so nothing has to be put back into the
				// map.
				if(productConfigMap.get(prodConfigBean.getProductId()) != null){
					List<ProductConfiguration> configList = productConfigMap.get(prodConfigBean.getProductId());
					configList.add(prodConfigBean);
				}else{
					List<ProductConfiguration> configList = new ArrayList<ProductConfiguration>();
					configList.add(prodConfigBean);
					productConfigMap.put(prodConfigBean.getProductId(), configList);
				}
			}
		} catch (SQLException e) {
			log.error("Error-getProductConfigMap{Product Id :" + productId + "} :",e);
		}finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				log.error("Error-getProductConfigMap :"+ e.getMessage());
			}
		}		
		return productConfigMap;
	}
	/**
	 * Get Map of Product confId and ProductConfiguration Details
	 * @param conn
	 * @return
	 */
	public Map<Long,ProductConfiguration> getProductConfigMap(Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Keyed by conf_id with one bean per configuration. Because of the join, each entry also
		// carries its product's gcm sender id and combo flag.
		Map<Long,ProductConfiguration> productConfigMap = new Hashtable<Long,ProductConfiguration>();
		try {
			String query="select pc.conf_id,pc.product_id,pc.validity,pc.sms_count,pc.restore_count,pc.country_name,pc.conf_name,pc.display_name,pc.validity1,pc.validity2,pc.validity3," +
					"pc.loyalty_points,pc.max_activation_count,pc.conf_price,pc.sslp,pc.dlp,pc.rlp,pc.insurance_type,pc.is_transferrable,pc.oneapp,pc.is_renewable," +
					"p.gcm_sender_id,p.iscombo,pc.deactivated from product_configuration pc, products p where p.product_id = pc.product_id";
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while (rs.next()) {
		
				ProductConfiguration prodConfigBean = new ProductConfiguration();
				prodConfigBean.setConfId(rs.getLong("pc.conf_id"));
				prodConfigBean.setConfId(rs.getLong("pc.conf_id"));
				prodConfigBean.setProductId(rs.getInt("pc.product_id"));
				prodConfigBean.setValidity(rs.getInt("pc.validity"));
				prodConfigBean.setSmsCount(rs.getInt("pc.sms_count"));
				prodConfigBean.setRestoreCount(rs.getInt("pc.restore_count"));
				prodConfigBean.setCountryName(rs.getString("pc.country_name"));
				prodConfigBean.setConfName(rs.getString("pc.conf_name"));
				prodConfigBean.setConfDisplayName(rs.getString("display_name"));
				prodConfigBean.setPrice(rs.getDouble("pc.conf_price"));
				prodConfigBean.setSslp(rs.getLong("pc.sslp"));
				prodConfigBean.setDlp(rs.getLong("pc.dlp"));
				prodConfigBean.setRlp(rs.getLong("pc.rlp"));
				prodConfigBean.setInsuranceType(rs.getString("pc.insurance_type"));
				prodConfigBean.setIsTransferrable(rs.getString("pc.is_transferrable"));
				prodConfigBean.setIsOneAppConfig(rs.getString("pc.oneapp"));
				prodConfigBean.setIsRenewable(rs.getString("pc.is_renewable"));
				prodConfigBean.setGcmSenderId(rs.getString("p.gcm_sender_id"));
				prodConfigBean.setIsCombo(rs.getString("p.iscombo"));
				prodConfigBean.setDeactivated(rs.getString("pc.deactivated"));
				// If two rows share a conf_id, the later put replaces the earlier entry.
				productConfigMap.put(prodConfigBean.getConfId(), prodConfigBean);
			}
		} catch (SQLException e) {
			log.error("Error-getProductConfigMap :",e);
		}finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				log.error("Error-getProductConfigMap :"+ e.getMessage());
			}
		}		
		return productConfigMap;
	}
	/**
	 * Checks an app signature against the build history of one partner product and app version.
	 * Rows are read in turn. A row whose signature_check is "n" in any case accepts at once and
	 * stops the loop. Otherwise a row accepts when its product_signature equals appSignature
	 * ignoring case, and later rows cannot turn the flag back off. No rows leaves false.
	 */
	public boolean isValidSignatureSDK(long partnerId,long productId,String appVersion,String appSignature,Connection appstoreConn) {
		boolean flag=false;
		String query = "select pm.signature_check, pbh.product_signature from product_master as pm,product_build_history as pbh where pm.partner_product_id=pbh.partner_product_id and pm.partner_id=? and pm.product_id=? and pbh.app_version=?;";
		// The statement and the result set are both try-with-resources, so they close in reverse
		// order on every exit, including the early break.
		try (PreparedStatement pstmt = appstoreConn.prepareStatement(query)) {
			int i = 1;
			pstmt.setLong(i++, partnerId);
			pstmt.setLong(i++, productId);
			pstmt.setString(i++, appVersion);
			try(ResultSet rs = pstmt.executeQuery()) {
				while (rs.next()) {
					String signature_check = rs.getString("pm.signature_check");
					if (signature_check.equalsIgnoreCase("n")) {
						flag = true;
						break;
					}
					// appSignature is the receiver here, so a null appSignature throws, and the
					// exception is caught below with the result false.
					if (appSignature.equalsIgnoreCase(rs.getString("pbh.product_signature"))) {
						flag = true;
					}
				}

			}
		} catch (SQLException e) {
			// Any failure, SQL or otherwise, is logged and sets the answer to false, even if an
			// earlier row had already set it to true.
			log.error("Error-isValidSignatureSDK :" + e.getMessage(), e);
			flag = false;
		} catch (Exception e) {
			log.error("Error-isValidSignatureSDK :" + e.getMessage(), e);
			flag = false;
		}
		return flag;
	}
	/**
	 * Joins partner product, build history, file and compatibility rows for one partner, product,
	 * app version and build model. Update details are returned only for a row whose signature
	 * check is off ("n") or whose stored signature matches appSignature ignoring case; otherwise
	 * the result is null.
	 */
	public SDKUpdateDetails checkSignatureAndFetchUpdateDetails(long partnerId, long productId, String appVersion, String buildModel, String appSignature, Connection appstoreConn){
		SDKUpdateDetails sdkUpdateDetails = null;
		String query = "select pm.partner_product_id, pm.signature_check, pbh.silent_download, pbh.is_wifi, pbh.reminder_time, pbh.update_message, pbh.forced_update, fm.file_size, fm.file_name, fm.download_url, fm.package_name, pbh.app_version, pbh.product_signature, ac.release_version from product_master as pm, product_build_history as pbh, file_master as fm, app_compatibility_1 as ac where pm.partner_product_id = pbh.partner_product_id and pbh.file_id = fm.file_id and pm.partner_product_id = ac.partner_product_id and pm.partner_id = ? and pm.product_id = ? and pbh.app_version = ? and ac.build_model = ?";
		try (PreparedStatement pstmt = appstoreConn.prepareStatement(query)) {
			int i = 1;
			pstmt.setLong(i++, partnerId);
			pstmt.setLong(i++, productId);
			pstmt.setString(i++, appVersion);
			pstmt.setString(i++, buildModel);
			try(ResultSet rs = pstmt.executeQuery()) {
				if (rs != null) {
					// Moving to the last row and reading its number counts the rows: getRow gives
					// 1 for exactly one row and 0 when the set is empty. Example: three rows leave
					// getRow at 3 and send control to the loop below. Zero rows go there too, the
					// loop runs no times, and null is returned.
					rs.beforeFirst();
					rs.last();
					if (rs.getRow() == 1) {
						// With exactly one row the cursor already sits on it after last(), so the
						// columns are read without another next().
						if (rs.getString("pm.signature_check").equalsIgnoreCase("n") || rs.getString("pbh.product_signature").equalsIgnoreCase(appSignature)){
							sdkUpdateDetails = new SDKUpdateDetails();
							// partner_product_id comes from product_master and the compatibility
							// row's release_version becomes the latest version offered. Download
							// behaviour (silent, Wi-Fi only, forced, reminder time, message) comes
							// from the build history, and the file name, size, link and package
							// come from file_master.
							sdkUpdateDetails.setPartner_product_id(rs.getLong("pm.partner_product_id"));
							sdkUpdateDetails.setIsSilentDownload(rs.getString("pbh.silent_download"));
							sdkUpdateDetails.setIsWifi(rs.getString("pbh.is_wifi"));
							sdkUpdateDetails.setNextReminder(rs.getInt("pbh.reminder_time"));
							sdkUpdateDetails.setUpdateMessage(rs.getString("pbh.update_message"));
							sdkUpdateDetails.setIsForcedUpdate(rs.getString("pbh.forced_update"));
							sdkUpdateDetails.setFileSize(rs.getString("fm.file_size"));
							sdkUpdateDetails.setFileName(rs.getString("fm.file_name"));
							sdkUpdateDetails.setDownloadLink(rs.getString("fm.download_url"));
							sdkUpdateDetails.setPackageName(rs.getString("fm.package_name"));
							sdkUpdateDetails.setLatestVersion(rs.getString("ac.release_version"));
						}
					} else {
						// With several rows, the same rule is applied to each row, and each
						// qualifying row replaces the previous one, so the last one is returned.
						rs.beforeFirst();
						while (rs.next()) {
							if (rs.getString("pm.signature_check").equalsIgnoreCase("n") || appSignature.equalsIgnoreCase(rs.getString("pbh.product_signature"))){
								sdkUpdateDetails = new SDKUpdateDetails();
								sdkUpdateDetails.setPartner_product_id(rs.getLong("pm.partner_product_id"));
								sdkUpdateDetails.setIsSilentDownload(rs.getString("pbh.silent_download"));
								sdkUpdateDetails.setIsWifi(rs.getString("pbh.is_wifi"));
								sdkUpdateDetails.setNextReminder(rs.getInt("pbh.reminder_time"));
								sdkUpdateDetails.setUpdateMessage(rs.getString("pbh.update_message"));
								sdkUpdateDetails.setIsForcedUpdate(rs.getString("pbh.forced_update"));
								sdkUpdateDetails.setFileSize(rs.getString("fm.file_size"));
								sdkUpdateDetails.setFileName(rs.getString("fm.file_name"));
								sdkUpdateDetails.setDownloadLink(rs.getString("fm.download_url"));
								sdkUpdateDetails.setPackageName(rs.getString("fm.package_name"));
								sdkUpdateDetails.setLatestVersion(rs.getString("ac.release_version"));
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			// A failure is logged, and whatever sdkUpdateDetails held when it struck is returned:
			// null, or a bean already started for an earlier qualifying row.
			log.error("Error-isValidSignatureSDK :" + e.getMessage(), e);
		} catch (Exception e) {
			log.error("Error-isValidSignatureSDK :" + e.getMessage(), e);
		}		
		return sdkUpdateDetails;
	}
	/**
	 * Looks only at the first product_app_version row for this platform, product and version. A
	 * signature_check of "n" in any case accepts without comparing; otherwise app_signature must
	 * equal appSignature ignoring case. No row, no match or any exception gives false.
	 */
	public boolean isValidSignatureOneapp(long platformId, long productId, String appVersion, String appSignature,Connection conn) {
		boolean flag=false;
		String query = "select app_signature,signature_check from product_app_version where platform_id = ? and product_id = ? and app_version = ?";
		try(PreparedStatement  pstmt = conn.prepareStatement(query)){
			pstmt.setLong(1, platformId);
			pstmt.setLong(2, productId);
			pstmt.setString(3, appVersion);
			
			try( ResultSet rs = pstmt.executeQuery()){
				// Unlike isValidSignatureSDK, the rows are not scanned, so a second row for the
				// same version is never consulted.
				if(rs.next()){
					if(rs.getString("signature_check").equalsIgnoreCase("n")){
						flag = true;
					}
					else if (appSignature.equalsIgnoreCase(rs.getString("app_signature"))) {
						flag = true;
					}
				}
			}
		}catch(Exception e){
			log.error("Error-isValidSignatureOneapp{platformId:"+platformId+"|productId:"+productId+"|appVersion:"+appVersion+"} : ",e);
		}
		return flag;
	}
	/**
	 * True when product_master has at least one row linking this partner to this product. Only
	 * whether a row exists is tested; the selected columns are not read. Errors are logged and
	 * give false, the same answer as no link.
	 */
	public boolean isValidPartnerProduct(long partnerId,long productId,Connection con) {
		boolean flag = false;
		try( PreparedStatement  psmt = con.prepareStatement("select partner_id,product_id from product_master where partner_id=? and product_id=?")){
			int i = 1;
			psmt.setLong(i++, partnerId);
			psmt.setLong(i++, productId);
			try( ResultSet rs = psmt.executeQuery()) {
				if (rs.next()) {
					flag = true;
				}
			}
		} catch (SQLException e) {
			log.error("[ValidationService Error][ProductDAO][isValidPartnerProduct] "+e.getMessage(),e);
		} catch (Exception e) {
			log.error("[ValidationService Error][ProductDAO][isValidPartnerProduct] "+e.getMessage(),e);
		}
		return flag;
	}
	/**
	 * True when some subscriber_products row carries both this account id and this random number;
	 * the columns are not read. A failed query also returns false, so callers cannot tell an error
	 * from a mismatch.
	 */
	public boolean isValidRequest(long accountId,long random_no,Connection con) {
		boolean flag = false;
		try( PreparedStatement  psmt = con.prepareStatement("select * from subscriber_products as sp where sp.account_id=? and sp.random_number=?;")){
			 int i = 1;
			 psmt.setLong(i++,accountId);
			 psmt.setLong(i++,random_no);
			 try( ResultSet rs = psmt.executeQuery()){
				 if(rs.next()) {
					 flag = true;
				 }
			 }
		} catch (SQLException e) {
			log.error("[ValidationService Error][ProductDAO][isValidRequest] "+e.getMessage(),e);
		} catch (Exception e) {
			log.error("[ValidationService Error][ProductDAO][isValidRequest] "+e.getMessage(),e);
		}
		return flag;
	}
	
	/**
	 * Builds a map from feature id to FeatureBean for one configuration, each bean holding that
	 * feature's validity days and validity count. config_id is selected but not copied. An empty
	 * map comes back when nothing matches or the query fails.
	 */
	public HashMap<Integer, FeatureBean> getFeatureMap(long confId,Connection conn){
		HashMap<Integer, FeatureBean> featureMap = new HashMap<Integer, FeatureBean>();
		String query = "select config_id,feature_id,validity_days,validity_count from product_config_validity where config_id=?";
		if (log.isDebugEnabled()) {
			log.debug("{getFeatureMap}{confId :" + confId + "|Query :" + query);
		}
		try( PreparedStatement  pstmt = conn.prepareStatement(query)) {
			pstmt.setLong(1, confId);
			try(ResultSet rs = pstmt.executeQuery()) {
				while (rs.next()) {
					FeatureBean fBean = new FeatureBean();
					fBean.setFeature_id(rs.getInt("feature_id"));
					fBean.setValidity_count(rs.getInt("validity_count"));
					fBean.setValidity_days(rs.getInt("validity_days"));
	
					// A repeated feature_id within the configuration keeps only the last row read.
					featureMap.put(fBean.getFeature_id(), fBean);
				}
			}
		} catch (SQLException e) {
			log.error("Error-getFeatureMap{confId :" + confId + "} :", e);
		}
		return featureMap;
	}
	/**
	 * Reads product id and name from crm_support_product for one manufacturer. Hashtable keeps no
	 * insertion order, so the name sorting in the query does not survive into the result, and
	 * callers needing sorted names must sort them themselves. A repeated product_id keeps the last
	 * row.
	 */
	public Hashtable<Integer,ProductBean> getProduct(long manufacturerId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Integer,ProductBean> productHt = new Hashtable<Integer,ProductBean>();
		try{
			ProductBean productBean = null;
			String query = "select product_id,product_name FROM crm_support_product WHERE manf_id=? ORDER BY product_name ASC";
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, manufacturerId);
			rs = pstmt.executeQuery();
			while(rs.next()){
				productBean = new ProductBean();
				productBean.setProductId(rs.getInt("product_id"));
				productBean.setProductName(rs.getString("product_name"));
				productHt.put(productBean.getProductId(), productBean);
			}
		}catch(SQLException sqle){
			log.error("Error-getProduct{manufacturerId :"+manufacturerId+"} :",sqle);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * Returns a list even though the lookup is by one product id. The inner join on vendor drops
	 * the product if its vendor_id has no vendor row. v.name and products_url are selected but not
	 * copied.
	 */
	public ArrayList<ProductBean> getProductArr(long productId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList<ProductBean> productList = new ArrayList<ProductBean>();
		try {
			ProductBean product = null;
			String query = "select p.product_id,p.manf_id,p.vendor_id,p.products_name,p.products_description,p.products_url,p.products_price,v.name from " +
					" products p,vendor v "+
					" where p.vendor_id=v.vendor_id and p.product_id=?";
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, productId);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				product = new ProductBean();
				product.setProductId(rs.getInt("p.product_id"));
				product.setManfId(rs.getLong("p.manf_id"));
				product.setVendorId(rs.getLong("p.vendor_id"));
				product.setProductName(rs.getString("p.products_name"));
				product.setDescription(rs.getString("p.products_description"));
				product.setPrice(rs.getDouble("p.products_price"));
				productList.add(product);
			}
		} catch (SQLException e) {
			log.error("Error-getProduct{Product Id :" + productId + "} :",e);
		} finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productList;
	}
	/**
	 * Lists the id, product id and name of each configuration of one product in row order. The
	 * list is empty when the product has none or a SQLException occurs.
	 */
	public ArrayList<ProductConfiguration> getProductCfgLists(int productId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList<ProductConfiguration> productList = new ArrayList<ProductConfiguration>();
		try {
			ProductConfiguration productcfg = null;
			String query="select conf_id,product_id,conf_name from  product_configuration where product_id=?";
				pstmt = conn.prepareStatement(query);
				pstmt.setInt(1, productId);
				rs = pstmt.executeQuery();
				while (rs.next()) {
					productcfg = new ProductConfiguration();
					productcfg.setConfId(rs.getLong("conf_id"));
					productcfg.setProductId(rs.getInt("product_id"));
					productcfg.setConfName(rs.getString("conf_name"));
					productList.add(productcfg);
				}
			
		} catch (SQLException e) {
			log.error("Error-getProductCfgLists{Product Id :" + productId + "} :",e);
		} finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productList;
	}
	/**
	 * Products joined to the vendor row that matches both their manufacturer and their vendor id.
	 * manfId and vendorId are optional filters, and 0 means any.
	 */
	public ArrayList<ProductBean> getVendorProductList(long manfId,long vendorId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList<ProductBean> productList = new ArrayList<ProductBean>();
		try {
			ProductBean product = null;
			int indexCounter = 1;
			String query = "select p.product_id,p.manf_id,p.vendor_id,p.products_name,p.products_description,p.products_price,v.name from " +
					" products p,vendor v where p.manf_id=v.manf_id and  p.vendor_id=v.vendor_id";
			if(manfId != 0){
				query += " and p.manf_id=?";
			}
			if(vendorId != 0){
				query += " and p.vendor_id=?";
			}
			// Placeholders are bound in the order they were appended. Example: manfId 0 and
			// vendorId 5 add only the vendor clause, which is bound at index 1. manfId 3 and
			// vendorId 5 bind 3 at index 1, after which indexCounter is 2 for the 5. With both 0
			// nothing is bound, and the bare join runs over all vendors.
			pstmt = conn.prepareStatement(query);
			if(manfId != 0){
				pstmt.setLong(indexCounter++, manfId);
			}
			if(vendorId != 0){
				pstmt.setLong(indexCounter, vendorId);
			}
			rs = pstmt.executeQuery();
			while (rs.next()) {
				product = new ProductBean();
				product.setProductId(rs.getInt("p.product_id"));
				product.setManfId(rs.getLong("p.manf_id"));
				product.setVendorId(rs.getLong("p.vendor_id"));
				product.setProductName(rs.getString("p.products_name"));
				product.setDescription(rs.getString("p.products_description"));
				product.setPrice(rs.getDouble("p.products_price"));
				productList.add(product);
			}
		} catch (SQLException e) {
			log.error("Error-getVendorProductList{Manf Id :" + manfId + "|Vendor Id :"+vendorId+"}:",e);
		} finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productList;
	}

	/**
	 * Maps product id to a bean for one vendor, carrying the vendor's own product id beside the
	 * name. As with getProduct, the Hashtable loses the name order of the query.
	 */
	public Hashtable<Integer,ProductBean> getVendorProducts(long vendorId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Integer,ProductBean> productHt = new Hashtable<Integer,ProductBean>();
		try{
			ProductBean productBean = null;
			String query = "select product_id,vendor_product_id,products_name from products  where vendor_id=? order by products_name asc";
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, vendorId);
			rs = pstmt.executeQuery();
			while(rs.next()){
				productBean = new ProductBean();
				productBean.setProductId(rs.getInt("product_id"));
				productBean.setVendorProductId(rs.getLong("vendor_product_id"));
				productBean.setProductName(rs.getString("products_name"));
				productHt.put(productBean.getProductId(), productBean);
			}
		}catch(SQLException sqle){
			log.error("Error-getVendorProducts{Vendor Id :"+vendorId+"}:",sqle);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * Keyed by vendor_product_id rather than product id. A product with several configurations
	 * yields several rows under the same key, and only the last row's conf_id survives. Example:
	 * vendor product 40 with conf ids 11 and 12 ends up as one entry holding whichever of the two
	 * rows came last.
	 */
	public Hashtable<Long,ProductConfiguration> getVendorProductsHt(long vendorId,Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Long,ProductConfiguration> productHt = new Hashtable<Long,ProductConfiguration>();
		try{
			ProductConfiguration productBean = null;
			String query = "select p.product_id,p.vendor_product_id,pc.conf_id,p.products_name from products p, product_configuration pc where p.product_id=pc.product_id and  p.vendor_id=? order by p.products_name asc";
			pstmt = conn.prepareStatement(query);
			pstmt.setLong(1, vendorId);
			rs = pstmt.executeQuery();
			while(rs.next()){
				productBean = new ProductConfiguration();
				productBean.setProductId(rs.getInt("p.product_id"));
				productBean.setVendorProductId(rs.getLong("p.vendor_product_id"));
				productBean.setConfId(rs.getLong("pc.conf_id"));
				productBean.setProductName(rs.getString("p.products_name"));
				productHt.put(productBean.getVendorProductId(), productBean);
			}
		}catch(SQLException sqle){
			log.error("Error-getVendorProductsHt{Vendor Id :"+vendorId+"}:",sqle);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * Holds every configuration of every product, keyed by conf_id, with the product name and
	 * mapping flag beside the configuration name and validity. Any Exception is caught, not only
	 * SQL ones, so a failure leaves an empty or partly filled table.
	 */
	public Hashtable<Long,ProductConfiguration> getProductHt(Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Long,ProductConfiguration> productHt = new Hashtable<Long,ProductConfiguration>();
		try {
			ProductConfiguration bean = null;
			String query="select p.product_id,p.products_name,p.product_conf_mapped,pc.conf_id,pc.conf_name,pc.validity " +
					"from products p,product_configuration pc " +
					" where p.product_id=pc.product_id";
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				bean = new ProductConfiguration();
				bean.setProductId(rs.getInt("p.product_id"));
				bean.setProductName(rs.getString("p.products_name"));
				bean.setConfId(rs.getLong("pc.conf_id"));
				bean.setConfName(rs.getString("pc.conf_name"));
				bean.setValidity(rs.getInt("pc.validity"));
				bean.setConfMapped(rs.getString("p.product_conf_mapped"));
				productHt.put(bean.getConfId(), bean);
			}
		}catch (Exception e) {
			log.error("Error-getProductHt :",e);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * Exact-name lookup. With duplicate names the last row read wins, and null means no match or a
	 * failed query. A NULL name or description becomes the text "null".
	 */
	public ProductBean getProductDetailsByName(String productName, Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductBean productBean = null;
		try {
			String query = "select product_id,products_name,products_description,iscombo,product_conf_mapped from products where products_name = ?";
			if (log.isDebugEnabled()) {
				log.debug("{getProductByName}{Product Name :" + productName + "|Query :" + query);
			}
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, productName);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				productBean = new ProductBean();
				productBean.setProductId(rs.getInt("product_id"));
				productBean.setProductName(String.valueOf(rs.getString("products_name")));
				productBean.setDescription(String.valueOf(rs.getString("products_description")));
				productBean.setIsCombo(rs.getString("iscombo"));
				productBean.setConfMapped(rs.getString("product_conf_mapped"));
			}
		} catch (SQLException e) {
			log.error("Error-getProductDetailsByName{Product Name :" + productName + "} :",e);
		} finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productBean;
	}
	/**
	 * Same mapping as the name lookup, selected by product id. It returns null when the id is
	 * absent or the query fails.
	 */
	public ProductBean getProductDetailsById(int productId, Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductBean productBean = null;
		try {
			String query = "select product_id,products_name,products_description,iscombo,product_conf_mapped from products where product_id = ?";
			pstmt = conn.prepareStatement(query);
			pstmt.setInt(1, productId);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				productBean = new ProductBean();
				productBean.setProductId(rs.getInt("product_id"));
				productBean.setProductName(String.valueOf(rs.getString("products_name")));
				productBean.setDescription(String.valueOf(rs.getString("products_description")));
				productBean.setIsCombo(rs.getString("iscombo"));
				productBean.setConfMapped(rs.getString("product_conf_mapped"));
			}
		} catch (SQLException e) {
			log.error("Error-getProductDetailsById{ProductId :" + productId + "} :",e);
		} finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productBean;
	}
	/**
	 * Minimal configuration lookup giving only the conf id, product id and name. It returns null
	 * when the conf_id is unknown or a SQLException occurs.
	 */
	public ProductConfiguration getProductConf(long confId,Connection connection){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ProductConfiguration prodConf = null;
		try {
			String query = "select conf_id, product_id,conf_name from product_configuration where conf_id = ?";
			pstmt = connection.prepareStatement(query);
			pstmt.setLong(1,confId);
			rs = pstmt.executeQuery();
			while(rs.next()) {
				prodConf = new ProductConfiguration();
				prodConf.setConfId(rs.getLong("conf_id"));
				prodConf.setProductId(rs.getInt("product_id"));
				prodConf.setConfName(rs.getString("conf_name"));
			}
		}catch(SQLException sqle) {
			log.error("Error-getProductConf{Product Conf Id :"+confId+"}:",sqle);
		}finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return prodConf;
		
	}
	/**
	 * Fetch productId from Version details
	 * @param version
	 * @param conn
	 * @return
	 */
	public ProductBean getProductByVersion(String version, Connection conn) {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Created before the query, so the method never returns null. With no matching
		// platform_version, or after any exception, callers get a bean with default fields and
		// must check the product id themselves. With several matches, later rows overwrite the
		// fields set by earlier ones.
		ProductBean bean = new ProductBean();
		try {
			String query = "select p.product_id,p.products_name,v.platform,v.release_version from products p,version v where p.product_id=v.productid and  v.platform_version=?";
			if (log.isDebugEnabled()) {
				log.debug("{getProductByVersion}{Version :" + version+ "|Query :" + query);
			}
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, version);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				bean.setProductId(rs.getInt("p.product_id"));
				bean.setProductName(rs.getString("p.products_name"));
				bean.setPlatform(rs.getString("v.platform"));
				bean.setReleaseVersion(rs.getString("v.release_version"));
			}
		}catch (Exception e) {
			log.error("Error-getProductByVersion{Version :" + version+ "} :",e);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return bean;
	}
	/**
	 * All products as a map from id to a bean with id and name only; the name order from the query
	 * is not kept by the Hashtable.
	 */
	public Hashtable<Integer,ProductBean> getProductMap(Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Integer,ProductBean> productHt = new Hashtable<Integer,ProductBean>();
		try{
			ProductBean productBean = null;
			String query = "select product_id,products_name from products order by products_name asc";
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while(rs.next()){
				productBean = new ProductBean();
				productBean.setProductId(rs.getInt("product_id"));
				productBean.setProductName(rs.getString("products_name"));
				productHt.put(productBean.getProductId(), productBean);
			}
		}catch(SQLException sqle){
			log.error("Error-getProduct :",sqle);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * One entry per configuration, keyed by conf_id. The price is the configuration's conf_price,
	 * not the product's products_price, even though both are selected. currency_allowed and
	 * product_type are also selected but not copied.
	 */
	public Hashtable<Long,ProductConfiguration> getProductDetailsHt(Connection conn){
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Hashtable<Long,ProductConfiguration> productHt = new Hashtable<Long,ProductConfiguration>();
		try {
			ProductConfiguration productBean = null;
			String query = "select p.product_id,p.products_name,p.products_description,p.iscombo,p.product_conf_mapped," +
					"p.currency_allowed,p.product_type,p.products_price,pc.conf_id,pc.conf_name,pc.validity,pc.conf_price" +
					" from products p,product_configuration pc"+
					" where p.product_id=pc.product_id";
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				productBean = new ProductConfiguration();
				productBean.setProductId(rs.getInt("p.product_id"));
				productBean.setProductName(String.valueOf(rs.getString("p.products_name")));
				productBean.setDescription(String.valueOf(rs.getString("p.products_description")));
				productBean.setIsCombo(rs.getString("p.iscombo"));
				productBean.setConfMapped(rs.getString("p.product_conf_mapped"));
				productBean.setConfId(rs.getLong("pc.conf_id"));
				productBean.setConfName(rs.getString("pc.conf_name"));
				productBean.setValidity(rs.getInt("pc.validity"));
				productBean.setPrice(rs.getDouble("pc.conf_price"));
				productHt.put(productBean.getConfId(), productBean);
			}
		} catch (SQLException e) {
			log.error("Error-getProductDetailsHt :",e);
		}finally {
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return productHt;
	}
	/**
	 * Decides whether a scratch code is allocated to the distributor with id 2123, in two lookups:
	 * scratch code to card id, then card id to distributor id.
	 */
	public boolean isTestingSC(String scratchCode, Connection conn) {
		// A null or empty code returns false before any database work.
		if(scratchCode == null || "".equals(scratchCode))
			return false;
		boolean flag = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String cardId = null;
		Long distributorId = 0l;
		try{
			// The binary keyword makes the database compare bytes, so the code must match in exact
			// letter case.
			String query = "select card_id from scratch_cards where binary scratch_code = ?";
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, scratchCode);
			rs = pstmt.executeQuery();
			// If several cards share the code, the last card id read is the one checked.
			while(rs.next()){
				cardId = rs.getString("card_id");
			}
			// The first result set and statement are closed here because the same variables are
			// reassigned for the second query; the finally block closes only the second pair.
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
			query = "select distributor_id from sc_allocation_dist where card_id = ?";
			pstmt = conn.prepareStatement(query);
			// If no card matched, cardId is still null and is bound as such. An equality test
			// against NULL matches no row, so distributorId stays 0 and the result is false.
			pstmt.setString(1, cardId);
			rs = pstmt.executeQuery();
			while(rs.next()){
				distributorId = rs.getLong("distributor_id");
			}
			// distributorId is a Long, and comparing it with an int literal unboxes it, so the
			// numeric values are compared. When a card has several allocation rows, only the last
			// one read decides.
			if(distributorId == 2123){
				flag = true;
			}
		}catch(SQLException ex){
			log.error("Error-isTestingSC{SC :"+scratchCode+"} :",ex);
		}finally{
			Helper.closeResultSet(rs);
			Helper.closePreparedStatement(pstmt);
		}
		return flag;
	}

}
