/*
 * Drives every RingtoneProvider operation under Robolectric and checks results by reading rows
 * back through the same resolver. The helpers item and filter build the two URI shapes the
 * provider matches, and column turns a query into a list of strings. Each test expects the freshly
 * seeded 160-row catalogue, so it relies on starting from a new database. The test for an older
 * database writes aura.db itself before the first provider call.
 */
package com.privelor.ringtones.aurachimes.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.privelor.ringtones.aurachimes.R;
import com.privelor.ringtones.aurachimes.dao.RingtoneProviderMetaData.RingtoneTableMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each operation of RingtoneProvider, called as an app calls it: through the application's
 * ContentResolver, which reaches the provider that the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {
    private static final Uri RINGTONES = RingtoneTableMetaData.CONTENT_URI;
    /**
     * The MIME type the provider reports for both the collection URI and a filter URI.
     */
    private static final String DIR_TYPE = "vnd.android.cursor.dir/vnd.aura.ringtone";

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Appends the id as one path segment, so item(42) is the collection URI followed by /42.
     */
    private static Uri item(long id) {
        return Uri.withAppendedPath(RINGTONES, String.valueOf(id));
    }

    /**
     * Puts the prefix after a literal filter segment, so filter("Co") ends in /filter/Co.
     */
    private static Uri filter(String prefix) {
        return RINGTONES.buildUpon().appendPath("filter").appendPath(prefix).build();
    }

    /** The given column of every row that the query returns, as text. */
    private List<String> column(Uri uri, String column, String selection, String... args) {
        List<String> values = new ArrayList<>();
        // A null projection returns every column, so getColumnIndexOrThrow finds any name. Sorting
        // by _id gives a fixed order that list equality can compare.
        try (Cursor cursor = resolver.query(uri, null, selection, args, "_id")) {
            while (cursor.moveToNext()) {
                // getString also reads INTEGER columns as text, which is why ids are compared as
                // strings such as "5".
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    private static ContentValues values(String key, int value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    @Test
    public void firstQueryCreatesAndSeedsTheCatalogue() {
        // This is the first provider call in the test, so it is the call that creates and seeds
        // aura.db.
        try (Cursor cursor = resolver.query(RINGTONES, null, null, null, "_id")) {
            assertEquals(160, cursor.getCount());
            // The loop checks that ids run without gaps from 1 to 160, so position p holds _id p +
            // 1.
            for (int id = 1; cursor.moveToNext(); id++) {
                assertEquals(id, cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("is_saved")));
                assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite")));
                // Only the last five rows, ids 156 to 160, are seeded as new.
                assertEquals(id >= 156 ? 1 : 0, cursor.getInt(cursor.getColumnIndexOrThrow("is_new")));
            }
            // Position 73 is _id 74, since ids start at 1.
            cursor.moveToPosition(73);
            assertEquals("Double Bell", cursor.getString(cursor.getColumnIndexOrThrow("name")));
            assertEquals(R.raw.a74, cursor.getInt(cursor.getColumnIndexOrThrow("raw_id")));
            assertEquals(R.drawable.a39, cursor.getInt(cursor.getColumnIndexOrThrow("image_id")));
        }
        assertTrue(context.getDatabasePath("aura.db").exists());
    }

    @Test
    public void queryHonoursProjectionSelectionAndSortOrder() {
        // Three rows are named "Jingle Bells", and _id DESC returns them highest id first.
        try (Cursor cursor = resolver.query(RINGTONES, new String[] {"_id", "name"}, "name = ?",
                new String[] {"Jingle Bells"}, "_id DESC")) {
            assertArrayEquals(new String[] {"_id", "name"}, cursor.getColumnNames());
            List<Integer> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            assertEquals(List.of(102, 89, 59), ids);
        }
    }

    @Test
    public void queryByIdReturnsThatRowOnly() {
        assertEquals(List.of("Balls"), column(item(42), "name", null));
    }

    @Test
    public void queryByIdAndsTheCallerSelectionAndGivesEmptyForAnAbsentId() {
        // Row 42 is not new, so the caller selection combined with the id gives no row. For id 156
        // only one row comes back even with "OR 1", so the id condition still applies.
        assertEquals(List.of(), column(item(42), "name", "is_new = ?", "1"));
        assertEquals(List.of("Fantasy"), column(item(156), "name", "is_new = ? OR 1", "1"));
        assertEquals(List.of(), column(item(999), "name", null));
    }

    @Test
    public void filterReturnsNamesStartingWithThePrefix() {
        // The order follows _id, not the alphabet, and the match is case-sensitive on the prefix.
        assertEquals(List.of("Cool Chimes", "Cool", "Cool Chimes Message", "Cool Chimes Tone",
                "Contemporary", "Cool Drops"), column(filter("Co"), "name", null));
    }

    @Test
    public void filterEscapesAQuoteInThePrefix() {
        // No name starts with O', and the query must return an empty list rather than fail on the
        // quote.
        assertEquals(List.of(), column(filter("O'"), "name", null));
    }

    @Test
    public void insertAddsTheRowAndReturnsItsUri() {
        // 161 is one past the seeded ids, so it does not collide.
        ContentValues values = values("_id", 161);
        values.put("name", "Added");
        assertEquals(item(161), resolver.insert(RINGTONES, values));
        assertEquals(List.of("Added"), column(item(161), "name", null));
    }

    @Test
    public void insertRejectsAMissingOrDuplicateIdAndOtherUris() {
        // Both a row without _id and a row reusing _id 7 raise SQLException. Row 7 keeps its name,
        // so the failed insert changed nothing.
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values("is_new", 1)));
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values("_id", 7)));
        assertEquals(List.of("Cool"), column(item(7), "name", null));
        // Inserts are accepted only on the collection URI. An item or filter URI raises
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(item(170), values("_id", 170)));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(filter("Co"), values("_id", 170)));
    }

    @Test
    public void updateByIdChangesThatRowOnly() {
        // "_id > ?" with "0" would match every row, but the count is 1, so the id in the URI
        // limits the update.
        assertEquals(1, resolver.update(item(5), values("is_favorite", 1), "_id > ?",
                new String[] {"0"}));
        assertEquals(List.of("5"), column(RINGTONES, "_id", "is_favorite = 1"));
    }

    @Test
    public void updateOnTheCollectionChangesTheSelectedRows() {
        // The selection picks the five new rows, and only those become saved.
        assertEquals(5, resolver.update(RINGTONES, values("is_saved", 1), "is_new = ?",
                new String[] {"1"}));
        assertEquals(List.of("156", "157", "158", "159", "160"),
                column(RINGTONES, "_id", "is_saved = 1"));
    }

    @Test
    public void deleteRemovesOneRowByIdOrTheSelectedRows() {
        assertEquals(1, resolver.delete(item(3), null, null));
        assertEquals(List.of(), column(item(3), "_id", null));
        // One deleted row plus three "Jingle Bells" rows leaves 160 - 1 - 3 = 156.
        assertEquals(3, resolver.delete(RINGTONES, "name = ?", new String[] {"Jingle Bells"}));
        assertEquals(156, column(RINGTONES, "_id", null).size());
    }

    @Test
    public void getTypeGivesDirForCollectionAndFilterAndItemForAnId() {
        assertEquals(DIR_TYPE, resolver.getType(RINGTONES));
        assertEquals(DIR_TYPE, resolver.getType(filter("Co")));
        assertEquals("vnd.android.cursor.item/vnd.aura.ringtone", resolver.getType(item(1)));
    }

    @Test
    public void anUnknownUriIsRejectedByEveryCall() {
        // A filter segment with no prefix after it matches neither URI shape.
        Uri unknown = Uri.withAppendedPath(RINGTONES, "filter");
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(unknown, values("is_saved", 1), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(unknown, values("_id", 170)));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
    }

    @Test
    public void observersAreToldOfChangesAndCursorsCarryTheQueriedUri() {
        List<Uri> changes = new ArrayList<>();
        // Descendants are included, so notifications for item URIs reach this observer too.
        resolver.registerContentObserver(RINGTONES, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        });
        resolver.insert(RINGTONES, values("_id", 161));
        resolver.update(item(161), values("is_saved", 1), null, null);
        resolver.delete(RINGTONES, "_id = 161", null);
        // Insert and update by id notify the item URI, while a delete on the collection notifies
        // the collection URI.
        assertEquals(List.of(item(161), item(161), RINGTONES), changes);
        try (Cursor cursor = resolver.query(filter("Co"), null, null, null, null)) {
            // The cursor's notification URI is the filter URI that was queried, not the collection
            // URI.
            assertEquals(filter("Co"), cursor.getNotificationUri());
        }
    }

    @Test
    public void anOlderDatabaseIsDroppedAndReseeded() {
        // The parent directory is created first so the database file can be opened before the
        // provider has made it.
        context.getDatabasePath("aura.db").getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("aura.db"), null)) {
            old.execSQL("CREATE TABLE ringtones (_id INTEGER PRIMARY KEY, name TEXT)");
            old.execSQL("INSERT INTO ringtones VALUES (500, 'Old')");
            // Version 90 marks the file as an older schema. The provider replaces it, so row 500
            // is gone and ids again end at 160.
            old.setVersion(90);
        }
        List<String> ids = column(RINGTONES, "_id", null);
        assertEquals(160, ids.size());
        assertEquals("160", ids.get(159));
    }
}
