/*
 * Maps a row of REGISTRATION_DETAILS: the submitted form with user id, type, e-mail, security
 * question and answer, two approval statuses and audit columns. saveUserRegistrationForm accepts
 * it as JSON and returns it after saving, and the tests then see a database-assigned id and an
 * apprStatus1 of "No". The same call also creates a USER_DETAILS row with the temporary-password
 * flag set.
 */
package com.b2b.business.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.sql.Timestamp;

@Entity
@Table(name = "REGISTRATION_DETAILS")
public class RegistrationModel {

	/**
	 * The id is null until the row is saved; the database then fills it in and the response
	 * carries it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String userId;

	private String userType;

	private String emailId;

	private String securityQus;

	private String securityAns;

	/**
	 * The approval statuses are strings here, such as "No" in the tests, whereas USER_DETAILS
	 * keeps its approval levels as integers.
	 */
	private String apprStatus1;

	private String apprStatus2;

	private String createdBy;

	private String updatedBy;

	private Timestamp createdOn;

	private Timestamp updatedOn;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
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

	public String getApprStatus1() {
		return apprStatus1;
	}

	public void setApprStatus1(String apprStatus1) {
		this.apprStatus1 = apprStatus1;
	}

	public String getApprStatus2() {
		return apprStatus2;
	}

	public void setApprStatus2(String apprStatus2) {
		this.apprStatus2 = apprStatus2;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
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
}
