/*
 * Stores the task score tallies as a single replaceable row: a save wipes the table and inserts,
 * and a read returns the first row or null.
 */
package com.raldavel.mollyfantasy.persist;

import android.content.Context;

import com.raldavel.mollyfantasy.model.TaskScore;

import org.droidparts.persist.sql.EntityManager;
import org.droidparts.persist.sql.stmt.Select;

public class TaskScoreEntityManager extends EntityManager<TaskScore> {

	public TaskScoreEntityManager(Context ctx) {
		super(TaskScore.class, ctx);
	}

	public void saveTaskSecore(TaskScore taskScore){
		delete().execute();
		create(taskScore);
	}
	
	/**
	 * This no-argument readFirst overloads the inherited readFirst(Select). The inner call takes
	 * an argument, so it resolves to the inherited method, not back to this one.
	 */
	public TaskScore readFirst(){

		Select<TaskScore> sel = select();
		if(sel.count() > 0){
			return readFirst(sel);
		}
		return null ;
	}
}
