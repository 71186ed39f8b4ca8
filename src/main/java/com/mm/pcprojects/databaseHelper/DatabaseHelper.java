/*
 * Stores four kinds of registration record in a local SQLite file, one table per kind, each table
 * holding an autoincrement integer key plus text columns. Each kind has three operations. An
 * insert copies a response object's getters into ContentValues. A read-all rebuilds objects from
 * every row, walking the cursor from the last row back to the first. A delete removes one row by
 * key. The key text that a read-all puts on each object is the value the matching delete expects.
 * Every operation opens the helper's database and closes it before returning, and any upgrade to
 * DATABASE_VERSION drops all four tables and recreates them empty.
 */
package com.mm.pcprojects.databaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mm.pcprojects.response.RM2Register;
import com.mm.pcprojects.response.RM3Register;
import com.mm.pcprojects.response.RM4Register;
import com.mm.pcprojects.response.RMRegister;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so constructing the helper does not open the file; the first
 * getWritableDatabase or getReadableDatabase call opens it and runs onCreate or onUpgrade first
 * when needed. All table and column names are private constants here, so every SQL string and
 * ContentValues key in the class is built from the same names.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept inside the database file; opening a file that holds a lower number runs onUpgrade,
     * which here discards every row. Raising this value is the only way a schema change reaches
     * existing files, and it costs all local records. Opening a file that holds a higher number
     * makes SQLiteOpenHelper's default onDowngrade throw.
     */
    private static final int DATABASE_VERSION = 13;
    /**
     * File name inside the app's private databases directory; every DatabaseHelper instance built
     * from any Context of the app opens this same file.
     */
    private static final String DATABASE_NAME = "mirrorminds.db";

    //column names RM Registration
    private static final String TABLE_USER_RM_REGISTRATION = "RMRegistration";
    /**
     * Every RM column is declared as text in CREATE_RM_TABLE, including dates, times, coordinates
     * and measurements, so values are stored and returned as the strings the RMRegister getters
     * supply. Each constant is used three ways: as the column name in the create statement, as the
     * ContentValues key in rmRegister and as the lookup name in getAllRMRegister. Renaming a
     * string changes all three, but an existing file keeps the old column until onUpgrade rebuilds
     * the table.
     */
    private static final String COLUMN_RM_MAN_DT = "rm_man_dt";
    private static final String COLUMN_RM_MAN_TIME = "rm_man_time";
    private static final String COLUMN_RM_SITE_NAME = "rm_sitename";
    private static final String COLUMN_RM_Location = "rm_location";
    private static final String COLUMN_RM_VNUM = "rm_vnum";
    private static final String COLUMN_RM_MATERIAL = "rm_material";
    private static final String COLUMN_RM_QLTY = "rm_qlty";
    private static final String COLUMN_RM_QNTY = "rm_qnty";
    private static final String COLUMN_RM_UNIT = "rm_unit";
    private static final String COLUMN_RM_UL_PLACE = "rm_ul_place";
    private static final String COLUMN_RM_UL_NAME = "rm_ul_name";
    private static final String COLUMN_RM_DR_NAME = "rm_dr_name";
    private static final String COLUMN_RM_DR_MOBILE = "rm_dr_mobile";
    private static final String COLUMN_RM_TR_NAME = "rm_tr_name";
    private static final String COLUMN_RM_TR_MOBILE = "rm_tr_mobile";
    private static final String COLUMN_RM_SR_NAME = "rm_sr_name";
    private static final String COLUMN_RM_SR_MOBILE = "rm_sr_mobile";
    private static final String COLUMN_RM_SR_ID = "rm_sr_id";
    private static final String COLUMN_RM_MAT_NAME = "rm_mat_name";
    private static final String COLUMN_RM_MAT_MOBILE = "rm_mat_mobile";
    private static final String COLUMN_RM_REMARKS = "rm_remarks";
    private static final String COLUMN_RM_MOBILE_DT = "rm_mobile_dt";
    private static final String COLUMN_RM_MOBILE_TIME = "rm_mobile_time";
    private static final String COLUMN_RM_LOCID = "rm_locid";
    /**
     * Measurement columns come in five groups, BM, RE, TK, LS and DD, each with an _l, _b, _h and
     * _v member; rmRegister writes all twenty and getAllRMRegister reads all twenty back.
     */
    private static final String COLUMN_RM_BM_L = "rm_bm_l";
    private static final String COLUMN_RM_BM_B = "rm_bm_b";
    private static final String COLUMN_RM_BM_H = "rm_bm_h";
    private static final String COLUMN_RM_BM_V = "rm_bm_v";

    private static final String COLUMN_RM_RE_L = "rm_re_l";
    private static final String COLUMN_RM_RE_B = "rm_re_b";
    private static final String COLUMN_RM_RE_H = "rm_re_h";
    private static final String COLUMN_RM_RE_V = "rm_re_v";

    private static final String COLUMN_RM_TK_L = "rm_tk_l";
    private static final String COLUMN_RM_TK_B = "rm_tk_b";
    private static final String COLUMN_RM_TK_H = "rm_tk_h";
    private static final String COLUMN_RM_TK_V = "rm_tk_v";

    private static final String COLUMN_RM_LS_L = "rm_ls_l";
    private static final String COLUMN_RM_LS_B = "rm_ls_b";
    private static final String COLUMN_RM_LS_H = "rm_ls_h";
    private static final String COLUMN_RM_LS_V = "rm_ls_v";

    private static final String COLUMN_RM_DD_L = "rm_dd_l";
    private static final String COLUMN_RM_DD_B = "rm_dd_b";
    private static final String COLUMN_RM_DD_H = "rm_dd_h";
    private static final String COLUMN_RM_DD_V = "rm_dd_v";

    /**
     * Totals are stored as the caller supplies them; no code in this class derives them from the
     * grouped measurement columns, so any relation between the two is kept only by whoever fills
     * RMRegister.
     */
    private static final String COLUMN_RM_TOTAL_LOAD = "rm_total_load";
    private static final String COLUMN_RM_TOTAL_EMPTY = "rm_total_empty";
    private static final String COLUMN_RM_TOTAL_NETT = "rm_total_nett";

    /**
     * Integer autoincrement primary key of the RM table. rmRegister never puts it, so SQLite
     * assigns it; getAllRMRegister reads it as text into setRmId, and deleteRowRMReg takes that
     * text back as its row_id.
     */
    private static final String COLUMN_RM_RMID = "rm_rmId";
    private static final String COLUMN_RM_L_PLACE = "rm_l_place";
    private static final String COLUMN_RM_LAT = "rm_lat";
    private static final String COLUMN_RM_LONGVALUES = "rm_longvalues";
    /**
     * Four image slots, each paired with a matching _uri column below; slot n of one group is
     * written and read alongside slot n of the other, but nothing links them beyond sharing a row.
     */
    private static final String COLUMN_RM_IMAGE1 = "rm_image1";
    private static final String COLUMN_RM_IMAGE2 = "rm_image2";
    private static final String COLUMN_RM_IMAGE3 = "rm_image3";
    private static final String COLUMN_RM_IMAGE4 = "rm_image4";

    private static final String COLUMN_RM_IMAGE1_Uri = "rm_image1_uri";
    private static final String COLUMN_RM_IMAGE2_Uri = "rm_image2_uri";
    private static final String COLUMN_RM_IMAGE3_Uri = "rm_image3_uri";
    private static final String COLUMN_RM_IMAGE4_Uri = "rm_image4_uri";

    //column names RM2 Registration
    private static final String TABLE_USER_RM2_REGISTRATION = "RM2Registration";
    /**
     * RM2 columns carry no prefix; they only need to be unique within RM2Registration, so names
     * such as remarks or lat can repeat in other tables without clashing. As in the RM table,
     * every column except the key is text.
     */
    private static final String COLUMN_MAN_DT = "man_dt";
    private static final String COLUMN_MAN_TIME = "man_time";
    private static final String COLUMN_SITE_NAME = "sitename";
    private static final String COLUMN_Location = "location";
    private static final String COLUMN_VNUM = "vnum";
    private static final String COLUMN_MATERIAL = "material";
    private static final String COLUMN_QLTY = "qlty";
    private static final String COLUMN_QNTY = "qnty";
    private static final String COLUMN_UNIT = "unit";
    private static final String COLUMN_UL_PLACE = "ul_place";
    private static final String COLUMN_UL_NAME = "ul_name";
    private static final String COLUMN_DR_NAME = "dr_name";
    private static final String COLUMN_DR_MOBILE = "dr_mobile";
    private static final String COLUMN_TR_NAME = "tr_name";
    private static final String COLUMN_TR_MOBILE = "tr_mobile";
    private static final String COLUMN_SR_NAME = "sr_name";
    private static final String COLUMN_SR_MOBILE = "sr_mobile";
    private static final String COLUMN_SR_ID = "sr_id";
    private static final String COLUMN_MAT_NAME = "mat_name";
    private static final String COLUMN_MAT_MOBILE = "mat_mobile";
    private static final String COLUMN_REMARKS = "remarks";
    private static final String COLUMN_MOBILE_DT = "mobile_dt";
    private static final String COLUMN_MOBILE_TIME = "mobile_time";
    private static final String COLUMN_LOCID = "locid";
    /**
     * Nine coordinate-style columns, FS, BR and NET each with x, y and z; rm2Register writes all
     * nine.
     */
    private static final String COLUMN_FS_X = "fs_x";
    private static final String COLUMN_FS_Y = "fs_y";
    private static final String COLUMN_FS_Z = "fs_z";
    private static final String COLUMN_BR_X = "br_x";
    private static final String COLUMN_BR_Y = "br_y";
    private static final String COLUMN_BR_Z = "br_z";
    /**
     * This is the autoincrement primary key of RM2Registration; getAllRM2Register hands it to
     * setRm2Id and deleteRowRM2Reg matches rows on it.
     */
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_NET_X = "net_x";
    private static final String COLUMN_NET_Y = "net_y";
    private static final String COLUMN_NET_Z = "net_z";
    private static final String COLUMN_L_PLACE = "l_place";
    private static final String COLUMN_LAT = "lat";
    /**
     * Holds the value from getLongvalues; in SQL this column is named long, while the RM, RM3 and
     * RM4 tables use a longvalues-style column for the same getter.
     */
    private static final String COLUMN_LONG = "long";
    private static final String COLUMN_SPEC = "spec";
    private static final String COLUMN_IMAGE1 = "image1";
    private static final String COLUMN_IMAGE2 = "image2";
    private static final String COLUMN_IMAGE3 = "image3";
    private static final String COLUMN_IMAGE4 = "image4";

    private static final String COLUMN_IMAGE1_Uri = "image1_uri";
    private static final String COLUMN_IMAGE2_Uri = "image2_uri";
    private static final String COLUMN_IMAGE3_Uri = "image3_uri";
    private static final String COLUMN_IMAGE4_Uri = "image4_uri";

    //column names RM3 Registration
    private static final String TABLE_USER_RM3_REGISTRATION = "RM3Registration";
    /**
     * RM3 keeps a smaller text-only record: manual and device date and time, site, location, a
     * category value, one free data column, position, and the same four image plus four uri slots
     * as the other tables.
     */
    private static final String COLUMN_RM3_MAN_DT = "rm3_man_dt";
    private static final String COLUMN_RM3_MAN_TIME = "rm3_man_time";
    private static final String COLUMN_RM3_MANSITE = "rm3_manSite";
    private static final String COLUMN_RM3_MAN_LOC = "rm3_man_loc";
    private static final String COLUMN_RM3_CATEGORY_VAL = "rm3_category_val";
    private static final String COLUMN_RM3_MOBILE_DT = "rm3_mobile_dt";
    private static final String COLUMN_RM3_MOBILE_TIME = "rm3_mobile_time";
    private static final String COLUMN_RM3_SR_ID = "rm3_sr_id";
    private static final String COLUMN_RM3_LOCID = "rm3_locid";
    /**
     * Autoincrement key of RM3Registration, set by SQLite on insert and returned through setRm3Id.
     */
    private static final String COLUMN_RM3_RM3ID = "rm3_rm3Id";
    private static final String COLUMN_RM3_LAT = "rm3_lat";
    private static final String COLUMN_RM3_LONGVALUES = "rm3_longvalues";
    private static final String COLUMN_RM3_IMAGE1 = "rm3_image1";
    private static final String COLUMN_RM3_IMAGE2 = "rm3_image2";
    private static final String COLUMN_RM3_IMAGE3 = "rm3_image3";
    private static final String COLUMN_RM3_IMAGE4 = "rm3_image4";
    /**
     * A single text column; whatever structure the stored string has is not parsed or checked
     * anywhere in this class.
     */
    private static final String COLUMN_RM3_DATA = "rm3_data";

    private static final String COLUMN_RM3_IMAGE1_Uri = "rm3_image1_uri";
    private static final String COLUMN_RM3_IMAGE2_Uri = "rm3_image2_uri";
    private static final String COLUMN_RM3_IMAGE3_Uri = "rm3_image3_uri";
    private static final String COLUMN_RM3_IMAGE4_Uri = "rm3_image4_uri";

    //column names RM4 Registration
    private static final String TABLE_USER_RM4_REGISTRATION = "RM4Registration";
    private static final String COLUMN_RM4_MAN_DT = "rm4_man_dt";
    private static final String COLUMN_RM4_MAN_TIME = "rm4_man_time";
    private static final String COLUMN_RM4_SITE = "rm4_site";
    private static final String COLUMN_RM4_MOBILE_DT = "rm4_mobile_dt";
    private static final String COLUMN_RM4_MOBILE_TIME = "rm4_mobile_time";
    private static final String COLUMN_RM4_SR_ID = "rm4_sr_id";
    private static final String COLUMN_RM4_LOC_ID = "rm4_locid";
    private static final String COLUMN_RM4_REFERENCE = "rm4_reference";
    /**
     * Autoincrement key of RM4Registration; rm4Register leaves it out and getAllRM4Register
     * returns it through setRm4Id.
     */
    private static final String COLUMN_RM4_RM4ID = "rm4_rm4Id";
    private static final String COLUMN_RM4_LAT = "rm4_lat";
    private static final String COLUMN_RM4_LONGVALUES = "rm4_longvalues";
    private static final String COLUMN_RM4_IMAGE1 = "rm4_image1";
    private static final String COLUMN_RM4_IMAGE2 = "rm4_image2";
    private static final String COLUMN_RM4_IMAGE3 = "rm4_image3";
    private static final String COLUMN_RM4_IMAGE4 = "rm4_image4";
    private static final String COLUMN_RM4_REMARKS = "rm4_remarks";
    /**
     * The constant name ends in _Val, but the column is called rm4_category_value; SQL and cursor
     * lookups use the string, so it is the string that has to match an existing file.
     */
    private static final String COLUMN_RM4_Category_Val = "rm4_category_value";

    private static final String COLUMN_RM4_IMAGE1_Uri = "rm4_image1_uri";
    private static final String COLUMN_RM4_IMAGE2_Uri = "rm4_image2_uri";
    private static final String COLUMN_RM4_IMAGE3_Uri = "rm4_image3_uri";
    private static final String COLUMN_RM4_IMAGE4_Uri = "rm4_image4_uri";
    /*
     * Create statements for the RM, RM2, RM3 and RM4 registration tables
     */
    private static String CREATE_RM_TABLE = "create table "
            + TABLE_USER_RM_REGISTRATION + " (" + COLUMN_RM_RMID
            + " integer primary key autoincrement ," + COLUMN_RM_MAN_TIME + " text, " + COLUMN_RM_SITE_NAME + " text, "
            + COLUMN_RM_Location + " text, " + COLUMN_RM_VNUM + " text ,"
            + COLUMN_RM_MATERIAL + " text, " + COLUMN_RM_QLTY + " text, " + COLUMN_RM_QNTY + " text, "
            + COLUMN_RM_UNIT + " text, " + COLUMN_RM_UL_PLACE + " text, "
            + COLUMN_RM_UL_NAME + " text, " + COLUMN_RM_DR_NAME + " text, "
            + COLUMN_RM_DR_MOBILE + " text, " + COLUMN_RM_TR_NAME + " text, "
            + COLUMN_RM_TR_MOBILE + " text, " + COLUMN_RM_SR_NAME + " text, "
            + COLUMN_RM_SR_MOBILE + " text, " + COLUMN_RM_SR_ID + " text, "
            + COLUMN_RM_MAT_NAME + " text, " + COLUMN_RM_MAT_MOBILE + " text, "
            + COLUMN_RM_REMARKS + " text, " + COLUMN_RM_MOBILE_DT + " text, "
            + COLUMN_RM_MOBILE_TIME + " text, " + COLUMN_RM_LOCID + " text, "
            + COLUMN_RM_BM_L + " text, " + COLUMN_RM_BM_B + " text, "
            + COLUMN_RM_BM_H + " text, " + COLUMN_RM_BM_V + " text, "
            + COLUMN_RM_RE_L + " text, " + COLUMN_RM_RE_B + " text, "
            + COLUMN_RM_RE_H + " text, "
            + COLUMN_RM_L_PLACE + " text, " + COLUMN_RM_LAT + " text, "
            + COLUMN_RM_LONGVALUES + " text, " + COLUMN_RM_IMAGE1 + " text, "
            + COLUMN_RM_IMAGE2 + " text, " + COLUMN_RM_IMAGE3 + " text, "
            + COLUMN_RM_IMAGE4 + " text, " + COLUMN_RM_MAN_DT + " text ,"
            + COLUMN_RM_RE_V + " text, "
            + COLUMN_RM_TK_L + " text, " + COLUMN_RM_TK_B + " text, "
            + COLUMN_RM_TK_H + " text, " + COLUMN_RM_TK_V + " text, "
            + COLUMN_RM_LS_L + " text, " + COLUMN_RM_LS_B + " text, "
            + COLUMN_RM_LS_H + " text, " + COLUMN_RM_LS_V + " text, "
            + COLUMN_RM_DD_L + " text, " + COLUMN_RM_DD_B + " text, "
            + COLUMN_RM_DD_H + " text, " + COLUMN_RM_DD_V + " text, "
            + COLUMN_RM_TOTAL_LOAD + " text, " + COLUMN_RM_TOTAL_EMPTY + " text, " + COLUMN_RM_TOTAL_NETT + " text, "
            + COLUMN_RM_IMAGE1_Uri + " text, " + COLUMN_RM_IMAGE2_Uri + " text, " + COLUMN_RM_IMAGE3_Uri + " text, "
            + COLUMN_RM_IMAGE4_Uri + " text )";

    /**
     * Column order in the create statements differs from the order of the constants and the
     * projections, which has no effect because every read looks a column up by name. AUTOINCREMENT
     * on the key makes SQLite remember the highest id ever used, so an id freed by a delete is not
     * given to a later insert. Adding a column means editing the constant, this string, the insert
     * method and the projection, then raising DATABASE_VERSION so existing files are rebuilt.
     */
    private static String CREATE_RM2_TABLE = "create table "
            + TABLE_USER_RM2_REGISTRATION + " (" + COLUMN_USER_ID
            + " integer primary key autoincrement ," + COLUMN_MAN_TIME + " text, " + COLUMN_SITE_NAME + " text, "
            + COLUMN_Location + " text, " + COLUMN_VNUM + " text ,"
            + COLUMN_MATERIAL + " text, " + COLUMN_QLTY + " text, " + COLUMN_QNTY + " text, "
            + COLUMN_UNIT + " text, " + COLUMN_UL_PLACE + " text, "
            + COLUMN_UL_NAME + " text, " + COLUMN_DR_NAME + " text, "
            + COLUMN_DR_MOBILE + " text, " + COLUMN_TR_NAME + " text, "
            + COLUMN_TR_MOBILE + " text, " + COLUMN_SR_NAME + " text, "
            + COLUMN_SR_MOBILE + " text, " + COLUMN_SR_ID + " text, "
            + COLUMN_MAT_NAME + " text, " + COLUMN_MAT_MOBILE + " text, "
            + COLUMN_REMARKS + " text, " + COLUMN_MOBILE_DT + " text, "
            + COLUMN_MOBILE_TIME + " text, " + COLUMN_LOCID + " text, "
            + COLUMN_FS_X + " text, " + COLUMN_FS_Y + " text, "
            + COLUMN_FS_Z + " text, " + COLUMN_BR_X + " text, "
            + COLUMN_BR_Y + " text, " + COLUMN_BR_Z + " text, "
            + COLUMN_NET_X + " text, " + COLUMN_NET_Y + " text, "
            + COLUMN_NET_Z + " text, " + COLUMN_L_PLACE + " text, "
            + COLUMN_LAT + " text, " + COLUMN_LONG + " text, "
            + COLUMN_SPEC + " text, " + COLUMN_IMAGE1 + " text, "
            + COLUMN_IMAGE2 + " text, " + COLUMN_IMAGE3 + " text, "
            + COLUMN_IMAGE4 + " text, " + COLUMN_MAN_DT + " text"+
    ", " + COLUMN_IMAGE1_Uri + " text, " + COLUMN_IMAGE2_Uri + " text, " + COLUMN_IMAGE3_Uri + " text, "
            + COLUMN_IMAGE4_Uri + " text  )";

    /**
     * RM3 table has twenty-one columns, the rm3_rm3Id key plus twenty text columns; rm3Register
     * puts all twenty non-key columns, and getAllRM3Register's projection names all twenty-one.
     */
    private static String CREATE_RM3_TABLE = "create table "
            + TABLE_USER_RM3_REGISTRATION + " (" + COLUMN_RM3_RM3ID
            + " integer primary key autoincrement ," + COLUMN_RM3_MAN_TIME + " text, " + COLUMN_RM3_SR_ID + " text, "
            + COLUMN_RM3_MANSITE + " text, " + COLUMN_RM3_MAN_LOC + " text ,"
            + COLUMN_RM3_CATEGORY_VAL + " text, " + COLUMN_RM3_MOBILE_DT + " text, " + COLUMN_RM3_MOBILE_TIME + " text, "
            + COLUMN_RM3_LOCID + " text, " + COLUMN_RM3_LAT + " text, "
            + COLUMN_RM3_LONGVALUES + " text, " + COLUMN_RM3_DATA + " text, "
            + COLUMN_RM3_IMAGE1 + " text, " + COLUMN_RM3_IMAGE2 + " text, "
            + COLUMN_RM3_IMAGE3 + " text, " + COLUMN_RM3_IMAGE4 + " text, "
            + COLUMN_RM3_MAN_DT + " text, " + COLUMN_RM3_IMAGE1_Uri + " text, " + COLUMN_RM3_IMAGE2_Uri + " text, "
            + COLUMN_RM3_IMAGE3_Uri + " text, "
            + COLUMN_RM3_IMAGE4_Uri + " text " + ")";

    /**
     * RM4 table likewise has twenty-one columns, the rm4_rm4Id key plus twenty text columns, each
     * written by rm4Register and read by getAllRM4Register.
     */
    private static String CREATE_RM4_TABLE = "create table "
            + TABLE_USER_RM4_REGISTRATION + " (" + COLUMN_RM4_RM4ID
            + " integer primary key autoincrement ," + COLUMN_RM4_MAN_TIME + " text, " + COLUMN_RM4_SR_ID + " text, "
            + COLUMN_RM4_SITE + " text, " + COLUMN_RM4_REFERENCE + " text ,"
            + COLUMN_RM4_MOBILE_DT + " text, " + COLUMN_RM4_MOBILE_TIME + " text, " + COLUMN_RM4_LOC_ID + " text, "
            + COLUMN_RM4_LAT + " text, " + COLUMN_RM4_LONGVALUES + " text, "
            + COLUMN_RM4_REMARKS + " text, " + COLUMN_RM4_IMAGE1 + " text, "
            + COLUMN_RM4_IMAGE2 + " text, " + COLUMN_RM4_IMAGE3 + " text, "
            + COLUMN_RM4_IMAGE4 + " text, " + COLUMN_RM4_MAN_DT + " text, "
            + COLUMN_RM4_Category_Val + " text, "
            + COLUMN_RM4_IMAGE1_Uri + " text, " + COLUMN_RM4_IMAGE2_Uri + " text, "
            + COLUMN_RM4_IMAGE3_Uri + " text, "
            + COLUMN_RM4_IMAGE4_Uri + " text " + ")";

    /**
     * Passes a null CursorFactory, so queries use the platform's default cursor; no file is opened
     * until the first database request.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


    /**
     * SQLiteOpenHelper calls this only for a new database, whose stored version is 0, and runs it
     * inside a transaction, so an exception from any of the four statements leaves none of the
     * tables behind. The tables do not refer to each other, so their creation order does not
     * matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_RM_TABLE);
        db.execSQL(CREATE_RM2_TABLE);
        db.execSQL(CREATE_RM3_TABLE);
        db.execSQL(CREATE_RM4_TABLE);

    }

    /**
     * Both version arguments are ignored. For example, a file at version 12 opened with
     * DATABASE_VERSION 13 has all four tables dropped with their rows and recreated empty through
     * onCreate, after which SQLiteOpenHelper records version 13.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS lets the drops succeed even on a file where one of the tables was never
        // created, so the recreate step below is still reached.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_RM_REGISTRATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_RM2_REGISTRATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_RM3_REGISTRATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_RM4_REGISTRATION);
        //Create tables again
        onCreate(db);
    }

    //insert RM Registration details into database

    public void rmRegister(RMRegister registerData) {
        // The first database request in a process may run onCreate or onUpgrade before returning.
        // A null value from a getter is stored as SQL NULL, which getAllRMRegister later reads
        // back as null.
        SQLiteDatabase db = this.getWritableDatabase();
        // Keys must be column names of RMRegistration; rm_rmId is never put, so SQLite assigns the
        // next autoincrement id.
        ContentValues values = new ContentValues();
        // rm_man_dt is put first here, though it sits late in the create statement; ContentValues
        // is keyed by name, so the order of puts never changes where a value lands.
        values.put(COLUMN_RM_MAN_DT, registerData.getMan_dt());
        values.put(COLUMN_RM_MAN_TIME, registerData.getMan_time());
        values.put(COLUMN_RM_SITE_NAME, registerData.getSitename());
        values.put(COLUMN_RM_Location, registerData.getLocation());
        values.put(COLUMN_RM_VNUM, registerData.getVnum());
        values.put(COLUMN_RM_MATERIAL, registerData.getMaterial());
        values.put(COLUMN_RM_QLTY, registerData.getQlty());
        values.put(COLUMN_RM_QNTY, registerData.getQnty());
        values.put(COLUMN_RM_UNIT, registerData.getUnit());
        values.put(COLUMN_RM_UL_PLACE, registerData.getUl_place());
        values.put(COLUMN_RM_UL_NAME, registerData.getUl_name());

        values.put(COLUMN_RM_DR_NAME, registerData.getDr_name());
        values.put(COLUMN_RM_DR_MOBILE, registerData.getDr_mobile());
        values.put(COLUMN_RM_TR_NAME, registerData.getTr_name());
        values.put(COLUMN_RM_TR_MOBILE, registerData.getTr_mobile());
        values.put(COLUMN_RM_SR_NAME, registerData.getSr_name());
        values.put(COLUMN_RM_SR_MOBILE, registerData.getSr_mobile());
        values.put(COLUMN_RM_SR_ID, registerData.getSr_id());
        values.put(COLUMN_RM_MAT_NAME, registerData.getMat_name());
        values.put(COLUMN_RM_MAT_MOBILE, registerData.getMat_mobile());
        values.put(COLUMN_RM_REMARKS, registerData.getRemarks());
        values.put(COLUMN_RM_MOBILE_DT, registerData.getMobile_dt());
        values.put(COLUMN_RM_MOBILE_TIME, registerData.getMobile_time());
        values.put(COLUMN_RM_LOCID, registerData.getLocid());

        values.put(COLUMN_RM_L_PLACE, registerData.getL_place());
        values.put(COLUMN_RM_LAT, registerData.getLat());
        values.put(COLUMN_RM_LONGVALUES, registerData.getLongvalues());
        values.put(COLUMN_RM_IMAGE1, registerData.getImage1());
        values.put(COLUMN_RM_IMAGE2, registerData.getImage2());
        values.put(COLUMN_RM_IMAGE3, registerData.getImage3());
        values.put(COLUMN_RM_IMAGE4, registerData.getImage4());

        // All twenty grouped measurements are copied one to one, with no conversion or check, so a
        // blank or non-numeric string is stored as it is.
        values.put(COLUMN_RM_BM_L, registerData.getBm_l());
        values.put(COLUMN_RM_BM_B, registerData.getBm_b());
        values.put(COLUMN_RM_BM_H, registerData.getBm_h());
        values.put(COLUMN_RM_BM_V, registerData.getBm_v());
        values.put(COLUMN_RM_RE_L, registerData.getRe_l());
        values.put(COLUMN_RM_RE_B, registerData.getRe_b());
        values.put(COLUMN_RM_RE_H, registerData.getRe_h());
        values.put(COLUMN_RM_RE_V, registerData.getRe_v());
        values.put(COLUMN_RM_TK_L, registerData.getTk_l());
        values.put(COLUMN_RM_TK_B, registerData.getTk_b());
        values.put(COLUMN_RM_TK_H, registerData.getTk_h());
        values.put(COLUMN_RM_TK_V, registerData.getTk_v());
        values.put(COLUMN_RM_LS_L, registerData.getLs_l());
        values.put(COLUMN_RM_LS_B, registerData.getLs_b());
        values.put(COLUMN_RM_LS_H, registerData.getLs_h());
        values.put(COLUMN_RM_LS_V, registerData.getLs_v());
        values.put(COLUMN_RM_DD_L, registerData.getDd_l());
        values.put(COLUMN_RM_DD_B, registerData.getDd_b());
        values.put(COLUMN_RM_DD_H, registerData.getDd_h());
        values.put(COLUMN_RM_DD_V, registerData.getDd_v());
        values.put(COLUMN_RM_TOTAL_LOAD, registerData.getTotal_load());
        values.put(COLUMN_RM_TOTAL_EMPTY, registerData.getTotal_empty());
        values.put(COLUMN_RM_TOTAL_NETT, registerData.getTotal_nett());

        values.put(COLUMN_RM_IMAGE1_Uri, registerData.getImage1Uri());
        values.put(COLUMN_RM_IMAGE2_Uri, registerData.getImage2Uri());
        values.put(COLUMN_RM_IMAGE3_Uri, registerData.getImage3Uri());
        values.put(COLUMN_RM_IMAGE4_Uri, registerData.getImage4Uri());
        // Inserting Row
        db.insert(TABLE_USER_RM_REGISTRATION, null, values);
        // insert reports a failed row by returning -1 rather than throwing; that value is not used
        // here, and the database is closed either way, so the next call reopens the file.
        db.close(); // Closing database connection
    }

    /**
     * Same flow as rmRegister, applied to the RM2 table: collect every non-key column from the
     * RM2Register getters, insert one row whose user_id SQLite assigns, then close the database.
     */
    public void rm2Register(RM2Register registerData) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_MAN_DT, registerData.getMan_dt());
        values.put(COLUMN_MAN_TIME, registerData.getMan_time());
        values.put(COLUMN_SITE_NAME, registerData.getSitename());
        values.put(COLUMN_Location, registerData.getLocation());
        values.put(COLUMN_VNUM, registerData.getVnum());
        values.put(COLUMN_MATERIAL, registerData.getMaterial());
        values.put(COLUMN_QLTY, registerData.getQlty());
        values.put(COLUMN_QNTY, registerData.getQnty());
        values.put(COLUMN_UNIT, registerData.getUnit());
        values.put(COLUMN_UL_PLACE, registerData.getUl_place());
        values.put(COLUMN_UL_NAME, registerData.getUl_name());

        values.put(COLUMN_DR_NAME, registerData.getDr_name());
        values.put(COLUMN_DR_MOBILE, registerData.getDr_mobile());
        values.put(COLUMN_TR_NAME, registerData.getTr_name());
        values.put(COLUMN_TR_MOBILE, registerData.getTr_mobile());
        values.put(COLUMN_SR_NAME, registerData.getSr_name());
        values.put(COLUMN_SR_MOBILE, registerData.getSr_mobile());
        values.put(COLUMN_SR_ID, registerData.getSr_id());
        values.put(COLUMN_MAT_NAME, registerData.getMat_name());
        values.put(COLUMN_MAT_MOBILE, registerData.getMat_mobile());
        values.put(COLUMN_REMARKS, registerData.getRemarks());
        values.put(COLUMN_MOBILE_DT, registerData.getMobile_dt());
        values.put(COLUMN_MOBILE_TIME, registerData.getMobile_time());
        values.put(COLUMN_LOCID, registerData.getLocid());

        // The FS, BR and NET values are written separately for x, y and z; nothing here combines
        // or compares them.
        values.put(COLUMN_FS_X, registerData.getFs_x());
        values.put(COLUMN_FS_Y, registerData.getFs_y());
        values.put(COLUMN_FS_Z, registerData.getFs_z());
        values.put(COLUMN_BR_X, registerData.getBr_x());
        values.put(COLUMN_BR_Y, registerData.getBr_y());
        values.put(COLUMN_BR_Z, registerData.getBr_z());
        values.put(COLUMN_NET_X, registerData.getNet_x());
        values.put(COLUMN_NET_Y, registerData.getNet_y());
        values.put(COLUMN_NET_Z, registerData.getNet_z());
        values.put(COLUMN_L_PLACE, registerData.getL_place());
        values.put(COLUMN_LAT, registerData.getLat());
        // Here getter and column names differ: getLongvalues goes into the column named long.
        values.put(COLUMN_LONG, registerData.getLongvalues());
        values.put(COLUMN_SPEC, registerData.getSpec());
        values.put(COLUMN_IMAGE1, registerData.getImage1());
        values.put(COLUMN_IMAGE2, registerData.getImage2());
        values.put(COLUMN_IMAGE3, registerData.getImage3());
        values.put(COLUMN_IMAGE4, registerData.getImage4());

        values.put(COLUMN_IMAGE1_Uri, registerData.getImage1Uri());
        values.put(COLUMN_IMAGE2_Uri, registerData.getImage2Uri());
        values.put(COLUMN_IMAGE3_Uri, registerData.getImage3Uri());
        values.put(COLUMN_IMAGE4_Uri, registerData.getImage4Uri());
        // Inserting Row
        db.insert(TABLE_USER_RM2_REGISTRATION, null, values);
        // Closed after each insert, so consecutive calls each reopen the file.
        db.close(); // Closing database connection
    }


    /**
     * Insert for RM3: the category value and the free-form data string go into their own text
     * columns alongside date, time, site, location, position and image slots; rm3_rm3Id is left
     * for SQLite to assign.
     */
    public void rm3Register(RM3Register registerData) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_RM3_MAN_DT, registerData.getMan_dt());
        values.put(COLUMN_RM3_MAN_TIME, registerData.getMan_time());
        values.put(COLUMN_RM3_MANSITE, registerData.getManSite());
        values.put(COLUMN_RM3_MAN_LOC, registerData.getMan_loc());
        values.put(COLUMN_RM3_CATEGORY_VAL, registerData.getCategory_val());
        // getData is stored as one text value, and getAllRM3Register returns the same string
        // unchanged.
        values.put(COLUMN_RM3_DATA, registerData.getData());
        values.put(COLUMN_RM3_MOBILE_DT, registerData.getMobile_dt());
        values.put(COLUMN_RM3_MOBILE_TIME, registerData.getMobile_time());
        values.put(COLUMN_RM3_LOCID, registerData.getLocid());

        values.put(COLUMN_RM3_LAT, registerData.getLat());
        values.put(COLUMN_RM3_SR_ID, registerData.getSr_id());
        values.put(COLUMN_RM3_LONGVALUES, registerData.getLongvalues());
        values.put(COLUMN_RM3_IMAGE1, registerData.getImage1());
        values.put(COLUMN_RM3_IMAGE2, registerData.getImage2());
        values.put(COLUMN_RM3_IMAGE3, registerData.getImage3());
        values.put(COLUMN_RM3_IMAGE4, registerData.getImage4());

        values.put(COLUMN_RM3_IMAGE1_Uri, registerData.getImage1Uri());
        values.put(COLUMN_RM3_IMAGE2_Uri, registerData.getImage2Uri());
        values.put(COLUMN_RM3_IMAGE3_Uri, registerData.getImage3Uri());
        values.put(COLUMN_RM3_IMAGE4_Uri, registerData.getImage4Uri());
        // Inserting Row
        db.insert(TABLE_USER_RM3_REGISTRATION, null, values);
        db.close(); // Closing database connection


    }


    /**
     * Insert for RM4, following the same pattern; RM4 has reference and remarks where RM3 has
     * man_loc and data, and both keep a category value. rm4_rm4Id is assigned by SQLite.
     */
    public void rm4Register(RM4Register registerData) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_RM4_MAN_DT, registerData.getMan_dt());
        values.put(COLUMN_RM4_MAN_TIME, registerData.getMan_time());
        values.put(COLUMN_RM4_SITE, registerData.getSite());
        values.put(COLUMN_RM4_LOC_ID, registerData.getLocid());
        values.put(COLUMN_RM4_MOBILE_DT, registerData.getMobile_dt());
        values.put(COLUMN_RM4_MOBILE_TIME, registerData.getMobile_time());

        values.put(COLUMN_RM4_LAT, registerData.getLat());
        values.put(COLUMN_RM4_SR_ID, registerData.getSr_id());
        values.put(COLUMN_RM4_LONGVALUES, registerData.getLongvalues());
        values.put(COLUMN_RM4_IMAGE1, registerData.getImage1());
        values.put(COLUMN_RM4_IMAGE2, registerData.getImage2());
        values.put(COLUMN_RM4_IMAGE3, registerData.getImage3());
        values.put(COLUMN_RM4_IMAGE4, registerData.getImage4());
        values.put(COLUMN_RM4_REMARKS, registerData.getRemarks());
        values.put(COLUMN_RM4_REFERENCE, registerData.getReference());
        values.put(COLUMN_RM4_IMAGE1_Uri, registerData.getImage1Uri());
        values.put(COLUMN_RM4_IMAGE2_Uri, registerData.getImage2Uri());
        values.put(COLUMN_RM4_IMAGE3_Uri, registerData.getImage3Uri());
        values.put(COLUMN_RM4_IMAGE4_Uri, registerData.getImage4Uri());
        // Stored under rm4_category_value, the column name behind COLUMN_RM4_Category_Val.
        values.put(COLUMN_RM4_Category_Val, registerData.getCategory_val());

        // Inserting Row
        db.insert(TABLE_USER_RM4_REGISTRATION, null, values);
        db.close(); // Closing database connection
    }


    //get all rows of the RM2 table, newest first

    public List<RM2Register> getAllRM2Register() {
        // Projection for the query. Every column read inside the loop must be named here, because
        // getColumnIndex returns -1 for a column absent from the cursor and getString would then
        // fail. A listed column that no setter reads only costs its transfer.
        String[] columns = {
                COLUMN_USER_ID,
                COLUMN_MAN_DT,
                COLUMN_MAN_TIME,
                COLUMN_SITE_NAME,
                COLUMN_Location,
                COLUMN_VNUM,
                COLUMN_MATERIAL,
                COLUMN_QLTY,
                COLUMN_QNTY,
                COLUMN_UNIT,
                COLUMN_UL_PLACE,
                COLUMN_UL_NAME,
                COLUMN_DR_NAME,
                COLUMN_DR_MOBILE,
                COLUMN_TR_NAME,
                COLUMN_TR_MOBILE,
                COLUMN_SR_NAME,
                COLUMN_SR_MOBILE,
                COLUMN_SR_ID,
                COLUMN_MAT_NAME,
                COLUMN_MAT_MOBILE,
                COLUMN_REMARKS,
                COLUMN_MOBILE_DT,
                COLUMN_MOBILE_TIME,
                COLUMN_LOCID,
                COLUMN_FS_X,
                COLUMN_FS_Y,
                COLUMN_FS_Z,
                COLUMN_BR_X,
                COLUMN_BR_Y,
                COLUMN_BR_Z,
                COLUMN_NET_X,
                COLUMN_NET_Y,
                COLUMN_NET_Z,
                COLUMN_L_PLACE,
                COLUMN_LAT,
                COLUMN_LONG,
                COLUMN_SPEC,
                COLUMN_IMAGE1,
                COLUMN_IMAGE2,
                COLUMN_IMAGE3,
                COLUMN_IMAGE4,
                COLUMN_IMAGE1_Uri,
                COLUMN_IMAGE2_Uri,
                COLUMN_IMAGE3_Uri,
                COLUMN_IMAGE4_Uri
        };
        // Filled in the loop below and returned even when the table has no rows.
        List<RM2Register> registerList = new ArrayList<RM2Register>();

        // getReadableDatabase normally returns the same writable connection the insert methods
        // use; like them, it may run onCreate or onUpgrade on first use.
        SQLiteDatabase db = this.getReadableDatabase();
        //query the RM2 table
        Cursor cursor = db.query(TABLE_USER_RM2_REGISTRATION, //Table to query
                columns,    //columns to return
                null,        //columns for the WHERE clause
                null,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null); //The sort order

        // moveToLast is false for an empty result, which skips the loop and yields an empty list.
        // Otherwise the loop starts at the last cursor row and steps back with moveToPrevious
        // until it passes the first, so cursor rows with ids 1, 2, 3 become list entries 3, 2, 1.
        // The query has no ORDER BY, so the starting order is whatever SQLite returns for a full
        // scan.
        if (cursor.moveToLast()) {
            do {
                RM2Register register = new RM2Register();
                // getString on the integer key yields its decimal text, for example the key 7
                // becomes the string 7; that string is what deleteRowRM2Reg expects as row_id.
                register.setRm2Id(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                // Each value is looked up by column name, so column order in CREATE_RM2_TABLE and
                // in the projection does not decide which field gets set. A NULL column comes back
                // as null.
                register.setMan_dt(cursor.getString(cursor.getColumnIndex(COLUMN_MAN_DT)));
                register.setMan_time(cursor.getString(cursor.getColumnIndex(COLUMN_MAN_TIME)));
                register.setSitename(cursor.getString(cursor.getColumnIndex(COLUMN_SITE_NAME)));
                register.setLocation(cursor.getString(cursor.getColumnIndex(COLUMN_Location)));
                register.setVnum(cursor.getString(cursor.getColumnIndex(COLUMN_VNUM)));
                register.setMaterial(cursor.getString(cursor.getColumnIndex(COLUMN_MATERIAL)));
                register.setQlty(cursor.getString(cursor.getColumnIndex(COLUMN_QLTY)));
                register.setQnty(cursor.getString(cursor.getColumnIndex(COLUMN_QNTY)));
                register.setUnit(cursor.getString(cursor.getColumnIndex(COLUMN_UNIT)));
                register.setUl_place(cursor.getString(cursor.getColumnIndex(COLUMN_UL_PLACE)));
                register.setUl_name(cursor.getString(cursor.getColumnIndex(COLUMN_UL_NAME)));

                register.setDr_name(cursor.getString(cursor.getColumnIndex(COLUMN_DR_NAME)));
                register.setDr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_DR_MOBILE)));
                register.setTr_name(cursor.getString(cursor.getColumnIndex(COLUMN_TR_NAME)));
                register.setTr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_TR_MOBILE)));
                register.setSr_name(cursor.getString(cursor.getColumnIndex(COLUMN_SR_NAME)));
                register.setSr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_SR_MOBILE)));
                register.setMat_name(cursor.getString(cursor.getColumnIndex(COLUMN_MAT_NAME)));
                register.setMat_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_MAT_MOBILE)));
                register.setRemarks(cursor.getString(cursor.getColumnIndex(COLUMN_REMARKS)));

                register.setL_place(cursor.getString(cursor.getColumnIndex(COLUMN_L_PLACE)));
                register.setLat(cursor.getString(cursor.getColumnIndex(COLUMN_LAT)));
                register.setLongvalues(cursor.getString(cursor.getColumnIndex(COLUMN_LONG)));
                register.setImage1(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE1)));
                register.setImage2(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE2)));
                register.setImage3(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE3)));
                register.setImage4(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE4)));
                register.setSr_id(cursor.getString(cursor.getColumnIndex(COLUMN_SR_ID)));
                register.setLocid(cursor.getString(cursor.getColumnIndex(COLUMN_LOCID)));

                register.setFs_z(cursor.getString(cursor.getColumnIndex(COLUMN_FS_Z)));
                register.setBr_z(cursor.getString(cursor.getColumnIndex(COLUMN_BR_Z)));
                register.setNet_z(cursor.getString(cursor.getColumnIndex(COLUMN_NET_Z)));

                register.setSpec(cursor.getString(cursor.getColumnIndex(COLUMN_SPEC)));
                register.setMobile_dt(cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE_DT)));
                register.setMobile_time(cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE_TIME)));

                register.setImage1Uri(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE1_Uri)));
                register.setImage2Uri(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE2_Uri)));
                register.setImage3Uri(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE3_Uri)));
                register.setImage4Uri(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE4_Uri)));

                // A new RM2Register is built for each row, so list entries share no state.
                registerList.add(register);
            } while (cursor.moveToPrevious());
        }
        // Cursor first, then database; the returned objects hold plain strings and need neither
        // afterwards.
        cursor.close();
        db.close();
        // return the list
        return registerList;
    }

    //get all rows of the RM table, newest first
    public List<RMRegister> getAllRMRegister() {
        // Projection names every RM column, including the twenty grouped measurements, the three
        // totals and the eight image and uri slots, and the loop reads each of them.
        String[] columns = {
                COLUMN_RM_RMID,
                COLUMN_RM_MAN_DT,
                COLUMN_RM_MAN_TIME,
                COLUMN_RM_SITE_NAME,
                COLUMN_RM_Location,
                COLUMN_RM_VNUM,
                COLUMN_RM_MATERIAL,
                COLUMN_RM_QLTY,
                COLUMN_RM_QNTY,
                COLUMN_RM_UNIT,
                COLUMN_RM_UL_PLACE,
                COLUMN_RM_UL_NAME,
                COLUMN_RM_DR_NAME,
                COLUMN_RM_DR_MOBILE,
                COLUMN_RM_TR_NAME,
                COLUMN_RM_TR_MOBILE,
                COLUMN_RM_SR_NAME,
                COLUMN_RM_SR_MOBILE,
                COLUMN_RM_SR_ID,
                COLUMN_RM_MAT_NAME,
                COLUMN_RM_MAT_MOBILE,
                COLUMN_RM_REMARKS,
                COLUMN_RM_MOBILE_DT,
                COLUMN_RM_MOBILE_TIME,
                COLUMN_RM_LOCID,
                COLUMN_RM_L_PLACE,
                COLUMN_RM_LAT,
                COLUMN_RM_LONGVALUES,
                COLUMN_RM_IMAGE1,
                COLUMN_RM_IMAGE2,
                COLUMN_RM_IMAGE3,
                COLUMN_RM_IMAGE4,
                COLUMN_RM_BM_L,
                COLUMN_RM_BM_B,
                COLUMN_RM_BM_H,
                COLUMN_RM_BM_V,
                COLUMN_RM_RE_L,
                COLUMN_RM_RE_B,
                COLUMN_RM_RE_H,
                COLUMN_RM_RE_V,
                COLUMN_RM_TK_L,
                COLUMN_RM_TK_B,
                COLUMN_RM_TK_H,
                COLUMN_RM_TK_V,
                COLUMN_RM_LS_L,
                COLUMN_RM_LS_B,
                COLUMN_RM_LS_H,
                COLUMN_RM_LS_V,
                COLUMN_RM_DD_L,
                COLUMN_RM_DD_B,
                COLUMN_RM_DD_H,
                COLUMN_RM_DD_V,
                COLUMN_RM_TOTAL_LOAD,
                COLUMN_RM_TOTAL_EMPTY,
                COLUMN_RM_TOTAL_NETT,
                COLUMN_RM_IMAGE1_Uri,
                COLUMN_RM_IMAGE2_Uri,
                COLUMN_RM_IMAGE3_Uri,
                COLUMN_RM_IMAGE4_Uri

        };
        List<RMRegister> registerList = new ArrayList<RMRegister>();

        SQLiteDatabase db = this.getReadableDatabase();
        //query the RM table
        Cursor cursor = db.query(TABLE_USER_RM_REGISTRATION, //Table to query
                columns,    //columns to return
                null,        //columns for the WHERE clause
                null,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null); //The sort order

        // Same reverse walk as in getAllRM2Register: an empty table gives an empty list; otherwise
        // rows are added from the last cursor row to the first.
        if (cursor.moveToLast()) {
            do {
                RMRegister register = new RMRegister();
                // The autoincrement rm_rmId as text, the value deleteRowRMReg matches against.
                register.setRmId(cursor.getString(cursor.getColumnIndex(COLUMN_RM_RMID)));

                register.setMan_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MAN_DT)));
                register.setMan_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MAN_TIME)));
                register.setSitename(cursor.getString(cursor.getColumnIndex(COLUMN_RM_SITE_NAME)));
                register.setLocation(cursor.getString(cursor.getColumnIndex(COLUMN_RM_Location)));
                register.setVnum(cursor.getString(cursor.getColumnIndex(COLUMN_RM_VNUM)));
                register.setMaterial(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MATERIAL)));
                register.setQlty(cursor.getString(cursor.getColumnIndex(COLUMN_RM_QLTY)));
                register.setQnty(cursor.getString(cursor.getColumnIndex(COLUMN_RM_QNTY)));
                register.setUnit(cursor.getString(cursor.getColumnIndex(COLUMN_RM_UNIT)));
                register.setUl_place(cursor.getString(cursor.getColumnIndex(COLUMN_RM_UL_PLACE)));
                register.setUl_name(cursor.getString(cursor.getColumnIndex(COLUMN_RM_UL_NAME)));

                register.setDr_name(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DR_NAME)));
                register.setDr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DR_MOBILE)));
                register.setTr_name(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TR_NAME)));
                register.setTr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TR_MOBILE)));
                register.setSr_name(cursor.getString(cursor.getColumnIndex(COLUMN_RM_SR_NAME)));
                register.setSr_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_RM_SR_MOBILE)));
                register.setMat_name(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MAT_NAME)));
                register.setMat_mobile(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MAT_MOBILE)));
                register.setRemarks(cursor.getString(cursor.getColumnIndex(COLUMN_RM_REMARKS)));

                register.setL_place(cursor.getString(cursor.getColumnIndex(COLUMN_RM_L_PLACE)));
                register.setLat(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LAT)));
                register.setLongvalues(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LONGVALUES)));
                register.setImage1(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE1)));
                register.setImage2(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE2)));
                register.setImage3(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE3)));
                register.setImage4(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE4)));
                register.setSr_id(cursor.getString(cursor.getColumnIndex(COLUMN_RM_SR_ID)));
                register.setLocid(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LOCID)));

                register.setMobile_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MOBILE_DT)));
                register.setMobile_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM_MOBILE_TIME)));
                // Measurements and totals come back as the strings rmRegister stored, with no
                // parsing, so any arithmetic on them is left to the caller.
                register.setBm_l(cursor.getString(cursor.getColumnIndex(COLUMN_RM_BM_L)));
                register.setBm_b(cursor.getString(cursor.getColumnIndex(COLUMN_RM_BM_B)));
                register.setBm_h(cursor.getString(cursor.getColumnIndex(COLUMN_RM_BM_H)));

                register.setBm_v(cursor.getString(cursor.getColumnIndex(COLUMN_RM_BM_V)));
                register.setRe_l(cursor.getString(cursor.getColumnIndex(COLUMN_RM_RE_L)));
                register.setRe_b(cursor.getString(cursor.getColumnIndex(COLUMN_RM_RE_B)));
                register.setRe_h(cursor.getString(cursor.getColumnIndex(COLUMN_RM_RE_H)));
                register.setRe_v(cursor.getString(cursor.getColumnIndex(COLUMN_RM_RE_V)));
                register.setTk_l(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TK_L)));
                register.setTk_b(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TK_B)));
                register.setTk_h(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TK_H)));
                register.setTk_v(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TK_V)));
                register.setLs_l(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LS_L)));
                register.setLs_b(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LS_B)));
                register.setLs_h(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LS_H)));
                register.setLs_v(cursor.getString(cursor.getColumnIndex(COLUMN_RM_LS_V)));
                register.setDd_l(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DD_L)));
                register.setDd_b(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DD_B)));
                register.setDd_h(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DD_H)));
                register.setDd_v(cursor.getString(cursor.getColumnIndex(COLUMN_RM_DD_V)));
                register.setTotal_load(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TOTAL_LOAD)));
                register.setTotal_empty(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TOTAL_EMPTY)));
                register.setTotal_nett(cursor.getString(cursor.getColumnIndex(COLUMN_RM_TOTAL_NETT)));

                register.setImage1Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE1_Uri)));
                register.setImage2Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE2_Uri)));
                register.setImage3Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE3_Uri)));
                register.setImage4Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM_IMAGE4_Uri)));

                registerList.add(register);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        db.close();
        // return the list
        return registerList;
    }

    //get all rows of the RM3 table, newest first
    public List<RM3Register> getAllRM3Register() {
        // Projection covers all twenty-one RM3 columns, and the loop reads each of them.
        String[] columns = {
                COLUMN_RM3_RM3ID,
                COLUMN_RM3_MAN_DT,
                COLUMN_RM3_MAN_TIME,
                COLUMN_RM3_SR_ID,
                COLUMN_RM3_MANSITE,
                COLUMN_RM3_MAN_LOC,
                COLUMN_RM3_CATEGORY_VAL,
                COLUMN_RM3_MOBILE_DT,
                COLUMN_RM3_MOBILE_TIME,
                COLUMN_RM3_LOCID,
                COLUMN_RM3_LAT,
                COLUMN_RM3_LONGVALUES,
                COLUMN_RM3_IMAGE1,
                COLUMN_RM3_IMAGE2,
                COLUMN_RM3_IMAGE3,
                COLUMN_RM3_IMAGE4,
                COLUMN_RM3_DATA,
                COLUMN_RM3_IMAGE1_Uri,
                COLUMN_RM3_IMAGE2_Uri,
                COLUMN_RM3_IMAGE3_Uri,
                COLUMN_RM3_IMAGE4_Uri
        };
        List<RM3Register> registerList = new ArrayList<RM3Register>();

        SQLiteDatabase db = this.getReadableDatabase();
        //query the RM3 table
        Cursor cursor = db.query(TABLE_USER_RM3_REGISTRATION, //Table to query
                columns,    //columns to return
                null,        //columns for the WHERE clause
                null,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null); //The sort order

        // Reverse walk as in the other read-all methods; the first list entry comes from the last
        // cursor row.
        if (cursor.moveToLast()) {
            do {
                RM3Register register = new RM3Register();
                // rm3_rm3Id as text; deleteRowRM3Reg takes this value back as its row_id.
                register.setRm3Id(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_RM3ID)));
                register.setMan_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MAN_DT)));
                register.setMan_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MAN_TIME)));
                register.setCategory_val(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_CATEGORY_VAL)));
                register.setData(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_DATA)));
                register.setManSite(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MANSITE)));
                register.setLat(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_LAT)));
                register.setLongvalues(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_LONGVALUES)));
                register.setImage1(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE1)));
                register.setImage2(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE2)));
                register.setImage3(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE3)));
                register.setImage4(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE4)));
                register.setSr_id(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_SR_ID)));
                register.setLocid(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_LOCID)));

                register.setMobile_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MOBILE_DT)));
                register.setMobile_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MOBILE_TIME)));
                register.setMan_loc(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_MAN_LOC)));

                register.setImage1Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE1_Uri)));
                register.setImage2Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE2_Uri)));
                register.setImage3Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE3_Uri)));
                register.setImage4Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM3_IMAGE4_Uri)));
                registerList.add(register);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        db.close();
        // return the list
        return registerList;
    }

    //get all rows of the RM4 table, newest first
    public List<RM4Register> getAllRM4Register() {
        // Projection covers all twenty-one RM4 columns, including rm4_category_value, and the loop
        // reads each of them.
        String[] columns = {
                COLUMN_RM4_RM4ID,
                COLUMN_RM4_MAN_DT,
                COLUMN_RM4_MAN_TIME,
                COLUMN_RM4_SITE,
                COLUMN_RM4_REFERENCE,
                COLUMN_RM4_SR_ID,
                COLUMN_RM4_REMARKS,
                COLUMN_RM4_MOBILE_DT,
                COLUMN_RM4_MOBILE_TIME,
                COLUMN_RM4_LOC_ID,
                COLUMN_RM4_LAT,
                COLUMN_RM4_LONGVALUES,
                COLUMN_RM4_Category_Val,
                COLUMN_RM4_IMAGE1,
                COLUMN_RM4_IMAGE2,
                COLUMN_RM4_IMAGE3,
                COLUMN_RM4_IMAGE4,
                COLUMN_RM4_IMAGE1_Uri,
                COLUMN_RM4_IMAGE2_Uri,
                COLUMN_RM4_IMAGE3_Uri,
                COLUMN_RM4_IMAGE4_Uri
        };
        List<RM4Register> registerList = new ArrayList<RM4Register>();

        SQLiteDatabase db = this.getReadableDatabase();
        //query the RM4 table
        Cursor cursor = db.query(TABLE_USER_RM4_REGISTRATION, //Table to query
                columns,    //columns to return
                null,        //columns for the WHERE clause
                null,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                null); //The sort order

        // An empty table gives an empty list; otherwise rows are collected from the last cursor
        // row back to the first.
        if (cursor.moveToLast()) {
            do {
                RM4Register register = new RM4Register();
                // rm4_rm4Id as text, the value deleteRowRM4Reg takes back.
                register.setRm4Id(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_RM4ID)));
                register.setMan_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_MAN_DT)));
                register.setMan_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_MAN_TIME)));
                register.setReference(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_REFERENCE)));
                register.setRemarks(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_REMARKS)));
                register.setSite(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_SITE)));
                register.setLat(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_LAT)));
                register.setLongvalues(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_LONGVALUES)));
                register.setImage1(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE1)));
                register.setImage2(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE2)));
                register.setImage3(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE3)));
                register.setImage4(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE4)));
                register.setSr_id(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_SR_ID)));
                register.setLocid(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_LOC_ID)));

                register.setMobile_dt(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_MOBILE_DT)));
                register.setMobile_time(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_MOBILE_TIME)));

                register.setImage1Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE1_Uri)));
                register.setImage2Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE2_Uri)));
                register.setImage3Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE3_Uri)));
                register.setImage4Uri(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_IMAGE4_Uri)));

                // Read last in the loop, but the lookup is by name, so its position has no effect
                // on the result.
                register.setCategory_val(cursor.getString(cursor.getColumnIndex(COLUMN_RM4_Category_Val)));
                registerList.add(register);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        db.close();
        // return the list
        return registerList;
    }


    //delete incase of RM Registration

    public void deleteRowRMReg(String row_id) {
        // Removes at most one row, because rm_rmId is the primary key. row_id is bound to the ?
        // placeholder rather than joined into the SQL text. The key column has integer affinity,
        // so SQLite turns a numeric string such as 7 into the integer 7 before comparing. An id
        // that matches no row, a non-numeric string or null deletes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        // execSQL returns nothing, so the caller cannot tell whether a row was removed; because
        // the key is AUTOINCREMENT, a freed id is not given to later inserts.
        db.execSQL("DELETE FROM " + TABLE_USER_RM_REGISTRATION + " WHERE " + COLUMN_RM_RMID + " = ?", new Object[]{row_id});
        db.close();
    }

    //delete incase of RM2 Registration

    public void deleteRowRM2Reg(String row_id) {

        // Same delete for RM2, matched on user_id, the key that getAllRM2Register passes to
        // setRm2Id.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_USER_RM2_REGISTRATION + " WHERE " + COLUMN_USER_ID + " = ?", new Object[]{row_id});
        db.close();
    }

    //delete incase of RM3 Registration

    public void deleteRowRM3Reg(String row_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete for RM3, matched on rm3_rm3Id, with the same bound-argument and integer-affinity
        // behaviour as deleteRowRMReg.
        db.execSQL("DELETE FROM " + TABLE_USER_RM3_REGISTRATION + " WHERE " + COLUMN_RM3_RM3ID + " = ?", new Object[]{row_id});
        db.close();
    }

    //delete incase of RM4 Registration

    public void deleteRowRM4Reg(String row_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete for RM4, matched on rm4_rm4Id; as with the other deletes, an unknown id leaves
        // the table unchanged and the database is closed afterwards.
        db.execSQL("DELETE FROM " + TABLE_USER_RM4_REGISTRATION + " WHERE " + COLUMN_RM4_RM4ID + " = ?", new Object[]{row_id});
        db.close();
    }
}
