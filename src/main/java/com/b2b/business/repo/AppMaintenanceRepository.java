/*
 * Spring Data JPA repository for app-maintenance records keyed by an Integer id; every operation
 * is inherited.
 */
package com.b2b.business.repo;

import com.b2b.business.model.AppMaintenanceModel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AppMaintenanceRepository extends JpaRepository<AppMaintenanceModel, Integer>{

}
