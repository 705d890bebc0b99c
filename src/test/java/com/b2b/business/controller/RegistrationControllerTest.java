package com.b2b.business.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class RegistrationControllerTest extends ServiceTestBase {

	private ResultActions register(String json) throws Exception {
		return mockMvc.perform(post("/saveRegistrationDetails").contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * The path picks the level: /sendMailForApproval2 for the first decision and /sendTempPassword
	 * for the second.
	 */
	private ResultActions decide(String path, String json, String approvalStatus) throws Exception {
		return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)
				.param("approvalStatus", approvalStatus).param("approverId", "approver@example.com"));
	}

	/**
	 * Passes only if the login answer carries status true, meaning the service accepted the
	 * password.
	 */
	private void assertLogsIn(String userId, String password) throws Exception {
		mockMvc.perform(post("/checkLoggedInUserDetails").param("userId", userId).param("password", password))
				.andExpect(jsonPath("$.status").value(true));
	}

	@Test
	void registrationFormSavesTheFormAndAUserWithATemporaryPassword() throws Exception {
		mockMvc.perform(post("/saveUserRegistrationForm").contentType(MediaType.APPLICATION_JSON)
				.content("{\"userId\":\"f1\",\"userType\":\"PLANT\",\"emailId\":\"f1@example.com\"}"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.id").isNumber())
				.andExpect(jsonPath("$.apprStatus1").value("No"));
		Map<String, Object> user = jdbcTemplate.queryForMap("SELECT * FROM USER_DETAILS WHERE USER_ID = 'f1'");
		assertThat(user.get("TEMP_PWD_FLAG")).isEqualTo("True");
		// The form user receives a fixed temporary password that the test already knows, checked
		// against the stored hash with the application's own encoder.
		assertThat(passwordEncoder.matches("b2b@2024@", (String) user.get("PASSWORD"))).isTrue();
	}

	@Test
	void registerForApprovalNumbersSuppliersAndMailsThePlantAdmins() throws Exception {
		// A single plant administrator is the only admin, so every registration mail lands in its
		// mailbox.
		insertUser("PLANT", "padmin", null, 1, "YES");
		register(userJson("plant", "p1", "")).andExpect(content().string("Mail Sent For Approval"));
		// Supplier requests arrive with an empty user id, and the service numbers them per
		// supplier code, so two S100 requests become S100-001 and S100-002.
		register(userJson("supplier", "", "S100")).andExpect(content().string("Mail Sent For Approval"));
		register(userJson("supplier", "", "S100")).andExpect(content().string("Mail Sent For Approval"));
		// ADMIN IS NULL leaves out the seeded administrator, so only the three registered users
		// are listed.
		assertThat(jdbcTemplate.queryForList("SELECT USER_ID FROM USER_DETAILS WHERE ADMIN IS NULL ORDER BY USER_ID",
				String.class)).containsExactly("p1", "S100-001", "S100-002");
		MimeMessage[] mails = greenMail.getReceivedMessagesForDomain("padmin@example.com");
		// Plant and supplier registrations both notify the plant administrator, which gives three
		// mails.
		assertThat(mails).hasSize(3);
		assertThat(body(mails[0])).contains("USER ID : p1");

		// With the only administrator gone, registration stops with a message instead of sending
		// mail.
		jdbcTemplate.update("DELETE FROM USER_DETAILS WHERE ADMIN = 'YES'");
		register(userJson("plant", "p2", ""))
				.andExpect(content().string("Admin Email Id Not Found, Please Contact Administrator"));
	}

	@Test
	void firstLevelApprovalOfASupplierAsksTheSupplierAdmins() throws Exception {
		// A supplier administrator for the same code S100 makes the first approval forward the
		// request to a second level instead of completing it.
		insertUser("SUPPLIER", "sadmin", "S100", 1, "YES");
		insertUser("SUPPLIER", "S100-001", "S100", 0, null);
		decide("/sendMailForApproval2", userJson("supplier", "S100-001", "S100"), "Approved")
				.andExpect(content().string("Mail Sent For Approval 2"));
		MimeMessage[] mails = greenMail.getReceivedMessagesForDomain("sadmin@example.com");
		assertThat(mails).hasSize(1);
		assertThat(body(mails[0])).contains("FIRST APPROVED BY : approver@example.com");
		assertThat(jdbcTemplate.queryForObject("SELECT L1_CHECKED_BY FROM APPROVAL_DETAILS WHERE USER_ID = 'S100-001'",
				String.class)).isEqualTo("approver@example.com");
	}

	@Test
	void firstLevelApprovalOfAPlantUserMailsAPasswordThatLogsIn() throws Exception {
		// An approvalStatus1 of 0 marks a user not yet approved at the first level.
		insertUser("PLANT", "p1", null, 0, null);
		decide("/sendMailForApproval2", userJson("plant", "p1", ""), "Approved")
				.andExpect(content().string("Temporary Password mail sent"));
		MimeMessage[] mails = greenMail.getReceivedMessagesForDomain("p1@example.com");
		assertThat(mails).hasSize(1);
		// Reading the password from the mail and logging in with it proves that the mailed text
		// and the stored hash agree.
		assertLogsIn("p1", mailedPassword(mails[0]));
	}

	@Test
	void plantAdminApprovalOfASupplierWithoutSupplierAdminCompletesTheRegistration() throws Exception {
		// No supplier administrator exists for S100, so the first approval completes the
		// registration at once and sets APPROVAL_STATUS_2.
		insertUser("SUPPLIER", "S100-001", "S100", 0, null);
		decide("/sendMailForApproval2", userJson("supplier", "S100-001", "S100"), "Approved")
				.andExpect(content().string("Temporary Password mail sent"));
		assertThat(jdbcTemplate.queryForObject("SELECT APPROVAL_STATUS_2 FROM USER_DETAILS WHERE USER_ID = 'S100-001'",
				Boolean.class)).isTrue();
		assertLogsIn("S100-001", mailedPassword(greenMail.getReceivedMessagesForDomain("S100-001@example.com")[0]));
	}

	@Test
	void declinedRegistrationMailsTheUserWithTheApproverInCopy() throws Exception {
		insertUser("PLANT", "p1", null, 0, null);
		decide("/sendMailForApproval2", userJson("plant", "p1", ""), "Declined")
				.andExpect(content().string("Admin has declined the registration"));
		MimeMessage mail = greenMail.getReceivedMessagesForDomain("p1@example.com")[0];
		assertThat(mail.getSubject()).isEqualTo("B2B User Registration");
		// The approverId sent by decide comes back as the copy address of the decline mail.
		assertThat(mail.getRecipients(Message.RecipientType.CC)[0].toString()).isEqualTo("approver@example.com");
		assertThat(jdbcTemplate.queryForObject("SELECT DECLINED_EMAIL_SENT_ON FROM APPROVAL_DETAILS WHERE USER_ID = 'p1'",
				String.class)).isNotNull();
	}

	@Test
	void secondLevelApprovalMailsAPasswordThatLogsIn() throws Exception {
		insertUser("SUPPLIER", "sadmin", "S100", 1, "YES");
		// An approvalStatus1 of 1 means the first level has already approved, so /sendTempPassword
		// gives the final decision.
		insertUser("SUPPLIER", "S100-001", "S100", 1, null);
		decide("/sendTempPassword", userJson("supplier", "S100-001", "S100"), "Approved")
				.andExpect(content().string("Temporary Password mail sent"));
		assertLogsIn("S100-001", mailedPassword(greenMail.getReceivedMessagesForDomain("S100-001@example.com")[0]));
		assertThat(jdbcTemplate.queryForObject("SELECT L2_CHECKED_BY FROM APPROVAL_DETAILS WHERE USER_ID = 'S100-001'",
				String.class)).isEqualTo("approver@example.com");
	}

	/**
	 * Each endpoint returns its code as the response body and mails it. The two mails word the
	 * code differently: one has two spaces after "OTP :" and the other reads "OTP:".
	 */
	@Test
	void bothOtpEndpointsAnswerAndMailTheSameSixDigitCode() throws Exception {
		String otp = mockMvc.perform(post("/sendOtpEmailForValidation").param("mail", "a@example.com")).andReturn()
				.getResponse().getContentAsString();
		String otp2 = mockMvc.perform(post("/otpGenerationForEmailVal").param("email", "b@example.com")).andReturn()
				.getResponse().getContentAsString();
		assertThat(otp).matches("\\d{6}");
		assertThat(otp2).matches("\\d{6}");
		assertThat(body(greenMail.getReceivedMessagesForDomain("a@example.com")[0])).contains("OTP :  " + otp);
		assertThat(body(greenMail.getReceivedMessagesForDomain("b@example.com")[0])).contains("OTP: " + otp2);
	}

}
