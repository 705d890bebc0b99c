/*
 * Service contract for persisting an app-maintenance record and getting the stored result back.
 */
package com.b2b.business.service;

import com.b2b.business.model.AppMaintenanceModel;

public interface AppMaintenanceService {

	AppMaintenanceModel save(AppMaintenanceModel appMaintenance);
	
}
