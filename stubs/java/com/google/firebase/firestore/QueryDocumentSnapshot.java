package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in (see FirebaseFirestore): one document, its id and its fields.
 */
public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    public QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
