/*
 * Declares the user operations behind UserDetailsController: checking a login and project access,
 * resetting and hashing passwords, mailing an OTP, and listing, reading and editing users. Each
 * result goes back to the client as returned, including the raw Map.
 */
package com.b2b.business.service;

import com.b2b.business.domain.UserManagementDomain;
import com.b2b.business.model.UserDetailsModel;

import java.util.List;
import java.util.Map;

public interface UserDetailsService {

	Map checkLoggedInUserDetails(String userId, String password);

	Boolean getProjectAccessDetailsByUserId(String userId, String projectName);

	Boolean resetPassword(String userId, String password);

	String encryptPassword(String password);

	String otpGenerationForEmailVal(String email);

	UserDetailsModel getLoggedInUserDetails(String userId);

	List<UserManagementDomain> getAllUserDetails(String userType, String supplier);

	String updateEditedUserDetails(UserManagementDomain editedData, String editedBy);

	Integer checkSupplierAdminExists();

}
