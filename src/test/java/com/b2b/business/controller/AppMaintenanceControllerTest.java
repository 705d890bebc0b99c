/*
 * Checks that posting a maintenance record saves it and echoes it back with a database-assigned
 * id, and that the id rises by one between two saves. The class does not extend ServiceTestBase,
 * so no tables are cleared and no mail server runs.
 */
package com.b2b.business.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class AppMaintenanceControllerTest {

	@Autowired
	private MockMvc mockMvc;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void saveAppMaintenanceSavesAndReturnsTheRecordWithItsId() throws Exception {
		String body = "{\"appName\":\"b2b\",\"maintenance\":true,\"message\":\"down at 6\"}";
		mockMvc.perform(post("/saveAppMaintenance").contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(status().isOk()).andExpect(jsonPath("$.id").isNumber())
				.andExpect(jsonPath("$.appName").value("b2b")).andExpect(jsonPath("$.maintenance").value(true));
		// MAX picks the newest matching row even when earlier tests left rows with the same
		// message; if the first save got id 7, the second must return 8.
		Integer id = jdbcTemplate.queryForObject("SELECT MAX(ID) FROM APP_MAINTENANCE WHERE MESSAGE = ?", Integer.class,
				"down at 6");
		mockMvc.perform(post("/saveAppMaintenance").contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(status().isOk()).andExpect(jsonPath("$.id").value(id + 1));
	}

}
