-- Tables and columns that ProductDAO's queries name. Load with: mariadb DBNAME < schema.sql

DROP TABLE IF EXISTS products;
CREATE TABLE products (
	product_id INT NOT NULL,
	products_name VARCHAR(255),
	manf_id BIGINT,
	vendor_id BIGINT,
	vendor_product_id BIGINT,
	products_description VARCHAR(1024),
	products_url VARCHAR(512),
	products_price DOUBLE,
	iscombo VARCHAR(10),
	product_conf_mapped VARCHAR(255),
	product_type VARCHAR(50),
	gcm_sender_id VARCHAR(255),
	currency_allowed VARCHAR(50),
	PRIMARY KEY (product_id)
);

DROP TABLE IF EXISTS vendor;
CREATE TABLE vendor (
	vendor_id BIGINT NOT NULL,
	manf_id BIGINT,
	name VARCHAR(255),
	PRIMARY KEY (vendor_id)
);

DROP TABLE IF EXISTS product_configuration;
CREATE TABLE product_configuration (
	conf_id BIGINT NOT NULL,
	product_id INT,
	conf_name VARCHAR(255),
	display_name VARCHAR(255),
	country_name VARCHAR(100),
	validity INT,
	validity1 INT,
	validity2 INT,
	validity3 INT,
	sms_count INT,
	restore_count INT,
	loyalty_points INT,
	max_activation_count INT,
	conf_price DOUBLE,
	sslp BIGINT,
	dlp BIGINT,
	rlp BIGINT,
	insurance_type VARCHAR(50),
	is_transferrable VARCHAR(10),
	oneapp VARCHAR(10),
	is_renewable VARCHAR(10),
	deactivated VARCHAR(10),
	PRIMARY KEY (conf_id)
);

DROP TABLE IF EXISTS version;
CREATE TABLE version (
	productid INT,
	platform_id VARCHAR(50),
	platform VARCHAR(100),
	platform_version VARCHAR(50),
	release_version VARCHAR(50)
);

DROP TABLE IF EXISTS product_app_version;
CREATE TABLE product_app_version (
	product_id INT,
	platform_id BIGINT,
	app_version VARCHAR(50),
	active_version VARCHAR(10),
	app_signature VARCHAR(512),
	signature_check VARCHAR(10)
);

DROP TABLE IF EXISTS product_master;
CREATE TABLE product_master (
	partner_product_id BIGINT NOT NULL,
	partner_id BIGINT,
	product_id BIGINT,
	signature_check VARCHAR(10),
	PRIMARY KEY (partner_product_id)
);

DROP TABLE IF EXISTS product_build_history;
CREATE TABLE product_build_history (
	partner_product_id BIGINT,
	file_id BIGINT,
	app_version VARCHAR(50),
	product_signature VARCHAR(512),
	silent_download VARCHAR(10),
	is_wifi VARCHAR(10),
	reminder_time INT,
	update_message VARCHAR(1024),
	forced_update VARCHAR(10)
);

DROP TABLE IF EXISTS file_master;
CREATE TABLE file_master (
	file_id BIGINT NOT NULL,
	file_size VARCHAR(50),
	file_name VARCHAR(255),
	download_url VARCHAR(1024),
	package_name VARCHAR(255),
	PRIMARY KEY (file_id)
);

DROP TABLE IF EXISTS app_compatibility_1;
CREATE TABLE app_compatibility_1 (
	partner_product_id BIGINT,
	build_model VARCHAR(100),
	release_version VARCHAR(50)
);

DROP TABLE IF EXISTS subscriber_products;
CREATE TABLE subscriber_products (
	account_id BIGINT,
	random_number BIGINT
);

DROP TABLE IF EXISTS product_config_validity;
CREATE TABLE product_config_validity (
	config_id BIGINT,
	feature_id INT,
	validity_days INT,
	validity_count INT
);

DROP TABLE IF EXISTS crm_support_product;
CREATE TABLE crm_support_product (
	product_id INT NOT NULL,
	product_name VARCHAR(255),
	manf_id BIGINT,
	PRIMARY KEY (product_id)
);

DROP TABLE IF EXISTS scratch_cards;
CREATE TABLE scratch_cards (
	card_id VARCHAR(50) NOT NULL,
	scratch_code VARCHAR(50),
	PRIMARY KEY (card_id)
);

DROP TABLE IF EXISTS sc_allocation_dist;
CREATE TABLE sc_allocation_dist (
	card_id VARCHAR(50),
	distributor_id BIGINT
);
