/*
 * Keeps the member record in a single-record slot: a save deletes every row and then inserts the
 * given one, and a read returns the first row or null.
 */
package com.raldavel.mollyfantasy.persist;

import android.content.Context;

import com.raldavel.mollyfantasy.model.MemberInfoModel;

import org.droidparts.persist.sql.EntityManager;
import org.droidparts.persist.sql.stmt.Select;

public class MemberInfoEntityManager extends EntityManager<MemberInfoModel> {

    public MemberInfoEntityManager(Context ctx){
        super(MemberInfoModel.class, ctx);
    }

    public void saveMemberInfo(MemberInfoModel memberInfo){
        // Deleting first makes a save overwrite the previous member instead of adding a second
        // row.
        delete().execute();
        create(memberInfo);
    }

    public MemberInfoModel readMemberInfo(){

        Select<MemberInfoModel> sel = select();
        // Returns null when no member row has been saved yet, so callers must handle a missing
        // member.
        if(sel != null && sel.count() > 0) {
            return readFirst(sel);
        }
        
        return null;
    }
}
