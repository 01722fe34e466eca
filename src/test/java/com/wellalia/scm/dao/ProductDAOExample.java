package com.wellalia.scm.dao;

import com.belvilia.scm.beans.ProductBean;
import com.belvilia.scm.beans.ProductConfiguration;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Prints the products of one manufacturer with their configurations.
 * Arguments: a JDBC URL (e.g. jdbc:mariadb://localhost:3306/shop?user=root) and a manufacturer id.
 */
public class ProductDAOExample {
	public static void main(String[] args) throws Exception {
		Connection conn = DriverManager.getConnection(args[0]);
		try {
			ProductDAO dao = new ProductDAO();
			for (ProductBean product : dao.getProductList(Long.parseLong(args[1]), conn)) {
				System.out.println(product.getProductId() + "\t" + product.getProductName() + "\t" + product.getPrice());
				for (ProductConfiguration conf : dao.getProductCfgLists(product.getProductId(), conn)) {
					System.out.println("\t" + conf.getConfId() + "\t" + conf.getConfName());
				}
			}
		} finally {
			conn.close();
		}
	}
}
