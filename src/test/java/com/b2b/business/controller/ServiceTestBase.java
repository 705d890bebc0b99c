/*
 * Shared base for the service tests. It boots the whole application with MockMvc, a JdbcTemplate
 * and the application's password encoder. Helpers seed users through SQL, build request JSON, and
 * pull text and passwords out of captured mail.
 */
package com.b2b.business.controller;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The service on the H2 stand-in, with GreenMail on 127.0.0.1:3025 catching its mail. Each test starts
 * from empty tables and inserts the rows it needs.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class ServiceTestBase {

	/**
	 * A static field lets JUnit register the extension for the whole class, with its SMTP server
	 * on the ServerSetupTest.SMTP port.
	 */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

	@Autowired
	protected MockMvc mockMvc;

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	/**
	 * The application's own encoder bean from B2bApplication.
	 */
	@Autowired
	protected BCryptPasswordEncoder passwordEncoder;

	@BeforeEach
	void clearTables() {
		jdbcTemplate.update("DELETE FROM USER_DETAILS");
		jdbcTemplate.update("DELETE FROM APPROVAL_DETAILS");
		jdbcTemplate.update("DELETE FROM REGISTRATION_DETAILS");
		jdbcTemplate.update("DELETE FROM DBO.MST_USER");
	}

	/** A user with the password "secret", the temporary-password flag set, and an APPROVAL_DETAILS row. */
	protected void insertUser(String userType, String userId, String supplierCode, int approvalStatus1, String admin) {
		jdbcTemplate.update("INSERT INTO USER_DETAILS (USER_TYPE, USER_ID, EMAIL_ID, SUPPLIER_CD, PASSWORD, TEMP_PWD_FLAG,"
				+ " APPROVAL_STATUS_1, APPROVAL_STATUS_2, ACTIVE, ADMIN) VALUES (?, ?, ?, ?, ?, 'True', ?, 0, 1, ?)", userType,
				userId, userId + "@example.com", supplierCode, passwordEncoder.encode("secret"), approvalStatus1, admin);
		// A bare row holding only USER_ID, which approval calls later fill in, for example
		// L1_CHECKED_BY.
		jdbcTemplate.update("INSERT INTO APPROVAL_DETAILS (USER_ID) VALUES (?)", userId);
	}

	protected static String userJson(String userType, String userId, String supplierCode) {
		// Built by concatenation without escaping, so values must not contain quotes or
		// backslashes; an empty userId is sent as "" and gives the e-mail "@example.com".
		return "{\"userType\":\"" + userType + "\",\"userId\":\"" + userId + "\",\"userName\":\"Name\",\"emailId\":\""
				+ userId + "@example.com\",\"supplierCode\":\"" + supplierCode + "\",\"supplierName\":\"Supplier Co\"}";
	}

	protected static String body(MimeMessage message) throws Exception {
		// The cast holds because EmailServiceImpl builds single-part messages whose content is a
		// String.
		return (String) message.getContent();
	}

	/** The temporary password from the completion mail, with its HTML escape undone. */
	protected static String mailedPassword(MimeMessage message) throws Exception {
		Matcher matcher = Pattern.compile("Password:</b></td><td>(.*?)</td>").matcher(body(message));
		// The result of find is not checked, so a mail without the password cell makes group throw
		// IllegalStateException and the test fails.
		matcher.find();
		// For example, a cell holding a&amp;b yields a&b.
		return matcher.group(1).replace("&amp;", "&");
	}

}
