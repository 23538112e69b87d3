// Stand-in for the Firebase Realtime Database client: reads the database file (see
// FirebaseDatabase) and hands its snapshot to the listener on the main thread, its children in
// key order, or ordered by one child's value. It looks at the file again each second and hands
// over a new snapshot whenever the file has changed, until the listener is removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Query {

    private static final Map<ValueEventListener, Handler> watches = new HashMap<>();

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
        Runnable watch = new Runnable() {
            private String read;

            @Override
            public void run() {
                main.postDelayed(this, 1000);
                try {
                    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    if (json.equals(read)) return;
                    read = json;
                    Object tree = new JSONTokener(json).nextValue();
                    if (tree instanceof String) throw new JSONException("Not JSON: " + file);
                    listener.onDataChange(new DataSnapshot(null, tree, orderBy));
                } catch (IOException | JSONException e) {
                    main.removeCallbacksAndMessages(null);
                    listener.onCancelled(new DatabaseError(e));
                }
            }
        };
        watches.put(listener, main);
        main.post(watch);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        watches.remove(listener).removeCallbacksAndMessages(null);
    }
}
