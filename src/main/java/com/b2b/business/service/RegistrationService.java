/*
 * Declares the registration flow behind RegistrationController: saving the form, registering a
 * user for approval, the two approval decisions and the OTP mail. Each method returns the object
 * or message sent back to the client.
 */
package com.b2b.business.service;

import com.b2b.business.model.RegistrationModel;
import com.b2b.business.model.UserDetailsModel;

public interface RegistrationService {

	RegistrationModel saveUserRegistrationForm(RegistrationModel registrationModel);

	String saveRegistrationDetails(UserDetailsModel userModel);

	String sendMailForApproval2(UserDetailsModel userModel, String approvalStatus, String approverId);

	String sendTempPassword(UserDetailsModel userModel, String approvalStatus, String approverId);

	String sendOtpEmailForValidation(String mail);

}
