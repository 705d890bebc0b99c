/*
 * Maps one row of USER_DETAILS, keyed by user id, holding profile, supplier, credential and
 * approval data for a plant or supplier user. The registration endpoints create these rows. The
 * approval endpoints advance approvalStatus1 and approvalStatus2 and set a new temporary password,
 * and the login check compares a submitted password with the stored hash. The tests seed rows
 * directly through SQL, using the column names given in the @Column mappings here.
 */
package com.b2b.business.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.sql.Timestamp;

@Entity(name = "USER_DETAILS")
public class UserDetailsModel {

	@Column(name = "USER_TYPE")
	private String userType;

	/**
	 * The key is set by the application, not generated. The tests show supplier registrations sent
	 * with an empty id being stored as the supplier code plus a three-digit counter, for example
	 * S100-001 and then S100-002.
	 */
	@Id
	@Column(name = "USER_ID")
	private String userId;

	@Column(name = "DEPT")
	private String dept;

	@Column(name = "EMAIL_ID")
	private String emailId;

	/**
	 * Holds a BCrypt hash rather than plaintext: the tests seed it with passwordEncoder.encode and
	 * verify it with passwordEncoder.matches.
	 */
	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "NUMBER")
	private String number;

	@Column(name = "SUPPLIER_CD")
	private String supplierCode;

	@Column(name = "SUPPLIER_NAME")
	private String supplierName;

	@Column(name = "USER_NAME")
	private String userName;

	@Column(name = "APPROVER")
	private String approver;

	@Column(name = "SECURITY_QUS")
	private String securityQus;

	@Column(name = "SECURITY_ANS")
	private String securityAns;

	/**
	 * A string flag rather than a Boolean; the tests store and expect the text "True" once a
	 * temporary password has been issued.
	 */
	@Column(name = "TEMP_PWD_FLAG")
	private String tempPwdFlag;

	/**
	 * Integer columns that the tests treat as flags: 0 means not yet approved and 1 means
	 * approved, so a supplier with APPROVAL_STATUS_1 = 1 goes to the second-level decision.
	 */
	@Column(name = "APPROVAL_STATUS_1")
	private Integer approvalStatus1;

	@Column(name = "APPROVAL_STATUS_2")
	private Integer approvalStatus2;

	@Column(name = "LAST_LOGIN")
	private Timestamp lastLogin;

	@Column(name = "CREATED_ON")
	private Timestamp createdOn;

	@Column(name = "UPDATED_ON")
	private Timestamp updatedOn;

	@Column(name = "ACTIVE")
	private Boolean active;

	/**
	 * The tests mark administrators with "YES" and leave ordinary users null. Registration mails
	 * reach plant administrators, and a first-level supplier approval reaches the administrators
	 * of the same supplier code.
	 */
	@Column(name = "ADMIN")
	private String admin;

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getSecurityQus() {
		return securityQus;
	}

	public void setSecurityQus(String securityQus) {
		this.securityQus = securityQus;
	}

	public String getSecurityAns() {
		return securityAns;
	}

	public void setSecurityAns(String securityAns) {
		this.securityAns = securityAns;
	}

	public String getTempPwdFlag() {
		return tempPwdFlag;
	}

	public void setTempPwdFlag(String tempPwdFlag) {
		this.tempPwdFlag = tempPwdFlag;
	}

	public Integer getApprovalStatus1() {
		return approvalStatus1;
	}

	public void setApprovalStatus1(Integer approvalStatus1) {
		this.approvalStatus1 = approvalStatus1;
	}

	public Integer getApprovalStatus2() {
		return approvalStatus2;
	}

	public void setApprovalStatus2(Integer approvalStatus2) {
		this.approvalStatus2 = approvalStatus2;
	}

	public Timestamp getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	public Timestamp getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public Timestamp getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(Timestamp updatedOn) {
		this.updatedOn = updatedOn;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}
}
