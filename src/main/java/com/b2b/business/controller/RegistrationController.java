/*
 * Exposes the registration and approval flow as HTTP POST endpoints. Each handler passes its input
 * straight to RegistrationService and returns the result with status 200 and empty headers. The
 * tests show the order the flow expects: a user registers, a first approver decides through
 * sendMailForApproval2, and when a second level is needed the final decision arrives through
 * sendTempPassword.
 */
package com.b2b.business.controller;

import com.b2b.business.model.RegistrationModel;
import com.b2b.business.model.UserDetailsModel;
import com.b2b.business.service.RegistrationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class RegistrationController {

	@Autowired
	private RegistrationService service;

	@PostMapping("/saveUserRegistrationForm")
	public ResponseEntity<RegistrationModel> saveUserRegistrationForm(@RequestBody RegistrationModel registrationModel) {

		RegistrationModel res = service.saveUserRegistrationForm(registrationModel);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@PostMapping("/saveRegistrationDetails")
	public ResponseEntity<String> saveRegistrationDetails(@RequestBody UserDetailsModel userModel) {

		String res = service.saveRegistrationDetails(userModel);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	/**
	 * The tests send approvalStatus as "Approved" or "Declined"; approverId later appears as the
	 * copy address of a decline mail and as the recorded checker of that level.
	 */
	@PostMapping("/sendMailForApproval2")
	public ResponseEntity<String> sendMailForApproval2(@RequestBody UserDetailsModel userModel,
			@RequestParam String approvalStatus, @RequestParam String approverId) {

		String res = service.sendMailForApproval2(userModel, approvalStatus, approverId);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	@PostMapping("/sendTempPassword")
	public ResponseEntity<String> sendTempPassword(@RequestBody UserDetailsModel userModel,
			@RequestParam String approvalStatus, @RequestParam String approverId) {

		String res = service.sendTempPassword(userModel, approvalStatus, approverId);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

	/**
	 * The generated code is returned as the body and also mailed, so the caller can compare it
	 * with what the user types in.
	 */
	@PostMapping("/sendOtpEmailForValidation")
	public ResponseEntity<String> sendOtpEmailForValidation(@RequestParam String mail) {

		String res = service.sendOtpEmailForValidation(mail);

		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);
	}

}
