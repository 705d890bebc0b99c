/*
 * Maps the APPROVAL_DETAILS row that belongs to a user and records when the registration and
 * first-approval mails were sent. The tests insert one such row for each seeded user and later
 * read other columns of it, such as who checked each level and when a decline mail went out.
 */
package com.b2b.business.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.sql.Timestamp;

@Entity
@Table(name = "APPROVAL_DETAILS")
public class ApprovalDetailsModel {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String userId;

	/**
	 * The Java names are shorter than their columns, so SQL must use REGISTRATION_EMAIL_SENT_ON
	 * and APPROVAL1_EMAIL_SENT_ON, while userId maps by Spring Boot's naming strategy to USER_ID.
	 */
	@Column(name = "REGISTRATION_EMAIL_SENT_ON")
	private Timestamp registration;

	@Column(name = "APPROVAL1_EMAIL_SENT_ON")
	private Timestamp approval1;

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

	public Timestamp getRegistration() {
		return registration;
	}

	public void setRegistration(Timestamp registration) {
		this.registration = registration;
	}

	public Timestamp getApproval1() {
		return approval1;
	}

	public void setApproval1(Timestamp approval1) {
		this.approval1 = approval1;
	}
}
