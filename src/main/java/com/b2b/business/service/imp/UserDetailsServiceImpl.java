/*
 * Backs user login, project access checks and the registration workflow. Login compares a raw
 * password against the BCrypt hash the repository returns, and every password this class stores is
 * hashed by the same injected encoder, so the two must stay in step. Registration steps send HTML
 * mails through the email service, and user-supplied values pass through escapeHtml before they
 * are concatenated into the body. User listings run native SQL over USER_DETAILS joined to
 * APPROVAL_DETAILS and copy positional columns into UserManagementDomain objects. The class holds
 * only injected collaborators and keeps no state between calls.
 */
package com.b2b.business.service.imp;

import com.b2b.business.domain.UserManagementDomain;
import com.b2b.business.model.UserDetailsModel;
import com.b2b.business.repo.UserDetailsRepository;
import com.b2b.business.service.UserDetailsService;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean whose dependencies are field-injected, so instances are usable only
 * once the container, or reflection in tests, has filled those fields.
 */
@Service
public class UserDetailsServiceImpl implements UserDetailsService {

	/**
	 * Source of user rows and project membership lookups, and of the update statements used by the
	 * reset and edit methods.
	 */
	@Autowired
	private UserDetailsRepository repository;

	/**
	 * Used both to hash new passwords and to check login attempts. BCrypt salts each hash, so
	 * encoding the same password twice gives different strings, and checks must go through matches
	 * rather than string equality.
	 */
	@Autowired
	private BCryptPasswordEncoder passwordEncoder;

	@Autowired
	private EmailServiceImpl emailServiceImpl;
	
	/**
	 * Container-managed persistence context, used only for the native listing queries in
	 * getAllUserDetails.
	 */
	@PersistenceContext
    private EntityManager entityManager; 

	/**
	 * Returns a raw map with three keys: status (the password matched), flag (the account is still
	 * on a temporary password) and userType. An unknown user id yields status false and flag
	 * false, yet the user-type lookup still runs and its result is returned as is.
	 */
	@Override
	public Map checkLoggedInUserDetails(String userId, String password) {

		Boolean flag = false;

		UserDetailsModel userDetails = repository.findAllByUserId(userId);

		if (Objects.nonNull(userDetails)) {
			// matches hashes the supplied raw password with the salt embedded in the stored hash
			// and compares the results. The stored value must therefore be a BCrypt hash, so rows
			// written without encryptPassword or resetPassword never match.
			boolean isPasswordMatches = passwordEncoder.matches(password, userDetails.getPassword());
			if (isPasswordMatches)
				flag = true;
		} else {
			flag = false;
		}

		Boolean tempPwdFlag = false;
		// The comparison ignores case, so a stored TRUE, True or true all mark a temporary
		// password; any other text leaves flag false.
		if (Objects.nonNull(userDetails) && userDetails.getTempPwdFlag().toUpperCase().equals("TRUE")) {
			tempPwdFlag = true;
		}

		String res = repository.getUserType(userId);
		System.out.println("userType:" + res);

		Map obj = new HashMap();

		obj.put("status", flag);
		obj.put("flag", tempPwdFlag);
		obj.put("userType", res);

		return obj;

	}

	/**
	 * Maps a project name to its own membership query, and a user has access when that query
	 * returns a non-empty string. Names must match exactly, including case, so "tms" or any
	 * unlisted project falls through every branch and returns false. projectName must not be null.
	 */
	@Override
	public Boolean getProjectAccessDetailsByUserId(String userId, String projectName) {
		Boolean flag = false;

		if (projectName.equals("TMS")) {
			String user = repository.findTmsUserDetails(userId);

			if (user != null && !user.isEmpty()) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (projectName.equals("PTTS")) {
			String user = repository.findPttsUserDetails(userId);
			if (user != null && !user.isEmpty()) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (projectName.equals("NRS")) {
			String user = repository.findNrsUserDetails(userId);
			if (user != null && !user.isEmpty()) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (projectName.equals("SDPR")) {
			String user = repository.findSdprUserDetails(userId);
			if (user != null && !user.isEmpty()) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * The new password is hashed before it reaches the repository, so callers pass plain text. The
	 * method returns true whenever the update call returns without throwing, whether or not a row
	 * matched userId.
	 */
	@Override
	public Boolean resetPassword(String userId, String password) {
		repository.updatePassword(userId, passwordEncoder.encode(password));
		return true;
	}

	/**
	 * Exposes the same encoder to callers that build user rows themselves, so the passwords they
	 * store can later pass checkLoggedInUserDetails.
	 */
	@Override
	public String encryptPassword(String password) {
		return passwordEncoder.encode(password);
	}

	/**
	 * Mails a six-digit code to the address and returns it. Nothing is stored here, so the caller
	 * must keep the returned value to compare with what the user enters.
	 */
	@Override
	public String otpGenerationForEmailVal(String email) {
		// The zero-padded pattern keeps the code six characters long: a draw of 4821 is formatted
		// as 004821.
		String otp = new DecimalFormat("000000").format(new SecureRandom().nextInt(999999));
		String sub = "B2B user id registeration - Email Validation";
		String emailBody = "Dear User,\n<p> Please use below OTP to validate your email </p>\n" + "<p> OTP: " + otp
				+ "</p>";
		List<String> emails = Arrays.asList(email);
		emailServiceImpl.sendEmail(sub, emailBody, emails);
		return otp;
	}

	/**
	 * Sends the first-level approval request to the given approvers. Only a userType of exactly
	 * "supplier" adds the supplier code and name to the body; any other value, including
	 * "Supplier" with different case, gets the shorter body.
	 */
	public void triggerApproval1Email(Map<String, String> obj, List<String> emails, String userType) {
		String sub = "B2B user id registeration - Approval Request";
		String emailBody = "";
		if (userType.equals("supplier")) {
			emailBody = "Dear User,\n<p> The below user is registerd in b2B and waiting for your approval </p>\n\n\n"
					+ "<p> USER ID : " + escapeHtml(obj.get("userId")) + " </p>\n" + "<p> NAME : " + escapeHtml(obj.get("name")) + " </p>\n"
					+ "<p> EMAIL : " + escapeHtml(obj.get("email")) + " </p>\n" + "<p> SUPPLIER CODE : " + escapeHtml(obj.get("supplierCode"))
					+ "</p>\n" + "<p> SUPPLIER NAME :  " + escapeHtml(obj.get("supplierName")) + "</p>";
		} else {
			emailBody = "Dear User,\n<p> The below user is registerd in b2B and waiting for your approval </p>\n\n\n"
					+ "<p> USER ID : " + escapeHtml(obj.get("userId")) + " </p>\n" + "<p> NAME : " + escapeHtml(obj.get("name")) + " </p>\n"
					+ "<p> EMAIL : " + escapeHtml(obj.get("email")) + " </p>";
		}

		emailServiceImpl.sendEmail(sub, emailBody, emails);
	}
	
	/**
	 * Second-level request: repeats the registrant details and adds who gave the first approval
	 * and when, read from the approval1Name and approvalDate keys of the map.
	 */
	public void triggerApproval2Email(Map<String, String> obj,  List<String> emails) {
		String sub = "B2B User Registration- Approval Request";
		String emailBody = "Dear User,\n<p> Registration request  is Received for next level approval with the below details. </p>\n\n\n"
				+ "<p> USER ID : " + escapeHtml(obj.get("userId")) + " </p>\n" + "<p> NAME : " + escapeHtml(obj.get("name")) + " </p>\n"
				+ "<p> EMAIL : " + escapeHtml(obj.get("email")) + " </p>\n" + "<p> SUPPLIER CODE : " + escapeHtml(obj.get("supplierCode"))
				+ "</p>\n" + "<p> SUPPLIER NAME :  " + escapeHtml(obj.get("supplierName")) + "</p>" + "\n<p> FIRST APPROVED BY : "
				+ escapeHtml(obj.get("approval1Name")) + "</p>\n<p> APPROVAL DATE :  " + escapeHtml(obj.get("approvalDate")) + "</p>";

		emailServiceImpl.sendEmail(sub, emailBody, emails);
	}
	
	/**
	 * The user id is escaped before String.format inserts it, and the cc address is passed to the
	 * decline-specific send method unchanged.
	 */
	public void declineMail(String userId, List<String> emails, String cc) {
		String sub = "B2B User Registration";
		String emailBody = String.format("Dear User,<p>%s</p> \n<p> Your User Id registration is declined</p>", escapeHtml(userId));
		emailServiceImpl.sendDeclineEmail(sub, emailBody, emails, cc);
	}

	/**
	 * Sends the completed-registration mail, including the plain-text password, to the address
	 * under the map's email key. userId and password are escaped, so characters such as < or &
	 * show literally in the table.
	 */
	public void triggerTempPwdMail(Map<String, String> obj, String userId,  String password) {
		String sub = "B2B User Registration - Completed";
		String emailBody = "<html>"
				+ "<body style='font-family: Arial, sans-serif;'>" + "<p>Your Registration request is completed, Please login with below user id and password.</p>"
				+ "<table>" + "<tr><td><b>Username:</b></td><td>" + escapeHtml(userId) + "</td></tr>"
				+ "<tr><td><b>Password:</b></td><td>" + escapeHtml(password) + "</td></tr>"
				+ "</table>"
				+ "<p style='color: red;'><b>Note:</b> After first login, please reset the password</p>"
				+ "<a href='https://app.example/b2b/#/login' style='color: blue; text-decoration: underline;'>b2b login link</a>"
				+ "</body>"
				+ "</html>";

		emailServiceImpl.sendTempPwdmail(sub, emailBody, obj.get("email"));
	}

	/**
	 * Encodes the five HTML-significant characters so that user-supplied values cannot inject
	 * markup into mail bodies. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null
	 * input returns null, which string concatenation then renders as the text "null".
	 */
	private static String escapeHtml(String value) {
		// Returning null lets callers pass absent map entries without a NullPointerException from
		// value.length().
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Delegates straight to the repository, so whatever it returns for an unknown id is passed
	 * through to the caller.
	 */
	@Override
	public UserDetailsModel getLoggedInUserDetails(String userId) {
		return repository.getLoggedInUserDetails(userId);
	}

	/**
	 * Sends a caller-supplied OTP. Unlike otpGenerationForEmailVal, it generates nothing and uses
	 * the temporary-password send method, addressed to a single recipient.
	 */
	public void triggerMailForOTPGeneration(String mail, String otp) {
		String sub = "B2B User Registration - EMail Validation";
		String emailBody = "Dear User,<p>%s</p> \n<p>Please find the OTP below For Email Validation</p><p> OTP :  "+otp+"</p>";
		emailServiceImpl.sendTempPwdmail(sub, emailBody,mail);
	}

	/**
	 * userType is compared ignoring case. Plant callers get every plant user plus every supplier
	 * user that has passed level-one approval. Any other userType gets only supplier users whose
	 * SUPPLIER_CD equals the supplier argument. The two plant lists are appended one after the
	 * other, not merged, and no matching rows gives an empty list.
	 */
	@Override
	public List<UserManagementDomain> getAllUserDetails(String userType, String supplier) {
		List<UserManagementDomain> finalResult = new ArrayList<UserManagementDomain>();
		System.out.println("supplier:" + supplier);		

		if (userType.toLowerCase().equals("plant")) {			
			// SELECT * returns the USER_DETAILS and APPROVAL_DETAILS columns first, in table
			// order, and appends the computed CASE columns after them. The mapping below reads
			// fixed positions, so adding, removing or reordering a table column shifts every index
			// and breaks the casts.
			String plantUsersQry = "	SELECT *,	case when APPROVAL_STATUS_1=0 THEN 'APPROVAL_PENDING' \r\n"
					+ "						WHEN APPROVAL_STATUS_1=1 THEN 'APRROVED' END AS 'APPROVAL_STATUS',\r\n"
					+ "				CASE  WHEN U.APPROVAL_STATUS_1 = 1 THEN A.L1_CHECKED_BY\r\n"
					+ "							ELSE '' END AS 'L1_CHECKED_BY',						\r\n"
					+ "				CASE WHEN U.APPROVAL_STATUS_1=0 THEN 'PENDING'\r\n"
					+ "					WHEN (U.APPROVER='YES' AND U.ACTIVE=1) THEN 'ACTIVE'\r\n"
					+ "					ELSE 'INACTIVE' END AS 'STATUS'\r\n"
					+ "			FROM USER_DETAILS U\r\n"
					+ "			inner join APPROVAL_DETAILS A ON U.USER_ID=A.USER_ID WHERE USER_TYPE ='PLANT'";
			// Each row comes back as Object[]. The casts, such as Boolean for the active and
			// approval flags, depend on the Java types the JDBC driver returns for those columns.
			List<Object[]> result = entityManager.createNativeQuery(plantUsersQry).getResultList();
			if (result.size() > 0) {
				for (Object[] res : result) {
					UserManagementDomain domain = new UserManagementDomain();
					// The user id is cast without a null check. Every other field is copied only
					// when it is non-null, so an absent column leaves the domain object's default
					// value.
					domain.setUserId((String) res[2]);

					if (res[9] != null) {
						domain.setUserName((String) res[9]);
					}

					if (res[22] != null) {
						domain.setAdmin((String) res[22]);
					}

					if (res[20] != null) {
						domain.setActiveStatus((Boolean) res[20]);
					}

					if (res[3] != null) {
						domain.setDept((String) res[3]);
					}
					if (res[4] != null) {
						domain.setEmailId((String) res[4]);
					}

					if (res[6] != null) {
						domain.setNumber((String) res[6]);
					}
					if (res[7] != null) {
						domain.setSupplierCode((String) res[7]);
					}
					if (res[8] != null) {
						domain.setSupplierName((String) res[8]);
					}

					if (res[11] != null) {
						domain.setApprover((String) res[11]);
					}
					if (res[12] != null) {
						domain.setQuestion((String) res[12]);
					}
					if (res[13] != null) {
						domain.setAnswer((String) res[13]);
					}

					if (res[15] != null) {
						domain.setApprovalStatus1((Boolean) res[15]);
					}
					if (res[16] != null) {
						domain.setApprovalStatus2((Boolean) res[16]);
					}
					if (res[17] != null) {
						domain.setLastLoginDate((Timestamp) res[17]);
					}
					if (res[18] != null) {
						domain.setRegisteredOn((Timestamp) res[18]);
					}
					if (res[19] != null) {
						domain.setUpdatedon((Timestamp) res[19]);
					}
					
					if (res[32] != null) {
						domain.setFirstApprovalBy((String) res[32]);
					}
					if (res[30] != null) {
						domain.setSecondApprovalBy((String) res[30]);
					}
					if (res[31] != null) {
						domain.setPendingApprovalLevel((String) res[31]);
					}
					if (res[33] != null) {
						domain.setOverallStatus((String) res[33]);
					}
					finalResult.add(domain);
				}
			}
			
			/*SUPPLIER LOGIC FOR PLANT USERTYPE*/
			String supplierUsersQry = "			SELECT *,	case when APPROVAL_STATUS_1=0 THEN 'L1_APPROVAL_PENDING' \r\n"
					+ "						WHEN (APPROVAL_STATUS_1=1 AND APPROVAL_STATUS_2=0) THEN 'L2_APPROVAL_PENDING' END AS 'APPROVAL_LEVEL',\r\n"
					+ "				CASE  WHEN U.APPROVAL_STATUS_1 = 1 THEN A.L1_CHECKED_BY\r\n"
					+ "							ELSE '' END AS 'L1_CHECKED_BY',\r\n"
					+ "				CASE  WHEN (U.APPROVAL_STATUS_1=1 AND U.APPROVAL_STATUS_2 = 1) THEN A.L2_CHECKED_BY\r\n"
					+ "							ELSE '' END AS 'L2_CHECKED_BY',						\r\n"
					+ "				CASE WHEN U.APPROVAL_STATUS_2=0 THEN 'PENDING'\r\n"
					+ "					WHEN (U.APPROVER='YES' AND U.ACTIVE=1) THEN 'ACTIVE'\r\n"
					+ "					ELSE 'INACTIVE' END AS 'STATUS'\r\n"
					+ "			FROM USER_DETAILS U\r\n"
					+ "			inner join APPROVAL_DETAILS A ON U.USER_ID=A.USER_ID WHERE (U.USER_TYPE ='SUPPLIER' AND U.APPROVAL_STATUS_1=1)";
			// These supplier rows are filtered by level-one approval only, not by supplier code,
			// so a plant caller sees approved suppliers of every supplier code. This query adds an
			// L2_CHECKED_BY column that the plant query lacks, which is why its status is read
			// from position 34 rather than 33.
			List<Object[]> supplierResult = entityManager.createNativeQuery(supplierUsersQry).getResultList();
			if (supplierResult.size() > 0) {
				for (Object[] res : supplierResult) {
					UserManagementDomain domain = new UserManagementDomain();
					domain.setUserId((String) res[2]);

					if (res[9] != null) {
						domain.setUserName((String) res[9]);
					}

					if (res[22] != null) {
						domain.setAdmin((String) res[22]);
					}

					if (res[20] != null) {
						domain.setActiveStatus((Boolean) res[20]);
					}

					if (res[3] != null) {
						domain.setDept((String) res[3]);
					}
					if (res[4] != null) {
						domain.setEmailId((String) res[4]);
					}

					if (res[6] != null) {
						domain.setNumber((String) res[6]);
					}
					if (res[7] != null) {
						domain.setSupplierCode((String) res[7]);
					}
					if (res[8] != null) {
						domain.setSupplierName((String) res[8]);
					}

					if (res[11] != null) {
						domain.setApprover((String) res[11]);
					}
					if (res[12] != null) {
						domain.setQuestion((String) res[12]);
					}
					if (res[13] != null) {
						domain.setAnswer((String) res[13]);
					}

					if (res[15] != null) {
						domain.setApprovalStatus1((Boolean) res[15]);
					}
					if (res[16] != null) {
						domain.setApprovalStatus2((Boolean) res[16]);
					}
					if (res[17] != null) {
						domain.setLastLoginDate((Timestamp) res[17]);
					}
					if (res[18] != null) {
						domain.setRegisteredOn((Timestamp) res[18]);
					}
					if (res[19] != null) {
						domain.setUpdatedon((Timestamp) res[19]);
					}
					
					if (res[32] != null) {
						domain.setFirstApprovalBy((String) res[32]);
					}
					if (res[33] != null) {
						domain.setSecondApprovalBy((String) res[33]);
					}
					if (res[31] != null) {
						domain.setPendingApprovalLevel((String) res[31]);
					}
					if (res[34] != null) {
						domain.setOverallStatus((String) res[34]);
					}
					finalResult.add(domain);
				}
			}						
		} else {
			// Same column layout as the plant-side supplier query, so the mapping below uses the
			// same indexes. Rows are limited to one supplier code instead of to approved users, so
			// registrations still pending level-one approval also appear.
			String qry = "			SELECT *,	case when APPROVAL_STATUS_1=0 THEN 'L1_APPROVAL_PENDING' \r\n" + 
					"						WHEN (APPROVAL_STATUS_1=1 AND APPROVAL_STATUS_2=0) THEN 'L2_APPROVAL_PENDING' END AS 'APPROVAL_LEVEL',\r\n" + 
					"				CASE  WHEN U.APPROVAL_STATUS_1 = 1 THEN A.L1_CHECKED_BY\r\n" + 
					"							ELSE '' END AS 'L1_CHECKED_BY',\r\n" + 
					"				CASE  WHEN (U.APPROVAL_STATUS_1=1 AND U.APPROVAL_STATUS_2 = 1) THEN A.L2_CHECKED_BY\r\n" + 
					"							ELSE '' END AS 'L2_CHECKED_BY',						\r\n" + 
					"				CASE WHEN U.APPROVAL_STATUS_2=0 THEN 'PENDING'\r\n" + 
					"					WHEN (U.APPROVER='YES' AND U.ACTIVE=1) THEN 'ACTIVE'\r\n" + 
					"					ELSE 'INACTIVE' END AS 'STATUS'\r\n" + 
					"			FROM USER_DETAILS U\r\n" + 
					"			inner join APPROVAL_DETAILS A ON U.USER_ID=A.USER_ID WHERE U.USER_TYPE ='SUPPLIER' AND U.SUPPLIER_CD=:supplier ";
			// supplier code is bound as a parameter, not concatenated into the SQL
			List<Object[]> response = entityManager.createNativeQuery(qry).setParameter("supplier", supplier)
					.getResultList();
			if (response.size() > 0) {
				for (Object[] res : response) {
					UserManagementDomain domain = new UserManagementDomain();
					domain.setUserId((String) res[2]);

					if (res[9] != null) {
						domain.setUserName((String) res[9]);
					}

					if (res[22] != null) {
						domain.setAdmin((String) res[22]);
					}

					if (res[20] != null) {
						domain.setActiveStatus((Boolean) res[20]);
					}

					if (res[3] != null) {
						domain.setDept((String) res[3]);
					}
					if (res[4] != null) {
						domain.setEmailId((String) res[4]);
					}

					if (res[6] != null) {
						domain.setNumber((String) res[6]);
					}
					if (res[7] != null) {
						domain.setSupplierCode((String) res[7]);
					}
					if (res[8] != null) {
						domain.setSupplierName((String) res[8]);
					}

					if (res[11] != null) {
						domain.setApprover((String) res[11]);
					}
					if (res[12] != null) {
						domain.setQuestion((String) res[12]);
					}
					if (res[13] != null) {
						domain.setAnswer((String) res[13]);
					}

					if (res[15] != null) {
						domain.setApprovalStatus1((Boolean) res[15]);
					}
					if (res[16] != null) {
						domain.setApprovalStatus2((Boolean) res[16]);
					}
					
					
					if (res[17] != null) {
						domain.setLastLoginDate((Timestamp) res[17]);
					}
					if (res[18] != null) {
						domain.setRegisteredOn((Timestamp) res[18]);
					}
					if (res[19] != null) {
						domain.setUpdatedon((Timestamp) res[19]);
					}
					
					if (res[32] != null) {
						domain.setFirstApprovalBy((String) res[32]);
					}
					if (res[33] != null) {
						domain.setSecondApprovalBy((String) res[33]);
					}
					if (res[31] != null) {
						domain.setPendingApprovalLevel((String) res[31]);
					}
					if (res[34] != null) {
						domain.setOverallStatus((String) res[34]);
					}

					finalResult.add(domain);
				}
			}
		}

		return finalResult;
	}

	/**
	 * Writes only the email, the active flag and an update timestamp for editedData's userId;
	 * other edited fields are ignored. Any exception, including one from the repository, is caught
	 * and turned into the "Data not Updated" message, so callers must inspect the returned string
	 * rather than expect an exception.
	 */
	@Override
	public String updateEditedUserDetails(UserManagementDomain editedData, String editedBy) {
		LocalDateTime currentDateTime = LocalDateTime.now();
		// The pattern gives millisecond-precision text in the server's local time, and the
		// repository receives it as a string.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
		String formattedDateTime = currentDateTime.format(formatter);
		try {
			System.out.println("edited by:" + editedData.getActiveStatus());
			int activeStatus = 1;

			// Turns the boolean active status into the 1 or 0 that the update statement takes.
			if (editedData.getActiveStatus()) {
				activeStatus = 1;
			} else {
				activeStatus = 0;
			}
			repository.updateEditedUserDetails(editedData.getEmailId(), activeStatus, editedData.getUserId(),
					formattedDateTime);

			return "Data Updated Successfully";
		} catch (Exception e) {
			System.out.println(e);
			return "Data not Updated";
		}
	}
	
	@Override
	public Integer checkSupplierAdminExists() {
		// The repository's count is returned unchanged, after it is printed to standard output.
		Integer res = repository.getSupplierAdminCount();
		System.out.println("count:"+res);
		return res;
	}

}
