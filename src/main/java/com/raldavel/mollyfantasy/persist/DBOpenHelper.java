/*
 * Declares the mollyfantasy.sqlite database and builds its schema from four Entity classes: member
 * info, current store, task score and bound store. A version change drops the tables and recreates
 * them instead of migrating rows.
 */
package com.raldavel.mollyfantasy.persist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raldavel.mollyfantasy.model.BindStoreInfoModel;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.model.TaskScore;

import org.droidparts.persist.sql.AbstractDBOpenHelper;

public class DBOpenHelper extends AbstractDBOpenHelper {

    private static final String DB_NAME = "mollyfantasy.sqlite";
    /**
     * Raising this value makes onUpgrade run on devices that already have the database.
     */
    private static final int DB_VERSION = 1;

    public DBOpenHelper(Context ctx) {
        super(ctx, DB_NAME, DB_VERSION);
    }

    @Override
    protected void onCreateTables(SQLiteDatabase db) {
        // Each Entity class passed here gets its own table. A new Entity class needs a line here,
        // or it has no table.
        createTables(db, MemberInfoModel.class);
        createTables(db, StoreInfoModel.class);
        createTables(db, TaskScore.class);
        createTables(db,BindStoreInfoModel.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // dropTables runs before onCreate rebuilds the schema, so the stored member, store, score
        // and bound-store rows are lost on upgrade.
        dropTables(db);
        onCreate(db);
    }
}
