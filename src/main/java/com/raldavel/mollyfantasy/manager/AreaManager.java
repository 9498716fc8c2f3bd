/*
 * Caches the area list, fetched from the server once when the object is built. It answers lookups
 * by linear scans over that list. Until the fetch succeeds, and forever if it fails, the list is
 * null: getAreaById then returns null and the list methods return empty lists. Top-level areas are
 * those whose parentId is 1.
 */
package com.raldavel.mollyfantasy.manager;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.AreaResult;
import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;
import com.raldavel.mollyfantasy.api.task.AreaAsyncTask;

import java.util.ArrayList;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class AreaManager {
	private ArrayList<AreaEntity> areas;
	private Context ctx;

	public AreaManager(Context ctx) {
		this.ctx = ctx;
		// The fetch is asynchronous, so lookups made right after construction usually see no data
		// yet.
		getAreas();
	}

	/**
	 * Returns the first entry with the id; duplicate ids resolve to the earliest in the server's
	 * order.
	 */
	public AreaEntity getAreaById(int id) {
		if (areas != null) {
			for (AreaEntity entity : areas) {
				if (entity.areaId == id) {
					return entity;
				}
			}
		}
		return null;
	}

	private void getAreas() {
		new AreaAsyncTask(ctx,
				new AsyncTaskResultListener<AreaResult>() {
					@Override
					public void onAsyncTaskSuccess(AreaResult result) {
						if (result.isSuccess()) {
							// Only a successful result replaces the list. A failed result or
							// exception leaves it as it was, null the first time.
							areas = result.list;
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {

					}
				}).execute();
	}

	public ArrayList<AreaEntity> getProvinces() {
		ArrayList<AreaEntity> provinces = new ArrayList<AreaEntity>();
		if (areas != null) {
			for (AreaEntity area : areas) {
				// Provinces are the direct children of area id 1.
				if (area.parentId == 1) {
					provinces.add(area);
				}
			}
		}
		return provinces;
	}

	/**
	 * Returns a new list each call, in server order. An unknown parent gives an empty list, not
	 * null.
	 */
	public ArrayList<AreaEntity> getChildArea(int parentId) {
		ArrayList<AreaEntity> citys = new ArrayList<AreaEntity>();
		if (areas != null) {
			for (AreaEntity area : areas) {
				if (area.parentId == parentId) {
					citys.add(area);
				}
			}
		}
		return citys;
	}

}
