// Stand-in for the Firebase Realtime Database client (firebase-database is not served here): the
// database at a URL is the JSON file named after the URL's host, in the folder that the system
// property stubs.data names, holding the database's whole tree.
package com.google.firebase.database;

import android.net.Uri;

import java.io.File;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(new File(System.getProperty("stubs.data", "."),
                Uri.parse(url).getHost() + ".json"));
    }
}
