/*
 * Maps one row of APP_MAINTENANCE, holding an application name, a maintenance flag and a message.
 * The database assigns the id on insert, and the controller test reads it back from the saved
 * record.
 */
package com.b2b.business.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "APP_MAINTENANCE")
public class AppMaintenanceModel {

	/**
	 * IDENTITY leaves numbering to the database column, so consecutive inserts get consecutive
	 * ids, for example 7 and then 8 in the test.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String appName;

	private Boolean maintenance;

	private String message;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Boolean getMaintenance() {
		return maintenance;
	}

	public void setMaintenance(Boolean maintenance) {
		this.maintenance = maintenance;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
