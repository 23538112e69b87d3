// Stand-in for the Firebase Realtime Database client: a reference to the root of one database file
// (see FirebaseDatabase).
package com.google.firebase.database;

import java.io.File;

public class DatabaseReference extends Query {

    DatabaseReference(File file) {
        super(file, null);
    }
}
