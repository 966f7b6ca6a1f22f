/*
 * Exposes one SQLite table of ringtones through an Android content provider and routes each call
 * by matching the request URI against three patterns: the whole table, one row by numeric id, and
 * a name-prefix filter. Every operation gets its database from the nested SQLiteOpenHelper. On
 * first open, that helper creates the table and seeds it with a fixed catalogue of 160 ringtones.
 * When the schema version is raised, it drops the table and reseeds it. Writes call notifyChange,
 * and query registers the request URI on each returned cursor, so watching cursors hear about
 * inserts, updates and deletes. Insert accepts only the table URI and needs the caller to supply
 * _id.
 */
package com.privelor.ringtones.aurachimes.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.privelor.ringtones.aurachimes.R;
import com.privelor.ringtones.aurachimes.Ringtone;
import com.privelor.ringtones.aurachimes.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

import java.util.HashMap;
import java.util.Map;

public class RingtoneProvider extends ContentProvider {
    /**
     * Also sizes the seed array in initTable, whose loop reads every slot, so this value must
     * equal the number of seeded entries.
     */
    public static final int INITIAL_CAPACITY = 160;

    /**
     * Match codes returned by sUriMatcher; each operation switches on them and rejects any other
     * code with IllegalArgumentException.
     */
    private static final int RINGTONES = 1;
    private static final int RINGTONE_ID = 2;
    private static final int RINGTONE_FILTER = 3;

    /**
     * Starting values for the flag columns, where 0 means unset; initTable writes INIT_SAVED and
     * INIT_FAVORITE into every seeded row.
     */
    private static final int INIT_FAVORITE = 0;
    private static final int INIT_SAVED = 0;
    private static final int INIT_NEW = 0;
    /**
     * Static, so it is shared by every instance; a capacity of 160 rounds up to 256 buckets with a
     * resize threshold of 192, so 160 entries fit without rehashing.
     */
    public static Map<Integer, Ringtone> soundMap = new HashMap<Integer, Ringtone>(INITIAL_CAPACITY);
    private static final UriMatcher sUriMatcher;
    static {
        // The root maps to NO_MATCH, so a bare authority URI matches nothing. For example,
        // ringtones gives RINGTONES, ringtones/42 gives RINGTONE_ID and ringtones/filter/Bell
        // gives RINGTONE_FILTER. Because # accepts only digits, ringtones/abc matches none of
        // them.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI("com.privelor.ringtones.aurachimes.provider.ringtone", "ringtones", RINGTONES);
        sUriMatcher.addURI("com.privelor.ringtones.aurachimes.provider.ringtone", "ringtones/#", RINGTONE_ID);
        sUriMatcher
                .addURI("com.privelor.ringtones.aurachimes.provider.ringtone", "ringtones/filter/*", RINGTONE_FILTER);
    }
    private static final String TAG = "RingtoneProvider";

    /**
     * Set in onCreate; the helper opens aura.db lazily on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    private RingtonesOpenHelper mOpenHelper;

    /**
     * Deletes rows and returns how many were removed. With the table URI the caller's selection is
     * used unchanged, so a null selection deletes every row. With an id URI, the id in the path
     * limits the delete to that row.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                count = sqLiteDatabase.delete("ringtones", selection, selectionArgs);
                break;
            case RINGTONE_ID:
                // Segment 0 is "ringtones" and segment 1 is the id; the "#" pattern only matches
                // digits. A caller selection is wrapped in parentheses so an OR inside it cannot
                // widen the match. For example, ringtones/42 with selection = "is_new=1" gives
                // "_id=42 AND (is_new=1)".
                String ringtoneId = uri.getPathSegments().get(1);
                count = sqLiteDatabase.delete("ringtones",
                        "_id=" + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Sent after the switch, so a URI that matches nothing throws before any notification;
        // observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Returns the dir MIME type for the table and filter URIs, which can yield any number of rows,
     * and the item type for a single-id URI.
     */
    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                return "vnd.android.cursor.dir/vnd.aura.ringtone";
            case RINGTONE_ID:
                return "vnd.android.cursor.item/vnd.aura.ringtone";
            case RINGTONE_FILTER:
                return "vnd.android.cursor.dir/vnd.aura.ringtone";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Inserts one row through the table URI only, and returns CONTENT_URI with the new row id
     * appended.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validate the requested uri
        if (sUriMatcher.match(uri) != RINGTONES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The _id column is NOT NULL with no default, so a missing key is rejected before the
        // database is touched.
        if (values.containsKey("_id") == false) {
            throw new SQLException("Failed to insert row because Ringtone ID is needed " + uri);
        }

        // Logs the incoming values at error level only when the caller inserts id 1.
        if (values.getAsInteger("_id") == 1) {
            Log.e("provider", values.toString());
        }

        SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();
        // Because _id is declared INTEGER and is the single PRIMARY KEY column, SQLite makes it
        // the rowid, so rowId equals the supplied _id. SQLiteDatabase.insert returns -1 instead of
        // throwing when the row is rejected, for example on a duplicate _id.
        long rowId = sqLiteDatabase.insert("ringtones", "_id", values);

        // For example, inserting _id 42 gives rowId 42 and returns CONTENT_URI/42, while a
        // rejected row gives -1 and reaches the SQLException below.
        if (rowId > 0) {
            Uri ringtoneUri = ContentUris.withAppendedId(RingtoneTableMetaData.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(ringtoneUri, null);
            return ringtoneUri;
        } else {
            throw new SQLException("Failed to insert row into " + uri);
        }
    }

    /**
     * Runs on the main thread at provider start, so it only constructs the helper; a constructor
     * call never yields null, so this returns true.
     */
    @Override
    public boolean onCreate() {
        Log.d(TAG, "Creating SQLite Open Helper.");

        mOpenHelper = new RingtonesOpenHelper(getContext());
        return (mOpenHelper == null) ? false : true;
    }

    /**
     * Uses SQLiteQueryBuilder so each URI's restriction is added as a WHERE term alongside the
     * caller's selection, projection and sort order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                queryBuilder.setTables("ringtones");
                break;

            case RINGTONE_ID:
                queryBuilder.setTables("ringtones");
                // SQLiteQueryBuilder ANDs this clause with the caller's selection, so the query
                // stays limited to the one _id.
                queryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case RINGTONE_FILTER:
                queryBuilder.setTables("ringtones");
                // The filter text is quoted and escaped as a string literal
                queryBuilder.appendWhere("name like ");
                // The % is appended before escaping, so it stays a LIKE wildcard and the filter
                // acts as a name prefix. For example, ringtones/filter/Cute gives name like
                // 'Cute%', which matches Cute Tone, Cute Bells and Cutest. Only quotes are
                // escaped, so a % or _ typed in the filter text also acts as a wildcard.
                queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2) + "%");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A readable database is enough for a SELECT; this call may first create or upgrade the
        // database, which runs the helper's onCreate or onUpgrade.
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getReadableDatabase();

        // No grouping, having clause or limit is applied; sortOrder is passed through.
        Cursor cursor = queryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs,
                null, null, sortOrder, null);

        // An empty result is not treated as an error: the cursor is still returned, and the
        // rebuilt SQL text is only logged to help trace the selection.
        if (cursor.getCount() == 0) {
            String queryString = queryBuilder.buildQuery(projection, selection, selectionArgs, null,
                    null, sortOrder, null);
            Log.e(TAG, "The query returned no results: " + queryString);
        }

        // Registers the request URI so this cursor is told to reload when insert, update or delete
        // notify a matching URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Follows the same routing as delete. The table URI applies the caller's selection unchanged.
     * The id URI prefixes _id=<id> and wraps any caller selection in parentheses. Returns the
     * number of rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection,
            String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mOpenHelper.getWritableDatabase();
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                count = sqLiteDatabase.update("ringtones", contentValues, selection, selectionArgs);
                break;
            case RINGTONE_ID:
                String ringtoneId = uri.getPathSegments().get(1);
                count = sqLiteDatabase.update("ringtones", contentValues,
                        "_id="
                                + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies observers of the request URI even when no row changed; an unmatched URI has
        // already thrown.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Owns the ringtones schema in aura.db at version 91. A first open creates and seeds the
     * table. Opening a file with a lower version drops the table and reseeds it, which loses every
     * is_saved and is_favorite flag set since.
     */
    private static class RingtonesOpenHelper extends SQLiteOpenHelper {
        private static final String TAG = "RingtonesOpenHelper";

        /**
         * Static, so it holds the context passed to the most recently constructed helper.
         */
        private static Context context;

        private static final String DROP_RINGTONES_TABLE = " DROP TABLE IF EXISTS ringtones";

        /**
         * _id is the table's only key and, as an INTEGER primary key, its rowid. initTable never
         * puts is_playing, so seeded rows hold NULL in that column.
         */
        private static final String RINGTONES_TABLE_CREATE = " CREATE TABLE IF NOT EXISTS ringtones"
                + " (_id INTEGER NOT NULL,"
                + "raw_id INTEGER,image_id INTEGER,"
                + "is_saved INTEGER,name TEXT,"
                + "is_favorite INTEGER,is_playing"
                + " INTEGER,is_new"
                + " INTEGER, PRIMARY KEY ( _id ), UNIQUE ( "
                + "_id ))";

        public RingtonesOpenHelper(Context context) {
            // A null factory means the default cursor factory is used; raising 91 triggers
            // onUpgrade on existing installs, which wipes user flags.
            super(context, "aura.db", null, 91);
            RingtonesOpenHelper.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Called once, when aura.db has no schema yet; the table must exist before initTable
            // fills it.
            Log.i(TAG, "Creating new tables:  " + RINGTONES_TABLE_CREATE);
            sqLiteDatabase.execSQL(RINGTONES_TABLE_CREATE);
            initTable(sqLiteDatabase);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            // Dropping first keeps the IF NOT EXISTS in the create statement from leaving the old
            // table in place; onCreate then recreates and reseeds it.
            sqLiteDatabase.execSQL(DROP_RINGTONES_TABLE);
            onCreate(sqLiteDatabase);
        }

        /**
         * Builds the fixed catalogue in memory and inserts it inside one transaction, so all 160
         * rows commit together rather than one commit per insert.
         */
        private void initTable(SQLiteDatabase sqLiteDatabase) {

            Ringtone ringtones[] = new Ringtone[INITIAL_CAPACITY];
            // Each entry's id is its array index plus one, so ringtones[0] has id 1 and
            // ringtones[159] has id 160. Ids must stay unique because _id is the primary key, but
            // names may repeat; Jingle Bells appears at ids 59, 89 and 102.
            ringtones[0] = new Ringtone(1, R.raw.a1, R.drawable.a1, "Cool Chimes");
            ringtones[1] = new Ringtone(2, R.raw.a2, R.drawable.a2, "Nice Bells");
            ringtones[2] = new Ringtone(3, R.raw.a3, R.drawable.a3, "Digital Chimes");
            ringtones[3] = new Ringtone(4, R.raw.a4, R.drawable.a4, "Cute Tone");
            ringtones[4] = new Ringtone(5, R.raw.a5, R.drawable.a5, "Digital Bells");
            ringtones[5] = new Ringtone(6, R.raw.a6, R.drawable.a6, "Bells");
            ringtones[6] = new Ringtone(7, R.raw.a7, R.drawable.a7, "Cool");
            ringtones[7] = new Ringtone(8, R.raw.a8, R.drawable.a8, "Scary Effect");
            ringtones[8] = new Ringtone(9, R.raw.a9, R.drawable.a9, "Baby Tone");
            ringtones[9] = new Ringtone(10, R.raw.a10, R.drawable.a10, "Digital Bird");

            ringtones[10] = new Ringtone(11, R.raw.a11, R.drawable.a11, "Echo Sound");
            ringtones[11] = new Ringtone(12, R.raw.a12, R.drawable.a12, "Cute Bells");
            ringtones[12] = new Ringtone(13, R.raw.a13, R.drawable.a13, "Short Bell");
            ringtones[13] = new Ringtone(14, R.raw.a14, R.drawable.a14, "Wind Chimes");
            ringtones[14] = new Ringtone(15, R.raw.a15, R.drawable.a15, "Popular Tone");

            ringtones[15] = new Ringtone(16, R.raw.a16, R.drawable.a16, "Digital Sms");
            ringtones[16] = new Ringtone(17, R.raw.a17, R.drawable.a17, "Exotic");
            ringtones[17] = new Ringtone(18, R.raw.a18, R.drawable.a18, "Message Nice");
            ringtones[18] = new Ringtone(19, R.raw.a19, R.drawable.a19, "Message Tone");
            ringtones[19] = new Ringtone(20, R.raw.a20, R.drawable.a20, "Lovely");

            ringtones[20] = new Ringtone(21, R.raw.a21, R.drawable.a21, "Short Tone");
            ringtones[21] = new Ringtone(22, R.raw.a22, R.drawable.a22, "Solo");
            ringtones[22] = new Ringtone(23, R.raw.a23, R.drawable.a23, "Relaxing Music");
            ringtones[23] = new Ringtone(24, R.raw.a24, R.drawable.a24, "Cutest");
            ringtones[24] = new Ringtone(25, R.raw.a25, R.drawable.a25, "Scary Bells");

            ringtones[25] = new Ringtone(26, R.raw.a26, R.drawable.a26, "Lovely Rhythms");
            ringtones[26] = new Ringtone(27, R.raw.a27, R.drawable.a27, "Solo Piano");
            ringtones[27] = new Ringtone(28, R.raw.a28, R.drawable.a28, "Short Tune");
            ringtones[28] = new Ringtone(29, R.raw.a29, R.drawable.a29, "Nice Music");
            ringtones[29] = new Ringtone(30, R.raw.a30, R.drawable.a30, "Cartoon Effect");

            ringtones[30] = new Ringtone(31, R.raw.a31, R.drawable.a31, "Lovely Tone");
            ringtones[31] = new Ringtone(32, R.raw.a32, R.drawable.a32, "Relaxing Bells");
            ringtones[32] = new Ringtone(33, R.raw.a33, R.drawable.a33, "Digital Club Effect");
            ringtones[33] = new Ringtone(34, R.raw.a34, R.drawable.a34, "Sms");
            ringtones[34] = new Ringtone(35, R.raw.a35, R.drawable.a35, "Baby Tune");

            ringtones[35] = new Ringtone(36, R.raw.a36, R.drawable.a36, "Chimes Rhythm");
            ringtones[36] = new Ringtone(37, R.raw.a37, R.drawable.a37, "Message");
            ringtones[37] = new Ringtone(38, R.raw.a38, R.drawable.a38, "Energetic Melody");
            ringtones[38] = new Ringtone(39, R.raw.a39, R.drawable.a39, "Magic");
            ringtones[39] = new Ringtone(40, R.raw.a40, R.drawable.a40, "SMS Short");

            ringtones[40] = new Ringtone(41, R.raw.a41, R.drawable.a41, "Energy");
            ringtones[41] = new Ringtone(42, R.raw.a42, R.drawable.a42, "Balls");
            ringtones[42] = new Ringtone(43, R.raw.a43, R.drawable.a43, "Short Bells");
            ringtones[43] = new Ringtone(44, R.raw.a44, R.drawable.a44, "Chimes Effect");
            ringtones[44] = new Ringtone(45, R.raw.a45, R.drawable.a45, "Lovely Melody");

            ringtones[45] = new Ringtone(46, R.raw.a46, R.drawable.a46, "Chimes Drops");
            ringtones[46] = new Ringtone(47, R.raw.a47, R.drawable.a47, "Chimes Rap");
            ringtones[47] = new Ringtone(48, R.raw.a48, R.drawable.a48, "Chimes SMS");
            ringtones[48] = new Ringtone(49, R.raw.a49, R.drawable.a49, "Cool Chimes Message");
            ringtones[49] = new Ringtone(50, R.raw.a50, R.drawable.a50, "Relaxing Cute");

            ringtones[50] = new Ringtone(51, R.raw.a51, R.drawable.a51, "Chimes SMS");
            ringtones[51] = new Ringtone(52, R.raw.a52, R.drawable.a52, "Cool Chimes Tone");
            ringtones[52] = new Ringtone(53, R.raw.a53, R.drawable.a53, "Descending Tone");
            ringtones[53] = new Ringtone(54, R.raw.a54, R.drawable.a54, "Nice Chimes Bells");
            ringtones[54] = new Ringtone(55, R.raw.a55, R.drawable.a55, "Short Bell");

            ringtones[55] = new Ringtone(56, R.raw.a56, R.drawable.a56, "Slow Chimes");
            ringtones[56] = new Ringtone(57, R.raw.a57, R.drawable.a57, "Stardust");
            ringtones[57] = new Ringtone(58, R.raw.a58, R.drawable.a58, "Classic Chimes");
            ringtones[58] = new Ringtone(59, R.raw.a59, R.drawable.a59, "Jingle Bells");
            ringtones[59] = new Ringtone(60, R.raw.a60, R.drawable.a60, "Soft Bells");

            ringtones[60] = new Ringtone(61, R.raw.a61, R.drawable.a61, "Soft SMS");
            ringtones[61] = new Ringtone(62, R.raw.a62, R.drawable.a62, "Chimes Call");
            ringtones[62] = new Ringtone(63, R.raw.a63, R.drawable.a63, "Chimes Music");
            ringtones[63] = new Ringtone(64, R.raw.a64, R.drawable.a64, "Popular Bell");
            ringtones[64] = new Ringtone(65, R.raw.a65, R.drawable.a65, "Rhythmic");

            ringtones[65] = new Ringtone(66, R.raw.a66, R.drawable.a66, "Single Tone");
            ringtones[66] = new Ringtone(67, R.raw.a67, R.drawable.a67, "Wind Chimes");
            ringtones[67] = new Ringtone(68, R.raw.a68, R.drawable.a68, "Rhythmic Soft");
            ringtones[68] = new Ringtone(69, R.raw.a69, R.drawable.a69, "Soft Bell");
            ringtones[69] = new Ringtone(70, R.raw.a70, R.drawable.a70, "Very Relaxing");

            ringtones[70] = new Ringtone(71, R.raw.a71, R.drawable.a71, "Bell Mix");
            ringtones[71] = new Ringtone(72, R.raw.a72, R.drawable.a72, "Chimes Soft");
            ringtones[72] = new Ringtone(73, R.raw.a73, R.drawable.a73, "Cute Bells");
            // From here on, many entries reuse an earlier ringtone's drawable instead of a
            // matching one, so an image id alone does not identify a ringtone.
            ringtones[73] = new Ringtone(74, R.raw.a74, R.drawable.a39, "Double Bell");
            ringtones[74] = new Ringtone(75, R.raw.a75, R.drawable.a19, "Fantasy");

            ringtones[75] = new Ringtone(76, R.raw.a76, R.drawable.a4, "Happy Bells");
            ringtones[76] = new Ringtone(77, R.raw.a77, R.drawable.a6, "Shooting");
            ringtones[77] = new Ringtone(78, R.raw.a78, R.drawable.a59, "Single Chime");
            ringtones[78] = new Ringtone(79, R.raw.a79, R.drawable.a18, "Bells Falling");
            ringtones[79] = new Ringtone(80, R.raw.a80, R.drawable.a37, "Chimes Reflection");

            ringtones[80] = new Ringtone(81, R.raw.a81, R.drawable.a10, "Magic Chimes");
            ringtones[81] = new Ringtone(82, R.raw.a82, R.drawable.a27, "Nice n Cool");
            ringtones[82] = new Ringtone(83, R.raw.a83, R.drawable.a2, "Reflection");
            ringtones[83] = new Ringtone(84, R.raw.a84, R.drawable.a64, "Rhythm");
            ringtones[84] = new Ringtone(85, R.raw.a85, R.drawable.a68, "Sms Chimes");

            ringtones[85] = new Ringtone(86, R.raw.a86, R.drawable.a49, "Chime Sound");
            ringtones[86] = new Ringtone(87, R.raw.a87, R.drawable.a41, "Cute Song");
            ringtones[87] = new Ringtone(88, R.raw.a88, R.drawable.a58, "Digital Chime");
            ringtones[88] = new Ringtone(89, R.raw.a89, R.drawable.a32, "Jingle Bells");
            ringtones[89] = new Ringtone(90, R.raw.a90, R.drawable.a12, "Mix Tone");

            ringtones[90] = new Ringtone(91, R.raw.a91, R.drawable.a30, "Peace");
            ringtones[91] = new Ringtone(92, R.raw.a92, R.drawable.a34, "Reflection");
            ringtones[92] = new Ringtone(93, R.raw.a93, R.drawable.a31, "Cute Chime");
            ringtones[93] = new Ringtone(94, R.raw.a94, R.drawable.a26, "Echo Loop");
            ringtones[94] = new Ringtone(95, R.raw.a95, R.drawable.a19, "Spice");

            ringtones[95] = new Ringtone(96, R.raw.a96, R.drawable.a32, "Soothing");
            ringtones[96] = new Ringtone(97, R.raw.a97, R.drawable.a67, "Xmas Bells");
            ringtones[97] = new Ringtone(98, R.raw.a98, R.drawable.a42, "Contemporary");
            ringtones[98] = new Ringtone(99, R.raw.a99, R.drawable.a9, "Dream");
            ringtones[99] = new Ringtone(100, R.raw.a100, R.drawable.a2, "Excitement");

            ringtones[100] = new Ringtone(101, R.raw.a101, R.drawable.a1, "Happy Bells");
            ringtones[101] = new Ringtone(102, R.raw.a102, R.drawable.a73, "Jingle Bells");
            ringtones[102] = new Ringtone(103, R.raw.a103, R.drawable.a50, "Enlightment");
            ringtones[103] = new Ringtone(104, R.raw.a104, R.drawable.a51, "Fairyland");
            ringtones[104] = new Ringtone(105, R.raw.a105, R.drawable.a45, "Magic Piano");

            ringtones[105] = new Ringtone(106, R.raw.a106, R.drawable.a32, "Nature");
            ringtones[106] = new Ringtone(107, R.raw.a107, R.drawable.a38, "Storyteller");
            ringtones[107] = new Ringtone(108, R.raw.a108, R.drawable.a108, "Aria");
            ringtones[108] = new Ringtone(109, R.raw.a109, R.drawable.a109, "Cute Bells");
            ringtones[109] = new Ringtone(110, R.raw.a110, R.drawable.a110, "Fantasy");

            ringtones[110] = new Ringtone(111, R.raw.a111, R.drawable.a111, "Far Away");
            ringtones[111] = new Ringtone(112, R.raw.a112, R.drawable.a112, "Single Bell");
            ringtones[112] = new Ringtone(113, R.raw.a113, R.drawable.a9, "Bells Song");
            ringtones[113] = new Ringtone(114, R.raw.a114, R.drawable.a11, "Cute");
            ringtones[114] = new Ringtone(115, R.raw.a115, R.drawable.a31, "Cute Chimes");
            ringtones[115] = new Ringtone(116, R.raw.a116, R.drawable.a65, "Exotic Bells");
            ringtones[116] = new Ringtone(117, R.raw.a117, R.drawable.a48, "Bass");
            ringtones[117] = new Ringtone(118, R.raw.a118, R.drawable.a40, "Bells");
            ringtones[118] = new Ringtone(119, R.raw.a119, R.drawable.a50, "Traditional");
            ringtones[119] = new Ringtone(120, R.raw.a120, R.drawable.a21, "Cristals");
            ringtones[120] = new Ringtone(121, R.raw.a121, R.drawable.a1, "Falling");
            ringtones[121] = new Ringtone(122, R.raw.a122, R.drawable.a59, "Piano Chimes");
            ringtones[122] = new Ringtone(123, R.raw.a123, R.drawable.a43, "Rhythm");
            ringtones[123] = new Ringtone(124, R.raw.a124, R.drawable.a51, "Romance");
            ringtones[124] = new Ringtone(125, R.raw.a125, R.drawable.a42, "Sweet Bell");
            ringtones[125] = new Ringtone(126, R.raw.a126, R.drawable.a64, "Zen Garden");
            ringtones[126] = new Ringtone(127, R.raw.a127, R.drawable.a49, "Calming");
            ringtones[127] = new Ringtone(128, R.raw.a128, R.drawable.a60, "Aura");
            ringtones[128] = new Ringtone(129, R.raw.a129, R.drawable.a36, "Feel It");
            ringtones[129] = new Ringtone(130, R.raw.a130, R.drawable.a28, "Jingle Bells Chime");

            ringtones[130] = new Ringtone(131, R.raw.a131, R.drawable.a9, "Magical");
            ringtones[131] = new Ringtone(132, R.raw.a132, R.drawable.a40, "Floating");
            ringtones[132] = new Ringtone(133, R.raw.a133, R.drawable.a45, "Music zBox Jingle Bells");
            ringtones[133] = new Ringtone(134, R.raw.a134, R.drawable.a34, "Mystery");
            ringtones[134] = new Ringtone(135, R.raw.a135, R.drawable.a64, "Xmas Chimes");
            ringtones[135] = new Ringtone(136, R.raw.a136, R.drawable.a68, "Fairytale");
            ringtones[136] = new Ringtone(137, R.raw.a137, R.drawable.a38, "Mono Chime");
            ringtones[137] = new Ringtone(138, R.raw.a138, R.drawable.a15, "Morning");
            ringtones[138] = new Ringtone(139, R.raw.a139, R.drawable.a42, "Music Box");
            ringtones[139] = new Ringtone(140, R.raw.a140, R.drawable.a110, "Sunshine");
            ringtones[140] = new Ringtone(141, R.raw.a141, R.drawable.a3, "Twinkle");
            ringtones[141] = new Ringtone(142, R.raw.a142, R.drawable.a8, "Wake");
            ringtones[142] = new Ringtone(143, R.raw.a143, R.drawable.a7, "Beats");
            ringtones[143] = new Ringtone(144, R.raw.a144, R.drawable.a59, "Cool Drops");
            ringtones[144] = new Ringtone(145, R.raw.a145, R.drawable.a27, "Cute Chimes");
            ringtones[145] = new Ringtone(146, R.raw.a146, R.drawable.a22, "Bells");
            ringtones[146] = new Ringtone(147, R.raw.a147, R.drawable.a17, "Melody");
            ringtones[147] = new Ringtone(148, R.raw.a148, R.drawable.a13, "Wind Bells");
            ringtones[148] = new Ringtone(149, R.raw.a149, R.drawable.a2, "CLoud Chimes");
            ringtones[149] = new Ringtone(150, R.raw.a150, R.drawable.a44, "Stardust");
            ringtones[150] = new Ringtone(151, R.raw.a151, R.drawable.a33, "Galaxy");
            ringtones[151] = new Ringtone(152, R.raw.a152, R.drawable.a65, "Lullaby");
            ringtones[152] = new Ringtone(153, R.raw.a153, R.drawable.a12, "Mono");
            ringtones[153] = new Ringtone(154, R.raw.a154, R.drawable.a4, "Mystical");
            ringtones[154] = new Ringtone(155, R.raw.a155, R.drawable.a108, "Organic");
            // These last five entries use the five-argument constructor with true; each row's
            // is_new value is read from isNewId() in the loop below.
            ringtones[155] = new Ringtone(156, R.raw.a156, R.drawable.a58, "Fantasy", true);
            ringtones[156] = new Ringtone(157, R.raw.a157, R.drawable.a26, "Futuristic", true);
            ringtones[157] = new Ringtone(158, R.raw.a158, R.drawable.a41, "Magic", true);
            ringtones[158] = new Ringtone(159, R.raw.a159, R.drawable.a2, "Remix", true);
            ringtones[159] = new Ringtone(160, R.raw.a160, R.drawable.a21, "Stardust", true);

            try {
                // One ContentValues is reused for every row and sized from the projection length;
                // clearing it after each insert keeps columns from carrying over.
                ContentValues values = new ContentValues(
                        RingtoneTableMetaData.PROJECTION.length);

                sqLiteDatabase.beginTransaction();

                // Insert each ringtone into db
                for (Ringtone ringtone : ringtones) {
                    values.put("_id", ringtone.getId());
                    values.put("raw_id", ringtone.getRingtoneId());
                    values.put("image_id", ringtone.getImageId());
                    values.put("is_saved", INIT_SAVED);
                    values.put("name", ringtone.getTitle());
                    values.put("is_favorite", INIT_FAVORITE);
                    // is_new comes from each entry's own value, not from INIT_NEW.
                    values.put("is_new", ringtone.isNewId());

                    // A rejected row makes insert return -1 instead of throwing, so the loop goes
                    // on to the next entry.
                    sqLiteDatabase.insert("ringtones",
                            "_id", values);

                    if (ringtone.getId() == 1) {
                        Log.e("1111", ringtone.toString());
                    }

                    values.clear();
                }

                // Without this mark, endTransaction rolls back every insert made in the loop.
                sqLiteDatabase.setTransactionSuccessful();
            } catch (SQLException e) {
                // Reached only for an SQLException thrown by the statements; the transaction then
                // ends without being marked successful, so the seed inserts are rolled back.
                Log.e(TAG, "Cannot initialize the ringtones table.");
            } finally {
                // Runs on every path, so the transaction begun above is always closed, whether the
                // loop finished or threw.
                sqLiteDatabase.endTransaction();
            }
        }
    }
}
