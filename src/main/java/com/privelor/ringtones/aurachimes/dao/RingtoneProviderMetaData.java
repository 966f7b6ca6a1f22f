package com.privelor.ringtones.aurachimes.dao;

import android.net.Uri;

/**
 * The contract of RingtoneProvider for its ringtones table.
 */
public class RingtoneProviderMetaData {
    public static final class RingtoneTableMetaData {
        /**
         * The collection URI; an item URI is this with the row's _id appended.
         */
        public static final Uri CONTENT_URI = Uri
                .parse("content://com.privelor.ringtones.aurachimes.provider.ringtone/ringtones");

        /**
         * The columns of the ringtones table, in the order RINGTONES_TABLE_CREATE defines them.
         */
        public static final String[] PROJECTION = {"_id", "raw_id", "image_id", "is_saved", "name",
                "is_favorite", "is_playing", "is_new"};
    }
}
