/*
 * Serves login, password and user-administration requests over HTTP. Each handler forwards its
 * request parameters or JSON body to UserDetailsService and wraps whatever comes back in a 200
 * response with empty headers. Nothing here checks or transforms values, so validation and error
 * outcomes are decided by the service, and an exception it throws skips these handlers and reaches
 * Spring's default error handling.
 */
package com.b2b.business.controller;

import com.b2b.business.domain.UserManagementDomain;
import com.b2b.business.model.UserDetailsModel;
import com.b2b.business.service.UserDetailsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class UserDetailsController {

	@Autowired
	private UserDetailsService service;

	/**
	 * Credentials travel as request parameters; the tests read a "status" key from the returned
	 * map, which is true once the service accepts the password.
	 */
	@PostMapping("/checkLoggedInUserDetails")
	public ResponseEntity<Map> checkLoggedInUserDetails(@RequestParam String userId, @RequestParam String password) {

		Map res = service.checkLoggedInUserDetails(userId, password);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@GetMapping("/getProjectAccessDetailsByUserId")
	public ResponseEntity<Boolean> getProjectAccessDetailsByUserId(@RequestParam String userId,
			@RequestParam String projectName) {

		Boolean res = service.getProjectAccessDetailsByUserId(userId, projectName);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@PostMapping("/resetPassword")
	public ResponseEntity<Boolean> resetPassword(@RequestParam String userId, @RequestParam String password) {

		Boolean res = service.resetPassword(userId, password);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@PostMapping("/encryptPassword")
	public ResponseEntity<String> encryptPassword(@RequestParam String password) {

		String res = service.encryptPassword(password);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	/**
	 * Returns the six-digit code that is also mailed to the address, as the tests show.
	 */
	@PostMapping("/otpGenerationForEmailVal")
	public ResponseEntity<String> otpGenerationForEmailVal(@RequestParam String email) {

		String res = service.otpGenerationForEmailVal(email);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@GetMapping("/getLoggedInUserDetails")
	public ResponseEntity<UserDetailsModel> getLoggedInUserDetails(@RequestParam String userId) {

		UserDetailsModel res = service.getLoggedInUserDetails(userId);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	/**
	 * Omitting supplier passes null to the service because the parameter is optional; userType is
	 * required, and a request without it is rejected with 400 before the service runs.
	 */
	@GetMapping("/getAllUserDetails")
	public ResponseEntity<List<UserManagementDomain>> getAllUserDetails(@RequestParam String userType,
			@RequestParam(required = false) String supplier) {

		List<UserManagementDomain> res = service.getAllUserDetails(userType, supplier);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	/**
	 * The edited user arrives as a UserManagementDomain rather than the entity, and editedBy names
	 * who made the change.
	 */
	@PostMapping("/updateEditedUserDetails")
	public ResponseEntity<String> updateEditedUserDetails(@RequestBody UserManagementDomain editedData,
			@RequestParam String editedBy) {

		String res = service.updateEditedUserDetails(editedData, editedBy);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@GetMapping("/checkSupplierAdminExists")
	public ResponseEntity<Integer> checkSupplierAdminExists() {

		Integer res = service.checkSupplierAdminExists();

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

}
