/*
 * Treats current_store as a one-record slot for the current store: a save empties the table and
 * inserts the new row, and a read gives the first row or null.
 */
package com.raldavel.mollyfantasy.persist;

import android.content.Context;

import com.raldavel.mollyfantasy.model.StoreInfoModel;

import org.droidparts.persist.sql.EntityManager;
import org.droidparts.persist.sql.stmt.Select;

public class StoreInfoEntityManager extends EntityManager<StoreInfoModel> {

    public StoreInfoEntityManager(Context ctx) {
        super(StoreInfoModel.class, ctx);
    }

    public void saveStoreInfo(StoreInfoModel storeInfo){
        // Clearing before create means that at most the newly saved row remains after this call.
        delete().execute();
        create(storeInfo);
    }

    public StoreInfoModel readStoreInfo(){

        Select<StoreInfoModel> sel = select();
        // An empty table gives null.
        if(sel.count() > 0) {
            return readFirst(sel);
        }
        return null;
    }
}
