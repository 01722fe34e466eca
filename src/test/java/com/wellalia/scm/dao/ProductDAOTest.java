/*
 * Loads one fixed catalogue into a MariaDB database once for the whole class, then checks what
 * each ProductDAO query returns for it. loadCatalogue runs schema.sql statement by statement and
 * then adds rows through insert, which turns a "table(columns)" string and its values into a
 * parameterised insert. Every test shares the static connection and the same rows, and close
 * releases the connection after the last test. The expected values in the assertions come straight
 * from these rows, so changing a row means rechecking every assertion that reads it. keys and
 * productIds turn results into strings so that one assertion can compare a whole key set or id
 * list.
 */
package com.wellalia.scm.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvilia.scm.beans.FeatureBean;
import com.belvilia.scm.beans.ProductBean;
import com.belvilia.scm.beans.ProductConfiguration;
import com.belvilia.scm.beans.SDKUpdateDetails;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs ProductDAO against MariaDB. The database comes from the environment variable
 * SCM_TEST_DB_URL, by default this machine's database test as root; its tables are replaced by
 * schema.sql and one small catalogue.
 */
public class ProductDAOTest {
	private static Connection conn;
	/**
	 * Each test instance gets its own ProductDAO, while the connection it is handed stays shared.
	 */
	private ProductDAO dao = new ProductDAO();

	@BeforeClass
	public static void loadCatalogue() throws Exception {
		String url = System.getenv("SCM_TEST_DB_URL");
		// When SCM_TEST_DB_URL is unset, getenv returns null and the local default URL is used.
		conn = DriverManager.getConnection(url != null ? url : "jdbc:mariadb://localhost:3306/test?user=root");
		// Try-with-resources closes the statement, the scanner and the stream in reverse order,
		// even when a statement fails.
		try (InputStream in = ProductDAOTest.class.getResourceAsStream("/schema.sql");
				Scanner sc = new Scanner(in, "UTF-8").useDelimiter(";");
				Statement st = conn.createStatement()) {
			// The script is split on every ";", so a semicolon inside a literal or a comment in
			// schema.sql would cut a statement in two.
			while (sc.hasNext()) {
				// In (?m) mode ^ and $ match at each line, so only whole lines starting with --
				// are removed; "-- tables\ncreate table t(x int)" becomes "create table t(x int)"
				// after trim. The text after the last semicolon is usually blank and is skipped by
				// the empty check.
				String sql = sc.next().replaceAll("(?m)^--.*$", "").trim();
				if (!sql.isEmpty()) {
					st.execute(sql);
				}
			}
		}
		// Manufacturer 10 maps to vendor 100 and manufacturer 20 to vendor 200.
		String vendor = "vendor(vendor_id,manf_id,name)";
		insert(vendor, 100, 10, "Vendor A");
		insert(vendor, 200, 20, "Vendor B");
		String products = "products(product_id,products_name,manf_id,vendor_id,vendor_product_id,products_description,products_url,products_price,iscombo,product_conf_mapped,product_type,gcm_sender_id,currency_allowed)";
		insert(products, 1, "Antivirus", 10, 100, 1001, "Guards", "http://a", 9.99, "N", "M1", "T1", "G1", "INR");
		insert(products, 2, "Backup", 10, 100, 1002, "Copies", "http://b", 19.5, "Y", "M2", "T2", "G2", "USD");
		insert(products, 3, "Cleaner", 20, 200, 2001, "Sweeps", "http://c", 5.0, "N", "M3", "T3", "G3", "INR");
		// Product 4 names vendor 999, for which no vendor row is inserted.
		insert(products, 4, "Orphan", 20, 999, 9001, "No vendor", "http://d", 1.0, "N", "M4", "T4", "G4", "INR");
		// Product 1 gets configurations 11 and 12, products 2 and 3 get one each, and product 4
		// gets none. For that reason grouping every configuration by product yields the keys [1,
		// 2, 3].
		String conf = "product_configuration(conf_id,product_id,conf_name,display_name,country_name,validity,validity1,validity2,validity3,sms_count,restore_count,loyalty_points,max_activation_count,conf_price,sslp,dlp,rlp,insurance_type,is_transferrable,oneapp,is_renewable,deactivated)";
		insert(conf, 11, 1, "AV 1yr", "AV One", "IN", 365, 12, 0, 0, 5, 2, 10, 3, 499.0, 1, 2, 3, "I1", "Y", "N", "Y", "N");
		insert(conf, 12, 1, "AV 2yr", "AV Two", "IN", 730, 24, 0, 0, 6, 3, 20, 3, 899.0, 4, 5, 6, "I2", "N", "Y", "N", "Y");
		insert(conf, 21, 2, "Backup 1yr", "Backup One", "US", 365, 12, 0, 0, 0, 1, 5, 1, 299.0, 7, 8, 9, "I3", "Y", "N", "Y", "N");
		insert(conf, 31, 3, "Cleaner 1m", "Cleaner One", "IN", 30, 1, 0, 0, 0, 0, 0, 1, 49.0, 0, 0, 0, "I4", "N", "N", "N", "N");
		String version = "version(productid,platform_id,platform,platform_version,release_version)";
		// Product 1 has a version row only for android, so the ios lookup in
		// platformVersionAndActiveAppVersion expects null.
		insert(version, 1, "android", "Android", "5.1", "r51");
		insert(version, 2, "ios", "iOS", "7.0", "r70");
		String appVersion = "product_app_version(product_id,platform_id,app_version,active_version,app_signature,signature_check)";
		// Product 1 on platform 7 has version 1.0 active with checking "Y" and version 0.9
		// inactive with checking "N". The tests accept any signature for 0.9, and they match
		// "abcdef" against "ABCDEF", which they expect to pass.
		insert(appVersion, 1, 7, "1.0", "TRUE", "ABCDEF", "Y");
		insert(appVersion, 1, 7, "0.9", "FALSE", "OLD", "N");
		// Partner 40 owns products 1 (check "Y") and 2 (lower-case "n"), partner 41 owns only
		// product 1, and partner 42 owns product 2 with "N". The tests expect partner 40's product
		// 2 to pass with a wrong signature, so lower-case "n" has to count as checking off.
		String master = "product_master(partner_product_id,partner_id,product_id,signature_check)";
		insert(master, 501, 40, 1, "Y");
		insert(master, 502, 40, 2, "n");
		insert(master, 503, 41, 1, "Y");
		insert(master, 504, 42, 2, "N");
		// Partner products 503 and 504 each have two builds of the same app version. 503 has two
		// different signatures, and the test expects the matching one ("sigc1" → c1.apk) to be
		// chosen. The stored signatures are upper case, while the tests send lower case and still
		// expect a match.
		String build = "product_build_history(partner_product_id,file_id,app_version,product_signature,silent_download,is_wifi,reminder_time,update_message,forced_update)";
		insert(build, 501, 601, "1.0", "SIGA", "Y", "N", 24, "Update A", "N");
		insert(build, 502, 602, "2.0", "SIGB", "N", "Y", 12, "Update B", "Y");
		insert(build, 503, 603, "1.0", "SIGC1", "Y", "Y", 6, "Update C1", "N");
		insert(build, 503, 604, "1.0", "SIGC2", "N", "N", 8, "Update C2", "Y");
		insert(build, 504, 601, "3.0", "SIGD1", "Y", "N", 2, "Update D1", "N");
		insert(build, 504, 602, "3.0", "SIGD2", "Y", "N", 2, "Update D2", "N");
		String file = "file_master(file_id,file_size,file_name,download_url,package_name)";
		insert(file, 601, "10MB", "a.apk", "http://dl/a", "com.a");
		insert(file, 602, "20MB", "b.apk", "http://dl/b", "com.b");
		insert(file, 603, "30MB", "c1.apk", "http://dl/c1", "com.c1");
		insert(file, 604, "40MB", "c2.apk", "http://dl/c2", "com.c2");
		// The build_model given to checkSignatureAndFetchUpdateDetails has to match this table,
		// and release_version is what it reports as the latest version.
		String compat = "app_compatibility_1(partner_product_id,build_model,release_version)";
		insert(compat, 501, "M1", "r1.1");
		insert(compat, 502, "M2", "r2.1");
		insert(compat, 503, "M3", "r3.1");
		insert(compat, 504, "M4", "r4.1");
		// This is the only row that isValidRequest should accept: account 70 with number 12345.
		insert("subscriber_products(account_id,random_number)", 70, 12345);
		// Configuration 11 has features 1 and 2, and configuration 12 only feature 1.
		String validity = "product_config_validity(config_id,feature_id,validity_days,validity_count)";
		insert(validity, 11, 1, 30, 5);
		insert(validity, 11, 2, 60, 10);
		insert(validity, 12, 1, 90, 15);
		// Manufacturer 10 has support products 81 and 82, and manufacturer 20 has 83.
		String support = "crm_support_product(product_id,product_name,manf_id)";
		insert(support, 81, "Support Basic", 10);
		insert(support, 82, "Support Plus", 10);
		insert(support, 83, "Support Other", 20);
		// Cards C1 and C2 differ only in their code and in the distributor each is allocated to.
		// testingScratchCode expects only C1's code to count.
		insert("scratch_cards(card_id,scratch_code)", "C1", "TESTCODE");
		insert("scratch_cards(card_id,scratch_code)", "C2", "REALCODE");
		insert("sc_allocation_dist(card_id,distributor_id)", "C1", 2123);
		insert("sc_allocation_dist(card_id,distributor_id)", "C2", 3000);
	}

	/**
	 * The SQL gets one "?" for each value. With three values, "vendor(vendor_id,manf_id,name)"
	 * gives "insert into vendor(vendor_id,manf_id,name) values (?,?,?)". The number of values must
	 * equal the number of listed columns. setObject leaves the mapping of Integer, Double and
	 * String values to the driver.
	 */
	private static void insert(String tableAndColumns, Object... values) throws Exception {
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < values.length; i++) {
			marks.append(",?");
		}
		try (PreparedStatement pstmt = conn.prepareStatement("insert into " + tableAndColumns + " values (" + marks + ")")) {
			for (int i = 0; i < values.length; i++) {
				pstmt.setObject(i + 1, values[i]);
			}
			pstmt.executeUpdate();
		}
	}

	@AfterClass
	public static void close() throws Exception {
		conn.close();
	}

	/**
	 * A TreeSet sorts the keys, so a Hashtable's key set, which has no fixed order, prints in
	 * ascending order, such as "[81, 82]".
	 */
	private static <K> TreeSet<K> keys(Map<K, ?> map) {
		return new TreeSet<K>(map.keySet());
	}

	/**
	 * Keeps the DAO's row order, so assertions on this list also check that order.
	 */
	private static List<Integer> productIds(List<? extends ProductBean> products) {
		List<Integer> ids = new ArrayList<Integer>();
		for (ProductBean product : products) {
			ids.add(product.getProductId());
		}
		return ids;
	}

	@Test
	public void productsOfManufacturer() {
		// Manufacturer 10 has products 1 and 2, and the assertions expect them in that order.
		List<ProductBean> products = dao.getProductList(10, conn);
		assertEquals(2, products.size());
		ProductBean backup = products.get(1);
		assertEquals(2, backup.getProductId());
		assertEquals("Backup", backup.getProductName());
		assertEquals(10, backup.getManfId());
		assertEquals("Copies", backup.getDescription());
		assertEquals(19.5, backup.getPrice(), 0);
		assertEquals(1, products.get(0).getProductId());
	}

	@Test
	public void supportProductsOfManufacturer() {
		Hashtable<Integer, ProductBean> products = dao.getProduct(10, conn);
		assertEquals("[81, 82]", keys(products).toString());
		assertEquals("Support Plus", products.get(82).getProductName());
	}

	@Test
	public void productWithItsVendor() {
		// getProductArr receives product id 3, and the result carries that product's manufacturer
		// and vendor.
		ArrayList<ProductBean> products = dao.getProductArr(3, conn);
		assertEquals(1, products.size());
		ProductBean cleaner = products.get(0);
		assertEquals(20, cleaner.getManfId());
		assertEquals(200, cleaner.getVendorId());
		assertEquals("Cleaner", cleaner.getProductName());
		assertEquals("Sweeps", cleaner.getDescription());
		assertEquals(5.0, cleaner.getPrice(), 0);
	}

	@Test
	public void vendorProductListings() {
		// Three views of vendor 100 follow: a list, a map keyed by product id, and a map keyed by
		// vendor_product_id as a Long.
		ArrayList<ProductBean> products = dao.getVendorProductList(10, 100, conn);
		assertEquals("[1, 2]", productIds(products).toString());
		assertEquals(100, products.get(0).getVendorId());
		assertEquals(10, products.get(0).getManfId());
		assertEquals("Antivirus", products.get(0).getProductName());
		assertEquals("Guards", products.get(0).getDescription());
		assertEquals(9.99, products.get(0).getPrice(), 0);

		Hashtable<Integer, ProductBean> byId = dao.getVendorProducts(100, conn);
		assertEquals("[1, 2]", keys(byId).toString());
		assertEquals(1002, byId.get(2).getVendorProductId());
		assertEquals("Backup", byId.get(2).getProductName());

		Hashtable<Long, ProductConfiguration> byVendorProductId = dao.getVendorProductsHt(100, conn);
		assertEquals("[1001, 1002]", keys(byVendorProductId).toString());
		ProductConfiguration backup = byVendorProductId.get(1002L);
		// Configuration 21 is product 2's only configuration, so the vendor map is expected to
		// carry it for vendor product 1002.
		assertEquals(2, backup.getProductId());
		assertEquals(21, backup.getConfId());
		assertEquals("Backup", backup.getProductName());
		assertEquals(1, byVendorProductId.get(1001L).getProductId());
	}

	@Test
	public void vendorProductListFilters() {
		// Manufacturer 0 with vendor 200 is expected to return all of that vendor's products, and
		// 0 for both returns every product that joins to a vendor.
		assertEquals("[3]", productIds(dao.getVendorProductList(0, 200, conn)).toString());
		// Product 4 has no vendor row, so the join leaves it out.
		assertEquals("[1, 2, 3]", productIds(dao.getVendorProductList(0, 0, conn)).toString());
	}

	@Test
	public void allProductsById() {
		// Unlike the vendor listings, this map is expected to include product 4.
		Hashtable<Integer, ProductBean> products = dao.getProductMap(conn);
		assertEquals("[1, 2, 3, 4]", keys(products).toString());
		assertEquals("Cleaner", products.get(3).getProductName());
	}

	@Test
	public void oneProductByIdNameOrVersion() {
		ProductBean byId = dao.getProductDetailsById(2, conn);
		assertEquals("Backup", byId.getProductName());
		assertEquals("Copies", byId.getDescription());
		assertEquals("Y", byId.getIsCombo());
		assertEquals("M2", byId.getConfMapped());

		ProductBean byName = dao.getProductDetailsByName("Cleaner", conn);
		assertEquals(3, byName.getProductId());
		assertEquals("Sweeps", byName.getDescription());
		assertEquals("M3", byName.getConfMapped());

		ProductBean byVersion = dao.getProductByVersion("5.1", conn);
		assertEquals(1, byVersion.getProductId());
		assertEquals("Antivirus", byVersion.getProductName());
		assertEquals("Android", byVersion.getPlatform());
		assertEquals("r51", byVersion.getReleaseVersion());
	}

	@Test
	public void unknownKeysGiveNullOrAnEmptyBean() {
		// The lookups by id, name and configuration return null for unknown keys, but
		// getProductByVersion returns an empty bean with id 0 and a null name.
		assertNull(dao.getProductDetailsById(99, conn));
		assertNull(dao.getProductDetailsByName("Nothing", conn));
		assertNull(dao.getProductDetailsByConfId(99, conn));
		assertNull(dao.getProductConf(99, conn));
		ProductBean none = dao.getProductByVersion("9.9", conn);
		assertEquals(0, none.getProductId());
		assertNull(none.getProductName());
	}

	@Test
	public void oneConfigurationWithItsProduct() {
		// This one call returns both product fields (name, combo flag, sender id) and
		// configuration fields.
		ProductConfiguration conf = dao.getProductDetailsByConfId(12, conn);
		assertEquals(1, conf.getProductId());
		assertEquals("Antivirus", conf.getProductName());
		assertEquals("Guards", conf.getDescription());
		assertEquals("N", conf.getIsCombo());
		assertEquals("M1", conf.getConfMapped());
		assertEquals("G1", conf.getGcmSenderId());
		assertEquals(730, conf.getValidity());
		assertEquals(12, conf.getConfId());
		assertEquals("AV 2yr", conf.getConfName());
		assertEquals("N", conf.getIsTransferrable());
		assertEquals("I2", conf.getInsuranceType());
		assertEquals("N", conf.getIsRenewable());
		assertEquals("Y", conf.getIsOneAppConfig());
		assertEquals("Y", conf.getDeactivated());

		ProductConfiguration plain = dao.getProductConf(21, conn);
		assertEquals(21, plain.getConfId());
		assertEquals(2, plain.getProductId());
		assertEquals("Backup 1yr", plain.getConfName());
	}

	@Test
	public void configurationListings() {
		// Asking for product 1 gives one key holding both of its configurations, with
		// configuration 11 first.
		Map<Integer, List<ProductConfiguration>> byProduct = dao.getProductConfigMap(1, conn);
		assertEquals("[1]", keys(byProduct).toString());
		ProductConfiguration first = byProduct.get(1).get(0);
		assertEquals(11, first.getConfId());
		assertEquals(365, first.getValidity());
		assertEquals(5, first.getSmsCount());
		assertEquals(2, first.getRestoreCount());
		assertEquals("IN", first.getCountryName());
		assertEquals("AV 1yr", first.getConfName());
		assertEquals(499.0, first.getPrice(), 0);
		assertEquals(1, first.getSslp());
		assertEquals(2, first.getDlp());
		assertEquals(3, first.getRlp());
		assertEquals("I1", first.getInsuranceType());
		assertEquals("Y", first.getIsTransferrable());
		assertEquals("N", first.getIsOneAppConfig());
		assertEquals("Y", first.getIsRenewable());

		// This overload takes no product id and keys each configuration by its conf_id as a Long.
		Map<Long, ProductConfiguration> byConf = dao.getProductConfigMap(conn);
		assertEquals("[11, 12, 21, 31]", keys(byConf).toString());
		ProductConfiguration backup = byConf.get(21L);
		assertEquals(2, backup.getProductId());
		assertEquals(365, backup.getValidity());
		assertEquals(1, backup.getRestoreCount());
		assertEquals("US", backup.getCountryName());
		assertEquals("Backup 1yr", backup.getConfName());
		assertEquals("Backup One", backup.getConfDisplayName());
		assertEquals(299.0, backup.getPrice(), 0);
		assertEquals(7, backup.getSslp());
		assertEquals("I3", backup.getInsuranceType());
		assertEquals("G2", backup.getGcmSenderId());
		assertEquals("Y", backup.getIsCombo());
		assertEquals("N", backup.getDeactivated());

		// The list is expected in configuration order, with configuration 12 second.
		ArrayList<ProductConfiguration> lists = dao.getProductCfgLists(1, conn);
		assertEquals(2, lists.size());
		assertEquals(12, lists.get(1).getConfId());
		assertEquals(1, lists.get(1).getProductId());
		assertEquals("AV 2yr", lists.get(1).getConfName());

		Hashtable<Long, ProductConfiguration> ht = dao.getProductHt(conn);
		assertEquals("[11, 12, 21, 31]", keys(ht).toString());
		ProductConfiguration cleaner = ht.get(31L);
		assertEquals(3, cleaner.getProductId());
		assertEquals("Cleaner", cleaner.getProductName());
		assertEquals("Cleaner 1m", cleaner.getConfName());
		assertEquals(30, cleaner.getValidity());
		assertEquals("M3", cleaner.getConfMapped());

		Hashtable<Long, ProductConfiguration> details = dao.getProductDetailsHt(conn);
		assertEquals("[11, 12, 21, 31]", keys(details).toString());
		ProductConfiguration twoYears = details.get(12L);
		assertEquals(1, twoYears.getProductId());
		assertEquals("Antivirus", twoYears.getProductName());
		assertEquals("Guards", twoYears.getDescription());
		assertEquals("N", twoYears.getIsCombo());
		assertEquals("M1", twoYears.getConfMapped());
		assertEquals("AV 2yr", twoYears.getConfName());
		assertEquals(730, twoYears.getValidity());
		// The configuration's conf_price, not the product's products_price.
		assertEquals(899.0, twoYears.getPrice(), 0);
	}

	@Test
	public void productIdZeroReadsEveryConfigurationGroupedByProduct() {
		// Product id 0 returns every configuration grouped by product, and product 4 has no key
		// because it has no configurations.
		Map<Integer, List<ProductConfiguration>> all = dao.getProductConfigMap(0, conn);
		assertEquals("[1, 2, 3]", keys(all).toString());
		assertEquals(2, all.get(1).size());
		assertEquals(21, all.get(2).get(0).getConfId());
		assertEquals(31, all.get(3).get(0).getConfId());
	}

	@Test
	public void featureValidityOfConfiguration() {
		// The map is keyed by feature_id, taken from configuration 11's two validity rows.
		HashMap<Integer, FeatureBean> features = dao.getFeatureMap(11, conn);
		assertEquals("[1, 2]", keys(features).toString());
		assertEquals(60, features.get(2).getValidity_days());
		assertEquals(10, features.get(2).getValidity_count());
	}

	@Test
	public void platformVersionAndActiveAppVersion() {
		// Arguments are product id and platform_id, and the result is platform_version.
		assertEquals("5.1", dao.getPlatformVersion(1, "android", conn));
		assertNull(dao.getPlatformVersion(1, "ios", conn));
		assertTrue(dao.isActiveVersion(1, "1.0", conn));
		assertFalse(dao.isActiveVersion(1, "0.9", conn));
		// Version 3.0 has no row for product 1 and is expected to be inactive.
		assertFalse(dao.isActiveVersion(1, "3.0", conn));
	}

	@Test
	public void appSignatureChecks() {
		// Arguments are partner, product, app version and signature. A correct signature for a
		// version with no build row still fails.
		assertTrue(dao.isValidSignatureSDK(40, 1, "1.0", "siga", conn));
		assertFalse(dao.isValidSignatureSDK(40, 1, "1.0", "wrong", conn));
		assertTrue(dao.isValidSignatureSDK(40, 2, "2.0", "wrong", conn));
		assertFalse(dao.isValidSignatureSDK(40, 1, "9.9", "siga", conn));

		// The first argument is the platform_id, 7, from product_app_version.
		assertTrue(dao.isValidSignatureOneapp(7, 1, "1.0", "abcdef", conn));
		assertFalse(dao.isValidSignatureOneapp(7, 1, "1.0", "wrong", conn));
		assertTrue(dao.isValidSignatureOneapp(7, 1, "0.9", "wrong", conn));
		assertFalse(dao.isValidSignatureOneapp(7, 1, "9.9", "abcdef", conn));
	}

	@Test
	public void updateDetailsAfterSignatureCheck() {
		// Partner 40, product 1, version 1.0 and model M1 lead through build 501 to file 601 and
		// release r1.1.
		SDKUpdateDetails details = dao.checkSignatureAndFetchUpdateDetails(40, 1, "1.0", "M1", "siga", conn);
		assertEquals(501, details.getPartner_product_id());
		assertEquals("a.apk", details.getFileName());
		assertEquals("r1.1", details.getLatestVersion());
	}

	@Test
	public void updateDetailsFollowSignatureRules() {
		SDKUpdateDetails unchecked = dao.checkSignatureAndFetchUpdateDetails(40, 2, "2.0", "M2", "wrong", conn);
		assertEquals(502, unchecked.getPartner_product_id());
		assertEquals("N", unchecked.getIsSilentDownload());
		assertEquals("Y", unchecked.getIsWifi());
		assertEquals(12, unchecked.getNextReminder());
		assertEquals("Update B", unchecked.getUpdateMessage());
		assertEquals("Y", unchecked.getIsForcedUpdate());
		assertEquals("20MB", unchecked.getFileSize());
		assertEquals("b.apk", unchecked.getFileName());
		assertEquals("http://dl/b", unchecked.getDownloadLink());
		assertEquals("com.b", unchecked.getPackageName());
		assertEquals("r2.1", unchecked.getLatestVersion());

		// With checking on for product 1, a wrong signature gives null rather than details.
		assertNull(dao.checkSignatureAndFetchUpdateDetails(40, 1, "1.0", "M1", "wrong", conn));

		SDKUpdateDetails matching = dao.checkSignatureAndFetchUpdateDetails(41, 1, "1.0", "M3", "sigc1", conn);
		assertEquals("c1.apk", matching.getFileName());
		assertEquals(6, matching.getNextReminder());

		// A correct signature is not enough, because model MX has no compatibility row and the
		// result is null.
		assertNull(dao.checkSignatureAndFetchUpdateDetails(40, 1, "1.0", "MX", "siga", conn));
		// Checking off with several rows: details come back whatever the signature.
		assertEquals(504, dao.checkSignatureAndFetchUpdateDetails(42, 2, "3.0", "M4", "wrong", conn).getPartner_product_id());
	}

	@Test
	public void requestChecks() {
		assertTrue(dao.isValidPartnerProduct(40, 2, conn));
		// Partner 41 owns only product 1.
		assertFalse(dao.isValidPartnerProduct(41, 2, conn));
		assertTrue(dao.isValidRequest(70, 12345, conn));
		assertFalse(dao.isValidRequest(70, 1, conn));
	}

	@Test
	public void testingScratchCode() {
		// Only the exact code is accepted: a different case, null or an empty string are all
		// expected to be false.
		assertTrue(dao.isTestingSC("TESTCODE", conn));
		assertFalse(dao.isTestingSC("REALCODE", conn));
		assertFalse(dao.isTestingSC("testcode", conn));
		assertFalse(dao.isTestingSC(null, conn));
		assertFalse(dao.isTestingSC("", conn));
	}
}
