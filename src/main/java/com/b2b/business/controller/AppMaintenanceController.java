/*
 * Exposes one POST endpoint that takes an app-maintenance record as JSON, passes it to the
 * injected service to persist, and returns the service's result with status 200.
 */
package com.b2b.business.controller;

import com.b2b.business.model.AppMaintenanceModel;
import com.b2b.business.service.AppMaintenanceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class AppMaintenanceController {

	@Autowired
	private AppMaintenanceService service;

	@PostMapping("/saveAppMaintenance")
	public ResponseEntity<AppMaintenanceModel> saveAppMaintenance(@RequestBody AppMaintenanceModel appMaintenance) {

		AppMaintenanceModel res = service.save(appMaintenance);

		// The status is always 200 here; an exception thrown by the save leaves this method before
		// any response is built.
		return ResponseEntity.status(HttpStatus.OK).headers(new HttpHeaders()).body(res);

	}

}
