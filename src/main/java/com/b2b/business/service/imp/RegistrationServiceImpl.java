/*
 * Drives self-registration and two-level approval of user accounts. Registration stores the user
 * with a bcrypt-encoded default password and both approval statuses at 0, creates an
 * approval-details row, and mails first-level approvers chosen by user type and by whether any
 * supplier admin exists. sendMailForApproval2 then either forwards a supplier to supplier admins
 * for a second approval, or approves a plant user (or a supplier when no supplier admin exists)
 * outright with a temporary password. sendTempPassword completes the second level. Either step can
 * decline instead, which resets both statuses and mails the applicant.
 */
package com.b2b.business.service.imp;

import com.b2b.business.model.ApprovalDetailsModel;
import com.b2b.business.model.RegistrationModel;
import com.b2b.business.model.UserDetailsModel;
import com.b2b.business.repo.ApprovalDetailsRepository;
import com.b2b.business.repo.RegistrationRepository;
import com.b2b.business.repo.UserDetailsRepository;
import com.b2b.business.service.RegistrationService;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class RegistrationServiceImpl implements RegistrationService {

	@Autowired
	private RegistrationRepository repository;

	@Autowired
	private UserDetailsRepository userDetailsRepository;

	@Autowired
	private ApprovalDetailsRepository approvalDetailsRepository;

	@Autowired
	private BCryptPasswordEncoder passwordEncoder;

	@Autowired
	private UserDetailsServiceImpl userDetailsServiceImpl;

	@Autowired
	private EmailServiceImpl emailServiceImpl;

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Alphabet for temporary passwords: 26 upper-case letters, 26 lower-case letters, 10 digits
	 * and 8 symbols, 70 characters in all.
	 */
	private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*";
	/**
	 * With 70 characters at each of 8 positions there are 70^8, about 5.8e14, possible passwords.
	 */
	private static final int PASSWORD_LENGTH = 8;

	/**
	 * Saves the registration form with audit fields taken from the current time and the user's own
	 * id. It then creates a separate user-details row copying the id, email, type and security
	 * question and answer. It returns the saved registration, not the user-details row.
	 */
	@Override
	public RegistrationModel saveUserRegistrationForm(RegistrationModel registrationModel) {

		// Created and updated times come from two separate clock reads, so they can differ by a
		// millisecond.
		registrationModel.setCreatedOn(new Timestamp(new Date().getTime()));
		registrationModel.setUpdatedOn(new Timestamp(new Date().getTime()));

		registrationModel.setCreatedBy(registrationModel.getUserId());
		registrationModel.setUpdatedBy(registrationModel.getUserId());

		registrationModel.setApprStatus1("No");
		registrationModel.setApprStatus2("No");

		RegistrationModel res = repository.save(registrationModel);

		UserDetailsModel userDetailsModel = new UserDetailsModel();
		userDetailsModel.setUserType(registrationModel.getUserType());
		userDetailsModel.setApprover("No");
		userDetailsModel.setUserId(registrationModel.getUserId());
		userDetailsModel.setEmailId(registrationModel.getEmailId());
		userDetailsModel.setSecurityQus(registrationModel.getSecurityQus());
		userDetailsModel.setSecurityAns(registrationModel.getSecurityAns());
		userDetailsModel.setTempPwdFlag("True");
		// Last login is seeded with the creation time, so a new row starts with a non-null value.
		userDetailsModel.setLastLogin(registrationModel.getCreatedOn());
		userDetailsModel.setCreatedOn(registrationModel.getCreatedOn());
		// BCrypt salts each encoding at random, so every row gets a different hash even for the
		// same input; TEMP_PWD_FLAG 'True' is what updatePassword later resets to 'False'.
		userDetailsModel.setPassword(passwordEncoder.encode("b2b@2024@"));

		userDetailsRepository.save(userDetailsModel);

		return res;
	}

	/**
	 * Registers a user from the full details form. It assigns the user id, saves the user, records
	 * an approval-details row, then picks first-level approvers and mails them. It returns a
	 * status message, and returns the empty string only when the user type is neither plant nor
	 * supplier (case-insensitive).
	 */
	@Override
	public String saveRegistrationDetails(UserDetailsModel userModel) {

		String userType = userModel.getUserType();
		String result = "";

		String userId = "";

		String supplierCode = userModel.getSupplierCode();

		System.out.println("userType:" + userType);

		// Read before the new row is saved, so it counts only supplier admins that already exist.
		Integer supplierAdminCount = userDetailsRepository.getSupplierAdminCount();

		// userType must be non-null, or this throws NullPointerException; plant users keep the id
		// they submitted, and every other type gets a generated id.
		if (userType.toLowerCase().equals("plant")) {

			userId = userModel.getUserId();

		} else {
			// Supplier user ids are the supplier code followed by a 3-digit running number
			String userIdQry = "SELECT SUPPLIER_CD + '-' + RIGHT('000' + CAST(COUNT(*) + 1 AS VARCHAR), 3) AS USER_ID FROM USER_DETAILS WHERE SUPPLIER_CD=:supplierCode"
					+ " AND USER_TYPE='SUPPLIER' GROUP BY SUPPLIER_CD";
			// Example: supplier code S100 with two supplier rows already gives 'S100-003'; with no
			// rows, GROUP BY yields no group and the list is empty.
			List<String> res = entityManager.createNativeQuery(userIdQry).setParameter("supplierCode", supplierCode)
					.getResultList();
			System.out.println("userId1:" + userId);

			if (res.size() > 0) {
				userId = res.get(0);
			} else {
				// First user for a supplier code, for example S100 becomes 'S100-001', matching
				// the format the SQL produces.
				userId = String.format("%s-%03d", supplierCode, 1);
			}
			System.out.println("userId:" + userId);
		}

		// Values for the mail template; userId is the computed id, not what the client sent for a
		// supplier.
		Map<String, String> details = new HashMap<>();

		details.put("userId", userId);
		details.put("name", userModel.getUserName());
		details.put("email", userModel.getEmailId());
		details.put("supplierCode", userModel.getSupplierCode());
		details.put("supplierName", userModel.getSupplierName());

		// Server-side values overwrite the statuses, approver flag, temp flag and password the
		// client may have sent, and the id for suppliers.
		userModel.setUserId(userId);
		userModel.setApprovalStatus1(0);
		userModel.setApprovalStatus2(0);
		userModel.setApprover("No");
		userModel.setTempPwdFlag("True");
		userModel.setCreatedOn(new Timestamp(new Date().getTime()));
		userModel.setPassword(passwordEncoder.encode("b2b@2024@"));

		userDetailsRepository.save(userModel);

		// Registration and first-approval times are both set to now; later steps update this row
		// by USER_ID.
		ApprovalDetailsModel approvalModel = new ApprovalDetailsModel();
		approvalModel.setUserId(userId);
		approvalModel.setRegistration(new Timestamp(new Date().getTime()));
		approvalModel.setApproval1(new Timestamp(new Date().getTime()));

		approvalDetailsRepository.save(approvalModel);

		// Plant users, and suppliers when no supplier admin exists yet, go to plant admins for
		// first approval.
		if (userType.toLowerCase().equals("plant")
				|| (userType.toLowerCase().equals("supplier") && supplierAdminCount == 0)) {
			String qry = "SELECT EMAIL_ID FROM USER_DETAILS WHERE USER_TYPE='PLANT' AND ADMIN='YES'";
			List<String> emails = entityManager.createNativeQuery(qry).getResultList();

			if (emails.size() > 0) {

				userDetailsServiceImpl.triggerApproval1Email(details, emails, userType);

				result = "Mail Sent For Approval";
			} else {
				result = "Admin Email Id Not Found, Please Contact Administrator";
			}

		}

		else if (userType.toLowerCase().equals("supplier") && supplierAdminCount > 0) {
			// When supplier admins exist, the caller's own user type is bound, so admins of that
			// type are asked first, and plant admins are the fallback when none are found.
			String qry = "SELECT EMAIL_ID FROM USER_DETAILS WHERE USER_TYPE=:userType" + "  AND ADMIN='YES'";
			List<String> adminMails = entityManager.createNativeQuery(qry).setParameter("userType", userType)
					.getResultList();
			List<String> emails = new ArrayList<>();

			if (adminMails.size() > 0) {

				userDetailsServiceImpl.triggerApproval1Email(details, adminMails, userType);

				result = "Mail Sent For Approval";

			} else if (adminMails.size() == 0) {
				String qryMail = "SELECT EMAIL_ID FROM USER_DETAILS WHERE USER_TYPE='PLANT' AND ADMIN='YES'";
				emails = entityManager.createNativeQuery(qryMail).getResultList();

				if (emails.size() > 0) {
					userDetailsServiceImpl.triggerApproval1Email(details, emails, userType);

					result = "Mail Sent For Approval";
				} else {
					result = "Admin Email Id Not Found, Please Contact Administrator";
				}

			}

		}

		return result;
	}

	/**
	 * First-level decision. On approval, a supplier is marked level-1 approved and forwarded to
	 * supplier admins when such admins exist. A plant user, or a supplier with no supplier admins,
	 * is fully approved at once with a temporary password. Any status other than 'APPROVED'
	 * (case-insensitive) is a decline, and an approved user of any other type gets an empty
	 * result.
	 */
	@Override
	public String sendMailForApproval2(UserDetailsModel userModel, String approvalStatus, String approverId) {

		String userType = userModel.getUserType();

		String result = "";

		LocalDateTime currentDateTime = LocalDateTime.now();
		// Formats as year-month-day hours:minutes:seconds.milliseconds; the native updates receive
		// it as text.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

		String formattedDateTime = currentDateTime.format(formatter);

		List<String> emails = new ArrayList<>();

		// Counted again rather than carried over from registration, so a supplier admin added in
		// between changes which branch runs.
		Integer supplierAdminCount = userDetailsRepository.getSupplierAdminCount();

		// approvalStatus must be non-null, or this throws NullPointerException.
		if (approvalStatus.toUpperCase().equals("APPROVED")) {

			Map<String, String> details = new HashMap<>();

			details.put("userId", userModel.getUserId());
			details.put("name", userModel.getUserName());
			details.put("email", userModel.getEmailId());
			details.put("supplierCode", userModel.getSupplierCode());
			details.put("supplierName", userModel.getSupplierName());
			details.put("approval1Name", approverId);
			details.put("approvalDate", formattedDateTime);

			if (userType.toLowerCase().equals("supplier") && supplierAdminCount > 0) {

				// Both tables are updated before admins are looked up, so the user stays marked
				// level-1 approved even when no supplier admin email is found.
				userDetailsRepository.updateUserDetails(userModel.getUserId(), formattedDateTime);
				approvalDetailsRepository.updateApproval1Status(userModel.getUserId(), formattedDateTime, approverId);

				// Unlike registration, this matches the type exactly as 'SUPPLIER' instead of
				// binding the user's type.
				String qry = "SELECT EMAIL_ID FROM USER_DETAILS WHERE USER_TYPE='SUPPLIER' AND ADMIN='YES'";
				emails = entityManager.createNativeQuery(qry).getResultList();

				if (emails.size() > 0) {
					userDetailsServiceImpl.triggerApproval2Email(details, emails);
					result = "Mail Sent For Approval 2";
				} else {
					result = "Admin Email Id Not Found, Please Contact Administrator";
				}

				System.out.println(result);

			} else if (userType.toLowerCase().equals("plant")
					|| (userType.toLowerCase().equals("supplier") && supplierAdminCount == 0)) {

				// This sets level 1 only; updateUserDetailsForApproval2 below then sets both
				// levels, activates the account and stores the hash, so the end state is fully
				// approved.
				userDetailsRepository.updateUserDetailsForPlant(userModel.getUserId(), formattedDateTime);
				approvalDetailsRepository.updateApprovalForPlant(userModel.getUserId(), approverId);

				Map<String, String> userDetails = new HashMap<>();

				userDetails.put("userId", userModel.getUserId());
				userDetails.put("name", userModel.getUserName());
				userDetails.put("email", userModel.getEmailId());
				userDetails.put("supplierCode", userModel.getSupplierCode());
				userDetails.put("supplierName", userModel.getSupplierName());
				userDetails.put("approval1Name", approverId);
				userDetails.put("approvalDate", formattedDateTime);

				// The plain password exists only within this call: it is mailed and only its
				// bcrypt hash is written.
				String tempPassword = generateTempPassword();

				userDetailsServiceImpl.triggerTempPwdMail(details, userModel.getUserId(), tempPassword);

				userDetailsRepository.updateUserDetailsForApproval2(userModel.getUserId(), formattedDateTime,
						passwordEncoder.encode(tempPassword));

				result = "Temporary Password mail sent";

				System.out.println(result);

			}

		} else {

			// A decline sets both statuses to 0 and stamps the time; the applicant's own address,
			// not an admin's, receives the decline mail.
			userDetailsRepository.updateDeclineStatusinUserDetails(userModel.getUserId(), formattedDateTime);
			approvalDetailsRepository.updateDeclineStatus(userModel.getUserId(), formattedDateTime);

			emails.add(userModel.getEmailId());
			userDetailsServiceImpl.declineMail(userModel.getUserId(), emails, approverId);

			result = "Admin has declined the registration";
		}

		return result;
	}

	/**
	 * Second-level decision for users forwarded by sendMailForApproval2. On approval it records
	 * the level-2 approver. Only if an admin of the user's type exists does it then mail a
	 * temporary password and fully activate the account; otherwise only the approval-details row
	 * changes. A non-approval declines exactly as at the first level.
	 */
	@Override
	public String sendTempPassword(UserDetailsModel userModel, String approvalStatus, String approverId) {
		String result = "";
		String userType = userModel.getUserType();
		List<String> emails = new ArrayList<>();

		LocalDateTime currentDateTime = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

		String formattedDateTime = currentDateTime.format(formatter);

		if (approvalStatus.toUpperCase().equals("APPROVED")) {

			// Runs before the admin check, so the level-2 approver is recorded even when the
			// admin-not-found message is returned.
			approvalDetailsRepository.updateApproval2Status(userModel.getUserId(), formattedDateTime, approverId);

			// The admin list only decides whether to proceed; its addresses are not passed to the
			// mail call.
			String qry = "SELECT EMAIL_ID FROM USER_DETAILS WHERE USER_TYPE=:userType AND ADMIN='YES'";
			emails = entityManager.createNativeQuery(qry).setParameter("userType", userType).getResultList();

			if (emails.size() > 0) {

				Map<String, String> details = new HashMap<>();

				details.put("userId", userModel.getUserId());
				details.put("name", userModel.getUserName());
				details.put("email", userModel.getEmailId());
				details.put("supplierCode", userModel.getSupplierCode());
				details.put("supplierName", userModel.getSupplierName());
				details.put("approval1Name", approverId);
				details.put("approvalDate", formattedDateTime);

				String tempPassword = generateTempPassword();

				userDetailsServiceImpl.triggerTempPwdMail(details, userModel.getUserId(), tempPassword);

				// The hash is stored after the mail is triggered, and the stored value replaces
				// whatever password the account had.
				userDetailsRepository.updateUserDetailsForApproval2(userModel.getUserId(), formattedDateTime,
						passwordEncoder.encode(tempPassword));

				result = "Temporary Password mail sent";
			} else {
				result = "Admin Email Id Not Found, Please Contact Administrator";
			}

		} else {

			userDetailsRepository.updateDeclineStatusinUserDetails(userModel.getUserId(), formattedDateTime);
			approvalDetailsRepository.updateDeclineStatus(userModel.getUserId(), formattedDateTime);

			emails.add(userModel.getEmailId());
			userDetailsServiceImpl.declineMail(userModel.getUserId(), emails, approverId);

			result = "Admin has declined the registration";
		}

		return result;
	}

	/**
	 * Draws each of the 8 characters independently and uniformly from the 70-character alphabet;
	 * no character class is required, so a result may contain no digit or symbol.
	 */
	public static String generateTempPassword() {
		SecureRandom random = new SecureRandom();
		StringBuilder password = new StringBuilder();

		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			// nextInt(70) returns 0 to 69, always a valid index into the alphabet.
			int index = random.nextInt(CHARACTERS.length());
			password.append(CHARACTERS.charAt(index));
		}

		return password.toString();
	}

	/**
	 * Generates a 6-digit code, mails it and returns it; nothing is stored here, so the caller
	 * must keep the code to check it later.
	 */
	@Override
	public String sendOtpEmailForValidation(String mail) {

		String otp = generateOTP();

		userDetailsServiceImpl.triggerMailForOTPGeneration(mail, otp);

		return otp;
	}

	/**
	 * Six independent digits 0-9, so leading zeros are kept, for example '047215'; there are
	 * 1,000,000 possible codes.
	 */
	public static String generateOTP() {
		int length = 6;

		SecureRandom random = new SecureRandom();
		StringBuilder otp = new StringBuilder();

		for (int i = 0; i < length; i++) {
			otp.append(random.nextInt(10));
		}

		return otp.toString();
	}

	/**
	 * Encodes with the injected BCrypt encoder; the random salt makes repeated encodings of one
	 * input differ, so checking needs the encoder's matches method.
	 */
	public String encryptPassword(String password) {
		return passwordEncoder.encode(password);
	}
}
