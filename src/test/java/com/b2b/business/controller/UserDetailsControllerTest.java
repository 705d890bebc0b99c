/*
 * Exercises the user-details HTTP endpoints through mockMvc against the database that
 * ServiceTestBase prepares. Each test seeds rows with insertUser or raw jdbcTemplate inserts,
 * calls one or two endpoints, then checks the JSON fields, the plain-text body or the stored row.
 * The login helper is reused wherever a test has to prove that credentials work after a change.
 * Password checks go through the base class's passwordEncoder, so they do not depend on any fixed
 * hash text.
 */
package com.b2b.business.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class UserDetailsControllerTest extends ServiceTestBase {

	/**
	 * Sends the credentials as request parameters, not a JSON body, and returns the ResultActions
	 * so that callers can chain JSON-path expectations.
	 */
	private ResultActions login(String userId, String password) throws Exception {
		return mockMvc.perform(post("/checkLoggedInUserDetails").param("userId", userId).param("password", password));
	}

	@Test
	void loginChecksThePasswordAndTellsTheFlagAndUserType() throws Exception {
		insertUser("PLANT", "p1", null, 1, null);
		// The helper-seeded user logs in with "secret" and reports flag true; compare the false
		// flag after a reset further down.
		login("p1", "secret").andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.flag").value(true))
				.andExpect(jsonPath("$.userType").value("PLANT"));
		// A wrong password is asserted only through status false in the same JSON shape, and the
		// HTTP status code is not checked.
		login("p1", "wrong").andExpect(jsonPath("$.status").value(false));
	}

	@Test
	void projectAccessLooksTheUserUpInTheProjectsTable() throws Exception {
		// Only USER_ID is filled in DBO.MST_USER, and that row alone makes the answer true for TMS
		// but false for OTHER.
		jdbcTemplate.update("INSERT INTO DBO.MST_USER (USER_ID) VALUES ('t1')");
		mockMvc.perform(get("/getProjectAccessDetailsByUserId").param("userId", "t1").param("projectName", "TMS"))
				.andExpect(content().string("true"));
		mockMvc.perform(get("/getProjectAccessDetailsByUserId").param("userId", "t1").param("projectName", "OTHER"))
				.andExpect(content().string("false"));
	}

	@Test
	void resetPasswordLetsTheNewOneLogInAndClearsTheFlag() throws Exception {
		insertUser("PLANT", "p1", null, 1, null);
		mockMvc.perform(post("/resetPassword").param("userId", "p1").param("password", "n3w"))
				.andExpect(content().string("true"));
		// The new password logs in, and the flag that was true on a fresh user now reads false.
		login("p1", "n3w").andExpect(jsonPath("$.status").value(true)).andExpect(jsonPath("$.flag").value(false));
	}

	@Test
	void encryptPasswordAnswersAMatchingBcryptHash() throws Exception {
		String hash = mockMvc.perform(post("/encryptPassword").param("password", "abc")).andReturn().getResponse()
				.getContentAsString();
		// Bcrypt output is salted, so the hash is checked with the encoder rather than compared
		// with a fixed string.
		assertThat(passwordEncoder.matches("abc", hash)).isTrue();
	}

	@Test
	void loggedInUserDetailsAnswersTheUsersRow() throws Exception {
		insertUser("SUPPLIER", "S100-001", "S100", 1, null);
		mockMvc.perform(get("/getLoggedInUserDetails").param("userId", "S100-001"))
				.andExpect(jsonPath("$.emailId").value("S100-001@example.com"))
				.andExpect(jsonPath("$.supplierCode").value("S100")).andExpect(jsonPath("$.approvalStatus1").value(1));
	}

	@Test
	void userManagementListShowsThePlantViewAndOneSuppliersView() throws Exception {
		insertUser("PLANT", "p1", null, 0, null);
		insertUser("SUPPLIER", "S100-001", "S100", 1, null);
		insertUser("SUPPLIER", "S100-002", "S100", 0, null);
		insertUser("SUPPLIER", "S200-001", "S200", 1, null);
		// Three of the four seeded rows come back, with p1 first. An approval value of 0 gives
		// approvalStatus1 false and APPROVAL_PENDING, while a value of 1 is still overall PENDING.
		mockMvc.perform(get("/getAllUserDetails").param("userType", "plant")).andExpect(jsonPath("$.length()").value(3))
				.andExpect(jsonPath("$[0].userId").value("p1")).andExpect(jsonPath("$[0].approvalStatus1").value(false))
				.andExpect(jsonPath("$[0].overallStatus").value("PENDING"))
				.andExpect(jsonPath("$[0].pendingApprovalLevel").value("APPROVAL_PENDING"))
				.andExpect(jsonPath("$[1].approvalStatus1").value(true)).andExpect(jsonPath("$[1].overallStatus").value("PENDING"));
		// The supplier filter keeps only the two S100 users and drops S200-001; the first row,
		// seeded with approval 1, shows L2_APPROVAL_PENDING.
		mockMvc.perform(get("/getAllUserDetails").param("userType", "supplier").param("supplier", "S100"))
				.andExpect(jsonPath("$.length()").value(2)).andExpect(jsonPath("$[*].supplierCode").value(everyItem(is("S100"))))
				.andExpect(jsonPath("$[0].activeStatus").value(true))
				.andExpect(jsonPath("$[0].pendingApprovalLevel").value("L2_APPROVAL_PENDING"));
	}

	@Test
	void editUserChangesEmailAndActive() throws Exception {
		insertUser("PLANT", "p1", null, 1, null);
		mockMvc.perform(post("/updateEditedUserDetails").param("editedBy", "padmin").contentType(MediaType.APPLICATION_JSON)
				.content("{\"userId\":\"p1\",\"emailId\":\"new@example.com\",\"activeStatus\":false}"))
				.andExpect(content().string("Data Updated Successfully"));
		// Reads the table directly, so the check covers what was stored and not just the success
		// message.
		Map<String, Object> user = jdbcTemplate.queryForMap("SELECT EMAIL_ID, ACTIVE FROM USER_DETAILS WHERE USER_ID = 'p1'");
		assertThat(user.get("EMAIL_ID")).isEqualTo("new@example.com");
		assertThat(user.get("ACTIVE")).isEqualTo(false);
	}

	@Test
	void supplierAdminCountCountsSupplierAdmins() throws Exception {
		insertUser("SUPPLIER", "sadmin", "S100", 1, "YES");
		insertUser("PLANT", "padmin", null, 1, "YES");
		// Only sadmin is counted: padmin has the same "YES" value but is a plant user, giving 1.
		mockMvc.perform(get("/checkSupplierAdminExists")).andExpect(content().string("1"));
	}

}
