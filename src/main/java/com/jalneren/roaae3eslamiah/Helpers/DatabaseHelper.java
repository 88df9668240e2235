/*
 * Reads rows of the sora table from the app's quranlire.sqlite database into TableMessage lists.
 * getsora loads every row with its name, text and aya number. showsora loads the name and text of
 * the rows matching one id. Both query through SQLiteOpenHelper's readable database, while
 * openDatabase and closeDatabase manage a separate read-write handle kept in mDatabase.
 */
package com.jalneren.roaae3eslamiah.Helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.jalneren.roaae3eslamiah.Datas.TableMessage;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DBLOCATION = Environment.getDataDirectory()+"/data/com.jalneren.roaae3eslamiah/databases/";
    public static final String DBNAME = "quranlire.sqlite";
    private Context mContext;
    /**
     * Handle opened by openDatabase and closed by closeDatabase; the query methods do not use it.
     */
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        // Version 1: onUpgrade runs only when this number is higher than the stored database
        // version.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Returns early while a handle is open, so repeated calls reuse it instead of opening
        // another.
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null, SQLiteDatabase.OPEN_READWRITE );
    }

    public void closeDatabase(){
        if(mDatabase!=null){
            mDatabase.close();
        }
    }



    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public List<TableMessage> getsora(){


        List<TableMessage> msgList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String SELECT_MESSAGE = "SELECT * FROM sora";


        //Cursor point to a location in your results
        Cursor message = db.rawQuery(SELECT_MESSAGE,null);
        //Move to the first row in your result
        if (message.moveToFirst()){
            do {
                TableMessage table = new TableMessage();
                // SELECT * columns are read by position: 1 is the name, 2 the text and 3 the aya
                // number, and column 0 is skipped; an empty table gives an empty list.
                table.setSoraname(message.getString(1));
                table.setSora(message.getString(2));
                table.setAya_numb(message.getString(3));
                msgList.add(table);
            }while (message.moveToNext());

        }
        message.close();
        return msgList;
    }

    public List<TableMessage> showsora(int id){

        List<TableMessage> msgList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE with no wildcards compares the id as text, so id 7 gives where id like '7' and
        // matches only that id.
        String SELECT_MESSAGE = "select * from sora where id like '"+id+"'" ;


        //Cursor point to a location in your results
        Cursor message = db.rawQuery(SELECT_MESSAGE,null);
        //Move to the first row in your result
        if (message.moveToFirst()){
            do {
                TableMessage table = new TableMessage();
                table.setSoraname(message.getString(1));
                table.setSora(message.getString(2));
                msgList.add(table);
            }while (message.moveToNext());

        }
        message.close();
        return msgList;
    }
}
