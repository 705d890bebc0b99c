/*
 * Carries one user's administration view as JSON: getAllUserDetails returns a list of these, and
 * updateEditedUserDetails receives one edited instance. It has no persistence annotations, so JPA
 * never reads or writes it directly. Its field names and types differ from the USER_DETAILS
 * entity, for example Boolean approval flags here against Integer columns there, and lastLoginDate
 * against lastLogin. Code that copies between the two must therefore map each field by hand.
 */
package com.b2b.business.domain;

import java.sql.Timestamp;

public class UserManagementDomain {

	private String userId;

	private String userName;

	private String admin;

	/**
	 * A boxed Boolean, so an absent JSON value stays null instead of becoming false; the same
	 * holds for both approval flags.
	 */
	private Boolean activeStatus;

	private String dept;

	private String emailId;

	private String number;

	private String supplierCode;

	private String supplierName;

	private String approver;

	private String question;

	private String answer;

	private Boolean approvalStatus1;

	private Boolean approvalStatus2;

	private Timestamp lastLoginDate;

	private Timestamp registeredOn;

	/**
	 * Jackson takes the JSON property name from the getter, so this field travels as "updatedon"
	 * with a lowercase o, unlike "updatedOn" in the entity.
	 */
	private Timestamp updatedon;

	private String firstApprovalBy;

	private String secondApprovalBy;

	/**
	 * Plain strings with no set of allowed values enforced here; whatever the caller sets is
	 * serialized unchanged.
	 */
	private String pendingApprovalLevel;

	private String overallStatus;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public Boolean getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(Boolean activeStatus) {
		this.activeStatus = activeStatus;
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

	public String getApprover() {
		return approver;
	}

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public Boolean getApprovalStatus1() {
		return approvalStatus1;
	}

	public void setApprovalStatus1(Boolean approvalStatus1) {
		this.approvalStatus1 = approvalStatus1;
	}

	public Boolean getApprovalStatus2() {
		return approvalStatus2;
	}

	public void setApprovalStatus2(Boolean approvalStatus2) {
		this.approvalStatus2 = approvalStatus2;
	}

	public Timestamp getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Timestamp lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public Timestamp getRegisteredOn() {
		return registeredOn;
	}

	public void setRegisteredOn(Timestamp registeredOn) {
		this.registeredOn = registeredOn;
	}

	public Timestamp getUpdatedon() {
		return updatedon;
	}

	public void setUpdatedon(Timestamp updatedon) {
		this.updatedon = updatedon;
	}

	public String getFirstApprovalBy() {
		return firstApprovalBy;
	}

	public void setFirstApprovalBy(String firstApprovalBy) {
		this.firstApprovalBy = firstApprovalBy;
	}

	public String getSecondApprovalBy() {
		return secondApprovalBy;
	}

	public void setSecondApprovalBy(String secondApprovalBy) {
		this.secondApprovalBy = secondApprovalBy;
	}

	public String getPendingApprovalLevel() {
		return pendingApprovalLevel;
	}

	public void setPendingApprovalLevel(String pendingApprovalLevel) {
		this.pendingApprovalLevel = pendingApprovalLevel;
	}

	public String getOverallStatus() {
		return overallStatus;
	}

	public void setOverallStatus(String overallStatus) {
		this.overallStatus = overallStatus;
	}
}
