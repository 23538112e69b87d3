// Stand-in for the Firebase Realtime Database client: reads the database file (see
// FirebaseDatabase) and hands its snapshot to the listener on the main thread, its children in
// key order, or ordered by one child's value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Query {

    private final File file;
    private final String orderBy;

    Query(File file, String orderBy) {
        this.file = file;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String path) {
        return new Query(file, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object tree = new JSONTokener(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).nextValue();
            if (tree instanceof String) throw new JSONException("Not JSON: " + file);
            DataSnapshot snapshot = new DataSnapshot(null, tree, orderBy);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e)));
        }
        return listener;
    }
}
