/*
 * Native SQL updates on APPROVAL_DETAILS rows matched by USER_ID, each in its own transaction.
 * Together they record approval and decline steps, using timestamp strings and approver ids that
 * the caller supplies.
 */
package com.b2b.business.repo;

import com.b2b.business.model.ApprovalDetailsModel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface ApprovalDetailsRepository extends JpaRepository<ApprovalDetailsModel, Long>{

	/**
	 * Writes the date into APPROVAL2_EMAIL_SENT_ON and the approver into L1_CHECKED_BY; the date
	 * arrives as preformatted text, so the column type decides how it is converted.
	 */
	@Transactional
	@Modifying
	@Query(value = "UPDATE APPROVAL_DETAILS SET APPROVAL2_EMAIL_SENT_ON=:date,L1_CHECKED_BY=:approverId where USER_ID=:userId", nativeQuery = true)
	void updateApproval1Status(@Param("userId") String userId ,@Param("date")String formattedDateTime, @Param("approverId") String adminEmail);

	/**
	 * Stamps only the decline time and leaves both approver columns as they were.
	 */
	@Transactional
	@Modifying
	@Query(value = "UPDATE APPROVAL_DETAILS SET DECLINED_EMAIL_SENT_ON=:date where USER_ID=:userId", nativeQuery = true)
	void updateDeclineStatus(@Param("userId") String userId ,@Param("date")String formattedDateTime);

	@Transactional
	@Modifying
	@Query(value = "UPDATE APPROVAL_DETAILS SET APPROVAL2_EMAIL_SENT_ON=:date,L2_CHECKED_BY=:approverId  where USER_ID=:userId", nativeQuery = true)
	void updateApproval2Status(@Param("userId") String userId ,@Param("date")String formattedDateTime,@Param("approverId") String adminEmail);

	/**
	 * Sets the first-level approver and writes empty strings rather than NULL into the
	 * second-level columns; unlike the other updates, it writes no timestamp.
	 */
	@Transactional
	@Modifying
	@Query(value = "UPDATE APPROVAL_DETAILS SET L1_CHECKED_BY=:approverId,APPROVAL2_EMAIL_SENT_ON='',L2_CHECKED_BY=''  where USER_ID=:userId", nativeQuery = true)
	void updateApprovalForPlant(@Param("userId")String userId,
			@Param("approverId") String adminEmail);

}
