package com.belvilia.product.utility;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Closes what a DAO opened. A null argument is skipped; an SQLException on close is logged, not
 * thrown.
 */
public class Helper {
	private static Logger log = Logger.getLogger(Helper.class.getName());

	public static void closeResultSet(ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			log.error("Error-closeResultSet :" + e.getMessage());
		}
	}

	public static void closePreparedStatement(PreparedStatement pstmt) {
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException e) {
			log.error("Error-closePreparedStatement :" + e.getMessage());
		}
	}
}
