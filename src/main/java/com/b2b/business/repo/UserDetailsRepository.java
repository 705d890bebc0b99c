/*
 * Data access for user accounts. It finds a user by id, checks whether the id exists in four other
 * databases, and counts supplier admins. It also holds the native updates behind each registration
 * state change: first approval, decline, final approval with activation, and password replacement.
 * Every update is a native statement that commits in its own transaction and matches rows by
 * USER_ID, and dates are bound as preformatted strings.
 */
package com.b2b.business.repo;

import com.b2b.business.model.UserDetailsModel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface UserDetailsRepository extends JpaRepository<UserDetailsModel, String> {

	/**
	 * This is JPQL rather than native SQL, so USER_DETAILS must be the entity name here; it
	 * returns null when no row matches.
	 */
	@Query(value = "Select u from USER_DETAILS u where u.userId=:userId")
	UserDetailsModel findAllByUserId(@Param("userId") String userId);

	/**
	 * Native T-SQL (TOP 1) against a table in another database on the same server; it returns the
	 * id when present and null when no row matches, so the result serves as an existence check.
	 */
	@Query(value = "Select TOP 1 USER_ID from TMS.dbo.MST_USER where USER_ID=:userId", nativeQuery = true)
	String findTmsUserDetails(@Param("userId") String userId);

	@Query(value = "Select TOP 1 USER_ID from NRS.dbo.MST_USER where USER_ID=:userId", nativeQuery = true)
	String findNrsUserDetails(@Param("userId") String userId);

	@Query(value = "Select TOP 1 USER_ID from SDPR.dbo.MST_USER where USER_ID=:userId", nativeQuery = true)
	String findSdprUserDetails(@Param("userId") String userId);

	/**
	 * Same existence check as the three above, but against a differently named table and column in
	 * another database.
	 */
	@Query(value = "Select TOP 1 user_id from [PKG_DB_DEV].[dbo].[mst_user_info] where user_id=:userId", nativeQuery = true)
	String findPttsUserDetails(@Param("userId") String userId);

	/**
	 * Stores the password exactly as passed and sets TEMP_PWD_FLAG to 'False', so any encoding
	 * must be done before the call.
	 */
	@Modifying
	@Transactional
	@Query(value = "UPDATE USER_DETAILS SET TEMP_PWD_FLAG='False',PASSWORD=:password WHERE USER_ID=:userId ", nativeQuery = true)
	void updatePassword(@Param("userId") String userId, @Param("password") String password);

	/**
	 * Marks first-level approval done and second-level pending; the statement is identical to
	 * updateUserDetailsForPlant.
	 */
	@Transactional
	@Modifying
	@Query(value = "UPDATE USER_DETAILS SET APPROVAL_STATUS_1=1,APPROVAL_STATUS_2=0,UPDATED_ON=:date where USER_ID=:userId", nativeQuery = true)
	void updateUserDetails(@Param("userId") String userId, @Param("date") String formattedDateTime);

	@Transactional
	@Modifying
	@Query(value = "UPDATE USER_DETAILS SET APPROVAL_STATUS_1=0,APPROVAL_STATUS_2=0,UPDATED_ON=:date where USER_ID=:userId", nativeQuery = true)
	void updateDeclineStatusinUserDetails(@Param("userId") String userId, @Param("date") String formattedDateTime);

	/**
	 * Final approval: sets both statuses to 1, activates the account, sets APPROVER to 'YES' and
	 * replaces the password with the given value.
	 */
	@Transactional
	@Modifying
	@Query(value = "UPDATE USER_DETAILS SET APPROVAL_STATUS_1=1,APPROVAL_STATUS_2=1,ACTIVE=1,UPDATED_ON=:date,PASSWORD=:tempPassword,APPROVER='YES' where USER_ID=:userId", nativeQuery = true)
	void updateUserDetailsForApproval2(@Param("userId") String userId, @Param("date") String formattedDateTime,
			@Param("tempPassword") String tempPassword);

	@Query(value = "Select * from USER_DETAILS where USER_ID=:userId", nativeQuery = true)
	UserDetailsModel getLoggedInUserDetails(@Param("userId") String userId);

	@Transactional
	@Modifying
	@Query(value = "UPDATE USER_DETAILS SET EMAIL_ID=:emailId,ACTIVE=:active,UPDATED_ON=:date where USER_ID=:userId", nativeQuery = true)
	void updateEditedUserDetails(@Param("emailId") String emailId, @Param("active") int active,
			@Param("userId") String userId, @Param("date") String formattedDateTime);

	/**
	 * Counts supplier admins across all supplier codes, not per code; registration and approval
	 * choose their branch by whether this count is zero.
	 */
	@Query(value = "SELECT COUNT(*) FROM USER_DETAILS WHERE USER_TYPE='SUPPLIER' AND ADMIN='YES'", nativeQuery = true)
	Integer getSupplierAdminCount();

	@Transactional
	@Modifying
	@Query(value = "UPDATE USER_DETAILS SET APPROVAL_STATUS_1=1,APPROVAL_STATUS_2=0,UPDATED_ON=:date where USER_ID=:userId", nativeQuery = true)
	void updateUserDetailsForPlant(@Param("userId") String userId, @Param("date") String formattedDateTime);

	@Query(value = "SELECT USER_TYPE FROM USER_DETAILS WHERE USER_ID=:userId", nativeQuery = true)
	String getUserType(@Param("userId") String userId);

}
