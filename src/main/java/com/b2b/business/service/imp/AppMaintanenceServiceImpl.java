/*
 * Implements the app-maintenance service by passing the entity straight to the JPA repository's
 * save, which inserts or updates by id and returns the managed instance.
 */
package com.b2b.business.service.imp;

import com.b2b.business.model.AppMaintenanceModel;
import com.b2b.business.repo.AppMaintenanceRepository;
import com.b2b.business.service.AppMaintenanceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppMaintanenceServiceImpl implements AppMaintenanceService{

	@Autowired
	private AppMaintenanceRepository repository;
	
	@Override
	public AppMaintenanceModel save(AppMaintenanceModel appMaintenance) {
		
		
		return repository.save(appMaintenance);
	}

}
