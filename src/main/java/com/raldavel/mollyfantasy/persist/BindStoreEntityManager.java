/*
 * Treats bind_store as a single-record slot: a save clears the table and inserts the new row, and
 * a read returns the first row, or null when the table is empty.
 */
package com.raldavel.mollyfantasy.persist;

import android.content.Context;

import com.raldavel.mollyfantasy.model.BindStoreInfoModel;

import org.droidparts.persist.sql.EntityManager;
import org.droidparts.persist.sql.stmt.Select;

public class BindStoreEntityManager extends EntityManager<BindStoreInfoModel> {

    public BindStoreEntityManager(Context ctx) {
        super(BindStoreInfoModel.class, ctx);
    }

    public void saveStoreInfo(BindStoreInfoModel storeInfo){
        // Clearing first makes a save replace rather than add. The delete and the insert are two
        // separate calls.
        delete().execute();
        create(storeInfo);
    }

    public BindStoreInfoModel readStoreInfo(){

        Select<BindStoreInfoModel> sel = select();
        // An empty table yields null, so callers must check for it before using the result.
        if(sel.count() > 0) {
            return readFirst(sel);
        }
        return null;
    }
}
